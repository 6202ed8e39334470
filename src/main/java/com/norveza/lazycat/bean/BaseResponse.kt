/*
 * Wraps a server reply with a message, optional data and a status code. Only code 200, which is
 * also the default, counts as success.
 */
package com.norveza.lazycat.bean

data class BaseResponse<T>(
    val message: String = "",
    val data: T? = null,
    val code: Int = CODE_SUCCESS
) {
    val isSuccess: Boolean
        get() = code == CODE_SUCCESS

    companion object {
        const val CODE_SUCCESS = 200
    }
}
