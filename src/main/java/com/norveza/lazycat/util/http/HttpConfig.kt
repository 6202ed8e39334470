package com.norveza.lazycat.util.http

import com.blankj.utilcode.util.AppUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

object HttpConfig {

    /**
     * 全局持有的http client
     */
    val client: OkHttpClient

    /**
     * base url
     */
    var baseUrl = ""

    /**
     * 外部设置header
     */
    var globalHeader: ((MutableMap<String, String>) -> Unit)? = null

    init {
        val builder = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val newBuilder = chain.request().newBuilder()
                // A fresh map per request, so globalHeader can supply current values on every
                // call, not just once.
                val headerMap = hashMapOf<String, String>()
                globalHeader?.invoke(headerMap)
                for ((k, v) in headerMap) {
                    // addHeader appends, so a name already on the request ends up with two values.
                    newBuilder.addHeader(k, v)
                }
                chain.proceed(newBuilder.build())
            }

        // Full body logging only in debug builds.
        if (AppUtils.isAppDebug()) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(LoggingInterceptor(logging))
        }

        // Built once; globalHeader is read per request, so it may still be set after this.
        client = builder.build()
    }

}

/**
 * The body of a 2xx answer. Any other status closes the response and fails as an IOException, so
 * the workers never read an error page as data.
 */
internal fun Response.successfulBody(): ResponseBody? {
    if (!isSuccessful) {
        close()
        throw IOException("HTTP $code")
    }
    return body
}
