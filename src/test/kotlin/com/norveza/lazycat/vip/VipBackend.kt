// Test-only: lies in the server's package to reach its store. Nothing in main code or the server
// makes a user VIP; only this test code does, as the tests' input.
package com.norveza.lazycat.backend

import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

object VipBackend {
    /** Registers [account] (its first sign-in) and makes it a VIP of [level] until [expire] (ms), as a paid order would. */
    fun makeVip(account: String, password: String, level: Int, expire: Long) {
        val server = TestBackend.server
        val http = URL(server.baseUrl() + "user/login").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        http.doOutput = true
        http.outputStream.use { it.write("username=$account&password=$password".toByteArray()) }
        check(http.inputStream.use { String(it.readBytes()) }.contains("\"code\":200"))
        synchronized(server.store) {
            server.store.userByAccount(account).apply { vipLevel = level; vipExpire = expire }
        }
    }
}
