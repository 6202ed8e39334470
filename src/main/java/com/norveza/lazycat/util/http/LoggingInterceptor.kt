/*
 * Wraps an HttpLoggingInterceptor and, for requests whose body is multipart or
 * application/octet-stream, lowers the delegate's level to HEADERS before logging so those bodies
 * are not logged.
 */
package com.norveza.lazycat.util.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor(private val delegate: HttpLoggingInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!shouldLogRequest(chain.request())) {
            delegate.level = HttpLoggingInterceptor.Level.HEADERS
        }
        return delegate.intercept(chain)
    }

    private fun shouldLogRequest(request: Request): Boolean {
        // Requests without a body, or whose body has no content type, are logged in full.
        val requestBody = request.body ?: return true

        val contentType = requestBody.contentType() ?: return true

        return !(contentType.type.equals("multipart", true)
                || contentType.toString().equals("application/octet-stream", true))
    }

}
