/*
 * Holds the openid and access token returned by a QQ login.
 */
package com.norveza.lazycat.bean

data class QQLoginInfo(
        val openid: String,
        val access_token: String
)
