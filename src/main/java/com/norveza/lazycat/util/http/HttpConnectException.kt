/*
 * A field-less HttpException subtype, catchable as any IOException.
 */
package com.norveza.lazycat.util.http

class HttpConnectException : HttpException()
