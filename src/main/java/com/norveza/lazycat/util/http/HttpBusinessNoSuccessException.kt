package com.norveza.lazycat.util.http

/**
 * 服务器有响应，数据也拿到了，但是业务代码没有返回成功标志
 */
data class HttpBusinessNoSuccessException(val code:Int, override val message: String) : HttpException()
