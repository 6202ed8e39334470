/*
 * Runs one blocking HTTP call through the shared HttpConfig client and turns its body into a file,
 * a string or a Gson-parsed object. working() fills an HttpParam through the optional receiver,
 * builds a GET query string or a form, multipart or JSON POST body, stores the Call and executes
 * it. getTypeData and fetchData wait on startAndWait for that body and convert it, and
 * getDomainTypeData also unwraps a BaseResponse envelope through preCheck. Failures reach
 * onException, which shows a toast on the UI thread, while onCancel uses the stored Call to abort
 * the request in flight.
 */
package com.norveza.lazycat.util.http

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.worker.Worker
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class HttpWorker<D>(private val url: String, private var paramsReceiver: HttpParamsReceiver? = null) :
    Worker<ResponseBody>(true) {
    /**
     * Assigned just before execute() so that onCancel can abort a request already on the network;
     * it stays null until working() reaches that point.
     */
    private var call: Call? = null //为了在请求取消时同步取消网络请求

    override fun working(): ResponseBody {
        //获取请求参数
        val httpParam = HttpParam()
        // The receiver mutates the fresh HttpParam; without one, HttpParam's defaults decide
        // method, body type and base URL.
        paramsReceiver?.invoke(httpParam)

        //根据请求参数对象构建具体的请求参数
        val requestBuilder = Request.Builder()
        //设置请求url
        val curUrl = (httpParam.baseUrl ?: HttpConfig.baseUrl) + url
        requestBuilder.url(curUrl)

        //设置请求headers
        httpParam.header.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }

        // Matched after a locale-neutral lowercase, so "GET" and "Post" both select a branch; any
        // other method adds no body and keeps OkHttp's default GET.
        when (httpParam.method.lowercase(Locale.ROOT)) {
            "get" -> {
                val getParamBuilder = StringBuilder()
                getParamBuilder.append(curUrl)
                httpParam.txtParams.forEach { (key, value) ->
                    if (getParamBuilder.toString() == curUrl && !curUrl.contains("?")) {
                        getParamBuilder.append("?")
                    } else {
                        getParamBuilder.append("&")
                    }
                    getParamBuilder.append(URLEncoder.encode(key, "UTF-8")).append("=")
                        .append(URLEncoder.encode(value, "UTF-8"))
                }
                requestBuilder.url(getParamBuilder.toString())
            }
            "post" -> {
                when (httpParam.bodyType) {
                    BodyType.FORM -> {
                        // Multipart is used only when at least one file is attached; otherwise a
                        // URL-encoded form is sent.
                        if (httpParam.fileParams.isEmpty()) {
                            //普通表单提交
                            val bodyBuilder = FormBody.Builder()
                            httpParam.txtParams.forEach { (key, value) ->
                                bodyBuilder.add(key, value)
                            }
                            requestBuilder.post(bodyBuilder.build())
                        } else {
                            //自定义表单提交，主要用于有文件上传的时候
                            val bodyBuilder = MultipartBody.Builder()
                            httpParam.txtParams.forEach { (key, value) ->
                                bodyBuilder.addFormDataPart(key, value)
                            }
                            httpParam.fileParams.forEach { (key, value) ->
                                bodyBuilder.addFormDataPart(key, value.name, value.asRequestBody())
                            }
                            requestBuilder.post(bodyBuilder.build())
                        }
                    }
                    BodyType.JSON -> {
                        //json方式用于非form形式提交
                        val json = Gson().toJson(httpParam.objParam ?: httpParam.txtParams)
                        requestBuilder.post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    }
                    else -> {}
                }
            }
        }

        //获取具体的请求结果
        return HttpConfig.client.newCall(requestBuilder.build()).also {
            // A null result from successfulBody() is reported as HttpResultNoDataException rather
            // than returned.
            call = it
        }.execute().successfulBody() ?: throw HttpResultNoDataException()
    }

    /**
     * 获取结果中的数据部分，并根据参数类型动态解析对应语义
     * @param type1 由于Type并不支持泛型指定，所以特意增加一个直接传入Type对象的重载方法，这样可以基于TypeToken的方式来获得传输对象类型
     */
    inline fun <reified T> getTypeData(type1: Type? = null): T {
        // Rethrows any failure captured by startAndWait, so callers see the original exception
        // instead of a null.
        return startAndWait().apply {
            //提前处理异常
            exceptionOrNull()?.run {
                throw this
            }
        }.getOrNull()?.let {
            //根据参数类型获取结果中的数据部分
            return when (T::class) {
                File::class -> {
                    val tmpFile = FileManager.getTmpCacheFile()
                    // Reads the whole body into memory, writes it to a fresh temp cache file and
                    // closes the body afterwards.
                    FileOutputStream(tmpFile).use { os ->
                        it.use { body -> os.write(body.byteStream().readBytes()) }
                    }
                    tmpFile as T
                }
                String::class -> {
                    it.string() as T
                }
                else -> {
                    val resStr = it.string()
                    // An explicit Type lets Gson keep generic arguments lost to erasure, as
                    // getDomainTypeData needs for BaseResponse<T>; without it only T's raw class
                    // is used.
                    type1?.let { t ->
                        Gson().fromJson<T>(resStr, t)
                    } ?: Gson().fromJson<T>(resStr, T::class.java)
                }
            }
        } ?: throw HttpResultNoDataException()
    }

    /**
     * 取出 data 字段中的字符串（如登录返回的令牌）
     */
    fun getStringAsResponse(): String = getDomainTypeData()

    /**
     * 同步请求并取出 data 字段，出现异常时返回 null
     */
    inline fun <reified T> startSync(): T? = runCatching { getDomainTypeData<T>() }.getOrNull()

    override fun onCancel() {
        super.onCancel()
        // Aborting the network call makes the execute() blocked in working() fail.
        call?.cancel()
    }

    /**
     * 获取http中的data字段对应内容，一般直接定制该函数来做网络请求结果的解析
     */
    inline fun <reified T> getDomainTypeData(): T {
        // The anonymous TypeToken subclass captures the reified T, so T = String yields the full
        // type BaseResponse<String> for Gson.
        val type = object : TypeToken<BaseResponse<T>>() {}.type
        return preCheck(getTypeData<BaseResponse<T>>(type))
    }

    /**
     * Returns data only when isSuccess holds and data is non-null; a failed business code goes
     * through onException for its toast and is then thrown.
     */
    fun <T> preCheck(baseResponse: BaseResponse<T>) = baseResponse.run {
        if (isSuccess) {
            data ?: throw HttpResultNoDataException()
        } else {
            val businessException = HttpBusinessNoSuccessException(code, message)
            onException(businessException)
            throw businessException
        }
    }

    override fun onException(e: Throwable?): Boolean {
        // When the base handler has already dealt with the exception, no toast or stack trace
        // follows.
        if (super.onException(e)) {
            return true
        }
        ThreadUtils.runOnUiThread {
            when (e) {
                is HttpResultNoDataException -> ToastMaker.showShort("服务端返回数据为空")
                is HttpTypeParseException -> ToastMaker.showShort("服务端返回数据解析异常")
                is HttpBusinessNoSuccessException -> ToastMaker.showShort(e.message)

                else -> {
                    // A cancelled request also ends in an exception, so the connection toast is
                    // suppressed for it.
                    if (!future.isCancelled) {
                        ToastMaker.showShort("与服务器连接异常")
                    }
                }
            }
        }

        if (AppUtils.isAppDebug()) {
            e?.printStackTrace()
        }
        return true
    }

    /**
     * 由于部分异常函数为protected修饰符，所以在需要对该Worker进行协程调用的时候，需要添加这么一个函数，用于在作用域内调用基类异常处理函数
     */
    fun callException(throwable: Throwable) {
        onException(throwable)
    }


    /**
     * 快捷请求相关数据，出现异常时返回null
     */
    suspend inline fun <reified T> fetchData(noinline exceptionHandler: ((Throwable) -> Boolean)? = null) =
        suspendCancellableCoroutine<T?> {
            // Cancelling the coroutine cancels this worker, which aborts the network call through
            // onCancel.
            it.invokeOnCancellation {
                cancel()
            }
            // The blocking wait runs on a pooled thread so the suspending caller's thread stays
            // free.
            AppThreadPool.executeOnCachedThreadPool {
                try {
                    it.resume(startAndWait().apply {
                        //提前处理异常
                        exceptionOrNull()?.run {
                            throw this
                        }
                    }.getOrNull()?.let { result ->
                        when (T::class) {
                            File::class -> {
                                val tmpFile = FileManager.getTmpCacheFile()
                                FileOutputStream(tmpFile).use { os ->
                                    result.use { body -> os.write(body.byteStream().readBytes()) }
                                }
                                tmpFile as T
                            }
                            String::class -> {
                                result.string() as T
                            }
                            else -> {
                                // Unlike getTypeData, no Type can be passed here, so parsing uses
                                // only T's class.
                                Gson().fromJson(result.string(), T::class.java)
                            }

                        }
                    } ?: throw HttpResultNoDataException())
                } catch (e: Throwable) {
                    // A handler returning true suppresses the default toast; either way the
                    // coroutine resumes with null.
                    if (exceptionHandler == null || !exceptionHandler.invoke(e)) {
                        callException(e)
                    }
                    it.resume(null)
                }
            }
        }


}

/**
 * 未指定数据类型的 HttpWorker，数据类型在 getDomainTypeData 等调用处指定
 */
fun HttpWorker(url: String, paramsReceiver: HttpParamsReceiver? = null) = HttpWorker<Any>(url, paramsReceiver)

/**
 * 执行请求并取出 BaseResponse<D> 中的 data
 */
inline fun <reified D> HttpWorker<D>.waitAndGetData(): D = getDomainTypeData()
