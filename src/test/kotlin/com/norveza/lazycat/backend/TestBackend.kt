package com.norveza.lazycat.backend

/**
 * The backend replacement shared by all tests of one JVM (its package stays outside Robolectric's
 * sandbox), with the settings that point the app at it.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("lazycat.baseUrl", it.baseUrl())
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", it.port().toString())
            // https too (Bugly's uploads after the privacy consent): they end at this loopback server.
            System.setProperty("https.proxyHost", "127.0.0.1")
            System.setProperty("https.proxyPort", it.port().toString())
            System.setProperty("lazycat.qiniuUpHost", "127.0.0.1:${it.port()}")
        }
    }
}
