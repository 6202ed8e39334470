/*
 * Checks the update check against versions set on the test backend. On start, MainActivity shows a
 * hint once per version, and hints can be turned off. The AboutUsActivity version row reports a
 * newer version, an up-to-date one, or an unreachable server. Each test sets the backend version
 * it needs. tearDown restores version 1.0.0 with code 1, matching the app's own v1.0.0, so later
 * tests see no update.
 */
package com.norveza.lazycat.vip

import android.content.Intent
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.ui.activity.AboutUsActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.WebViewActivity
import com.norveza.lazycat.ui.dialog.NewVersionHintDialog
import com.norveza.lazycat.util.http.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** The update check, on start (MainActivity) and on the about page. */
@RunWith(AppTestRunner::class)
class UpdateCheckTest {

    @After
    fun tearDown() = TestBackend.server.setAppVersion("1.0.0", 1, "当前版本")

    /**
     * Settles first, so a null means no hint was shown rather than that the check had not finished
     * yet.
     */
    private fun hint(main: MainActivity): NewVersionHintDialog? {
        VipKit.settle()
        return TestKit.dialog<NewVersionHintDialog>(main)
    }

    /** A newer appVersion.json: NewVersionHintDialog with its version and text; "update now" opens the update link. */
    @Test
    fun newerVersionIsHintedOnStart() {
        TestBackend.server.setAppVersion("1.1.0", 2, "修复若干问题")
        val main = TestKit.startApp()
        // The hint appears asynchronously, so the test waits for it.
        val view = TestKit.waitFor { TestKit.dialog<NewVersionHintDialog>(main) }.requireView()
        assertEquals("新版本V.1.1.0", VipKit.text(view, R.id.version))
        assertEquals("修复若干问题", VipKit.text(view, R.id.description))
        TestKit.click(view, R.id.updateNow)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The update button opens the update link with ACTION_VIEW and dismisses the hint.
        assertEquals("https://www.pgyer.com/YOUR_APP_KEY", open.dataString)
        assertNull(TestKit.dialog<NewVersionHintDialog>(main))
    }

    /** Each version is hinted once; "don't show again" stops the hints for later versions too. */
    @Test
    fun hintOncePerVersionUntilTurnedOff() {
        // Closing the hint for code 2 marks that version as hinted, so the next start shows
        // nothing.
        TestBackend.server.setAppVersion("1.1.0", 2, "")
        val first = TestKit.startApp()
        TestKit.click(TestKit.waitFor { TestKit.dialog<NewVersionHintDialog>(first) }.requireView(), R.id.close)
        assertNull(hint(TestKit.startApp()))

        // Code 3 is new, so it is hinted again.
        TestBackend.server.setAppVersion("1.2.0", 3, "")
        val third = TestKit.startApp()
        val view = TestKit.waitFor { TestKit.dialog<NewVersionHintDialog>(third) }.requireView()
        // Turning hints off before closing keeps code 4 from being hinted as well.
        TestKit.click(view, R.id.noNewVersionHintMore)
        TestKit.click(view, R.id.close)
        TestBackend.server.setAppVersion("1.3.0", 4, "")
        assertNull(hint(TestKit.startApp()))
    }

    /**
     * Goes through the me tab to the about row and returns the AboutUsActivity it started.
     */
    private fun openAbout(main: MainActivity): AboutUsActivity {
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.aboutUs)
        return AccountKit.next(main, AboutUsActivity::class.java)
    }

    /** AboutUsActivity (me tab): the version, "发现新版本" with the update row, the three protocol pages. */
    @Test
    fun aboutPageFindsNewVersionAndOpensProtocols() {
        TestBackend.server.setAppVersion("1.1.0", 2, "")
        val about = openAbout(TestKit.startApp())
        assertEquals("版本 v1.0.0", VipKit.text(about, R.id.version))
        // The check result arrives after the page opens, so the row text is polled.
        TestKit.waitFor { VipKit.text(about, R.id.newVersionCheck).takeIf { it == "发现新版本" } }
        TestKit.click(about, R.id.updateLayout)
        // With a newer version, the update row opens the store's details page for the app.
        assertEquals("market://details?id=com.norveza.lazycat", shadowOf(about).nextStartedActivity.dataString)

        val pages = mapOf(
            R.id.userProtocol to "%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html",
            R.id.privateProtocol to "%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html",
            R.id.thirdPermissionList to "%E7%AC%AC%E4%B8%89%E6%96%B9%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.html")
        // Each protocol row opens WebViewActivity with its page under the same CDN base.
        for ((id, page) in pages) {
            TestKit.click(about, id)
            val web = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            assertEquals("http://cdn.app.example/$page", web.getStringExtra("URL"))
        }
    }

    /** "已是最新版本" (its row toasts so); with the CDN unreachable "获取失败" and one error toast. */
    @Test
    fun aboutPageSaysUpToDateOrFailed() {
        val main = TestKit.startApp()
        val about = openAbout(main)
        // The backend is at 1.0.0, the same as the app, so the row reports that it is up to date.
        TestKit.waitFor { VipKit.text(about, R.id.newVersionCheck).takeIf { it == "已是最新版本" } }
        TestKit.click(about, R.id.updateLayout)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        val proxyPort = System.getProperty("http.proxyPort")
        // Binding port 0 takes a free port and closes it again at once, so routing through it
        // fails to connect. Evicting the pool stops an open connection from bypassing the new
        // setting.
        System.setProperty("http.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        HttpConfig.client.connectionPool.evictAll()
        try {
            // Counting toasts from here checks that the failure shows exactly one.
            val toasts = ShadowToast.shownToastCount()
            val failed = openAbout(main)
            TestKit.waitFor { VipKit.text(failed, R.id.newVersionCheck).takeIf { it == "获取失败" } }
            VipKit.settle()
            assertEquals(1, ShadowToast.shownToastCount() - toasts)
            assertEquals("与服务器连接异常", ShadowToast.getTextOfLatestToast())
        } finally {
            // Restores the proxy port so later tests reach the backend again.
            System.setProperty("http.proxyPort", proxyPort)
        }
    }
}
