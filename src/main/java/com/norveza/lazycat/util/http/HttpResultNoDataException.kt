package com.norveza.lazycat.util.http

/**
 * 请求结果中没有数据
 */
class HttpResultNoDataException : HttpException()
