/*
 * Collects the settings of one request as a mutable builder: a HttpParamsReceiver lambda runs on
 * an HttpParam and fills in the method, body format, base URL, text and file parameters and
 * headers. The post helpers change the method and body type together. The addParam overloads store
 * each scalar as its toString text.
 */
package com.norveza.lazycat.util.http

import java.io.File

/**
 * HttpWorker 的请求参数设置：在 HttpParam 上执行的 lambda
 */
typealias HttpParamsReceiver = HttpParam.() -> Unit

/**
 * http请求参数
 */
class HttpParam {

    /**
     * 请求方式：get post
     */
    var method = "get"

    /**
     * 请求base url
     */
    var baseUrl: String? = null

    @JvmName("changeBaseUrl")
    fun setBaseUrl(baseUrl: String?) { this.baseUrl = baseUrl }

    /**
     * 请求参数格式：form json
     */
    var bodyType: BodyType = BodyType.FORM

    /**
     * 传递json时使用
     */
    var objParam: Any? = null

    /**
     * Renamed for the same reason as changeBaseUrl.
     */
    @JvmName("changeObjParam")
    fun setObjParam(objParam: Any?) { this.objParam = objParam }

    /**
     * 简单参数
     */
    val txtParams: HashMap<String, String> = hashMapOf()

    /**
     * 文件参数
     */
    val fileParams: HashMap<String, File> = hashMapOf()

    /**
     * 请求头设置
     */
    val header: HashMap<String, String> = hashMapOf()

    fun postForm() {
        method = "post"
        bodyType = BodyType.FORM
    }

    fun postJson() {
        method = "post"
        bodyType = BodyType.JSON
    }

    /**
     * Names are map keys, so adding a name again replaces its value; addParam("n", 1.5f) stores
     * "1.5".
     */
    fun addParam(name: String, value: Boolean) {
        txtParams[name] = value.toString()
    }

    fun addParam(name: String, value: Int) {
        txtParams[name] = value.toString()
    }

    fun addParam(name: String, value: Long) {
        txtParams[name] = value.toString()
    }

    fun addParam(name: String, value: Float) {
        txtParams[name] = value.toString()
    }

    fun addParam(name: String, value: Double) {
        txtParams[name] = value.toString()
    }

    fun addParam(name: String, value: String) {
        txtParams[name] = value
    }

    fun addParam(name: String, value: File) {
        fileParams[name] = value
    }

    fun setHeader(name: String, value: String) {
        header[name] = value
    }

}
