/*
 * Builds and runs one blocking OkHttp request from a relative path and lambda-supplied parameters,
 * then turns the response body into a File, a String or a Gson-parsed object. working() assembles
 * and executes the request, getTypeData() converts the body, and guessDomainTypeData() first wraps
 * the target type in BaseResponse when no resultType is set, then unwraps data through preCheck().
 * prepare() runs this chain inside an async on the IO dispatcher, sending failures to
 * exceptionHandler or onException and yielding null. The shared call field and isCancel flag let
 * cancel() or coroutine cancellation abort the in-flight call and suppress the error toast.
 */
package com.norveza.lazycat.util.http

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.ToastMaker
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class HttpWorker2(
    private var url: String,
    private var paramsReceiver: (HttpParam.() -> Unit)? = null
) {
    /**
     * Filled by paramsReceiver each time working() runs, always against this same instance.
     */
    val httpParam: HttpParam = HttpParam()
    /**
     * When set, it overrides T in getTypeData(); guessDomainTypeData() writes it on first use, so
     * later calls on this worker see it as non-null.
     */
    var resultType: Type? = null
    /**
     * Null until working() creates the call; cancel() and the cancellation handler read it from
     * other threads.
     */
    var call: Call? = null
    /**
     * Returning true means the error was handled; returning false also runs onException.
     */
    var exceptionHandler: ((Throwable) -> Boolean)? = null
    var isCancel = false

    @PublishedApi
    internal fun working(): ResponseBody {
        // The receiver is invoked here rather than in the constructor, so parameters are read at
        // request time.
        paramsReceiver?.invoke(httpParam)
        val requestBuilder = Request.Builder()
        val realUrl = (httpParam.baseUrl ?: HttpConfig.baseUrl) + url
        requestBuilder.url(realUrl)
        httpParam.header.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        // The method is matched case-insensitively; any other value adds neither query parameters
        // nor a body.
        when (httpParam.method.lowercase()) {
            "get" -> {
                // Each key and value is URL-encoded, "?" goes before the first pair and "&" before
                // the rest, e.g. {a:"1 2", b:"x"} gives realUrl?a=1+2&b=x.
                val parmasBuilder = StringBuilder().apply {
                    append(realUrl)
                    httpParam.txtParams.iterator().withIndex().forEach {
                        if (it.index == 0) {
                            append("?")
                        } else {
                            append("&")
                        }
                        append(URLEncoder.encode(it.value.key, "UTF-8"))
                        append("=")
                        append(URLEncoder.encode(it.value.value, "UTF-8"))
                    }
                }
                requestBuilder.url(parmasBuilder.toString())
            }
            "post" -> {
                when (httpParam.bodyType) {
                    BodyType.FORM -> {
                        // A url-encoded form is used only when there are no files; a single file
                        // switches the whole body to multipart.
                        if (httpParam.fileParams.isEmpty()) {
                            val formBodyBuilder = FormBody.Builder()
                            httpParam.txtParams.forEach {
                                formBodyBuilder.add(it.key, it.value)
                            }
                            requestBuilder.post(formBodyBuilder.build())
                        } else {
                            val partBuilder = MultipartBody.Builder()
                            httpParam.txtParams.forEach {
                                partBuilder.addFormDataPart(it.key, it.value)
                            }
                            httpParam.fileParams.forEach {
                                val fileBody = it.value.asRequestBody()
                                partBuilder.addFormDataPart(it.key, it.value.name, fileBody)
                            }
                            requestBuilder.post(partBuilder.build())
                        }
                    }
                    BodyType.JSON -> {
                        val mediaType = "application/json; charset=utf-8".toMediaType()
                        val gson = Gson()
                        // objParam takes precedence, and the whole object is serialized as the
                        // JSON body.
                        val params = httpParam.objParam ?: httpParam.txtParams
                        val jsonStr = gson.toJson(params)
                        val body = jsonStr.toRequestBody(mediaType)
                        requestBuilder.post(body)
                    }
                    else -> {
                    }
                }
            }
        }
        val httpRequest = requestBuilder.build()
        // The call is stored before execute() so another thread can cancel it while it blocks.
        call = HttpConfig.client.newCall(httpRequest)

        // execute() blocks the calling thread, and a null from successfulBody() becomes
        // HttpResultNoDataException.
        return call!!.execute().successfulBody() ?: throw HttpResultNoDataException()
    }

    @PublishedApi
    internal inline fun <reified T> getTypeData(): T {
        val responseBody: ResponseBody = working()
        // With the TypeToken from guessDomainTypeData(), classType is a parameterized BaseResponse
        // type, so it falls to the Gson branch.
        val classType = resultType ?: T::class.java
        when (classType) {
            File::class.java -> {
                val tmpFile = FileManager.getTmpCacheFile()
                // The whole body is read into memory, then written to a temporary cache file; use
                // closes both streams.
                FileOutputStream(tmpFile).use {
                    responseBody.use { body -> it.write(body.byteStream().readBytes()) }
                }
                return tmpFile as T
            }
            String::class.java -> {
                // string() reads and closes the body.
                return responseBody.string() as T
            }
            else -> {
                val gson = Gson()
                return gson.fromJson(responseBody.string(), classType)
            }
        }
    }

    /**
     * 未指定 resultType 时按 BaseResponse 包装解析，并校验后取出 data
     */
    @PublishedApi
    internal inline fun <reified T> guessDomainTypeData(): T {
        return if (resultType == null) {
            resultType = object : TypeToken<BaseResponse<T>>() {}.type
            // getTypeData() infers its T as BaseResponse<T> from preCheck's parameter.
            preCheck(getTypeData())
        } else {
            getTypeData()
        }

    }


    /**
     * A result that is not successful throws with the server code and message; a success with null
     * data throws HttpResultNoDataException.
     */
    fun <T> preCheck(baseResponse: BaseResponse<T>): T {
        if (!baseResponse.isSuccess) {
            throw HttpBusinessNoSuccessException(baseResponse.code, baseResponse.message)
        }
        return baseResponse.data ?: throw HttpResultNoDataException()
    }

    fun cancel(): Unit {
        // The flag is set before cancelling, so the error thrown by the aborted execute() is
        // logged rather than toasted.
        isCancel = true
        call?.cancel()
    }

    fun onException(e: Throwable?) {
        if (isCancel || e is CancellationException) {
            if (AppUtils.isAppDebug()) LogUtils.d("网络请求被取消:" + url)
            return
        }

        // Posted to the UI thread because prepare() runs on the IO dispatcher.
        ThreadUtils.runOnUiThread {
            when (e) {
                is HttpResultNoDataException -> ToastMaker.showShort("服务端返回数据为空")
                is HttpTypeParseException -> ToastMaker.showShort("服务端返回数据解析异常")
                is HttpBusinessNoSuccessException -> ToastMaker.showShort(e.message)
                else -> ToastMaker.showShort("与服务器连接异常")
            }
        }
        if (AppUtils.isAppDebug()) {
            e?.printStackTrace()
        }
    }

    /**
     * 请求失败时交给 exceptionHandler 或 onException 处理，结果为 null
     */
    inline fun <reified T> prepare(
        coroutineScope: CoroutineScope
    ): Deferred<T?> {
        // The IO dispatcher is used because working() blocks on execute().
        return coroutineScope.async(context = Dispatchers.IO) {
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation {
                    isCancel = true
                    call?.cancel()
                }

                runCatching {
                    guessDomainTypeData<T>()
                }.onFailure { e ->
                    exceptionHandler?.apply {
                        if (invoke(e).not()) {
                            onException(e)
                        }
                    } ?: kotlin.run {
                        onException(e)
                    }

                    // Failures complete with null instead of rethrowing, so callers must treat
                    // null as failure.
                    cont.resume(null)
                }.onSuccess {
                    cont.resume(it)
                }

            }
        }
    }

    /**
     * Suspends until the deferred completes; null means the request failed or was cancelled.
     */
    suspend inline fun <reified T> waitResult(coroutineScope: CoroutineScope): T? {
        return prepare<T>(coroutineScope).await()
    }
}
