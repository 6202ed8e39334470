package com.norveza.lazycat.util.http

/**
 * Request parameter format; HttpParam.bodyType defaults to FORM.
 */
enum class BodyType {
    FORM,//表单格式
    JSON//json格式
}
