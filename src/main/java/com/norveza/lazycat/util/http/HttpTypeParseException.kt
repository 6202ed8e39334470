package com.norveza.lazycat.util.http

import java.lang.reflect.Type

/**
 * 返回的json无法解析为期望的类型
 */
class HttpTypeParseException(val expectType: Type, val json: String) : HttpException()
