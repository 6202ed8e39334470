/*
 * Tests two pages reached from the me tab. The first is WebViewActivity opened from the about
 * page, checked for its header title, the URL it loads, and its progress bar. The progress bar is
 * driven through the WebChromeClient that the shadow WebView exposes. The second is
 * ContactUsDialog2, which copies a tapped account to the clipboard and shows a toast.
 */
package com.norveza.lazycat.vip

import android.content.ClipboardManager
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.ui.activity.AboutUsActivity
import com.norveza.lazycat.ui.activity.WebViewActivity
import com.norveza.lazycat.ui.dialog.ContactUsDialog2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class WebAndContactTest {

    /** WebViewActivity (the about page's user agreement): loads the URL, shows the title, drives the progress bar. */
    @Test
    fun webPageLoadsWithTitleAndProgress() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.aboutUs)
        val about = AccountKit.next(main, AboutUsActivity::class.java)
        TestKit.click(about, R.id.userProtocol)
        val web = AccountKit.next(about, WebViewActivity::class.java)
        // The header shows the title the about page passed in, and it keeps that title later even
        // after the page reports its own.
        assertEquals("用户服务协议", VipKit.text(web, R.id.title))
        val view = web.requireViewById<WebView>(R.id.webView)
        // This is the URL the activity handed to loadUrl; the file name's non-ASCII characters
        // appear percent-encoded.
        assertEquals("http://cdn.app.example/%E6%87%92%E7%8C%AB%E6%B8%85%E5%8D%95%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html",
            shadowOf(view).lastLoadedUrl)

        // the page loading, as the WebView reports it
        val progress = web.requireViewById<ProgressBar>(R.id.progress)
        // The shadow returns the client the activity installed, so calling it stands in for the
        // page's own progress and title reports.
        val chrome = shadowOf(view).webChromeClient
        chrome.onProgressChanged(view, 40)
        // The reported value goes straight into the bar, so 40 is shown as 40 and the bar is
        // visible.
        assertEquals(40, progress.progress)
        assertTrue(progress.isVisible)
        chrome.onReceivedTitle(view, "页面标题")
        assertEquals("用户服务协议", VipKit.text(web, R.id.title))
        chrome.onProgressChanged(view, 100)
        // At 100 the bar hides.
        assertFalse(progress.isVisible)
        TestKit.click(web, R.id.back)
        assertTrue(web.isFinishing)
        TestKit.click(about, R.id.thirdPermissionList)
        // The second link reuses WebViewActivity; only the passed title differs.
        assertEquals("第三方共享清单", VipKit.text(AccountKit.next(about, WebViewActivity::class.java), R.id.title))
    }

    /** ContactUsDialog2 (me tab): a tapped account goes to the clipboard, with its toast. */
    @Test
    fun contactCopiesTheTappedAccount() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.contactUs)
        val contact = TestKit.dialog<ContactUsDialog2>(main)!!
        TestKit.click(contact.requireView(), R.id.qq)
        // primaryClip is non-null only if the tap stored a clip; the double-bang fails the test
        // otherwise.
        val clip = main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("support-qq", clip.getItemAt(0).text.toString())
        assertEquals("账号已复制", ShadowToast.getTextOfLatestToast())
    }
}
