/*
 * Starts the app without prior consent and checks the privacy dialog. Its links open their pages,
 * and the update check waits for agreement. Agreeing is stored, so a later start does not ask
 * again.
 */
package com.norveza.lazycat.vip

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.ui.activity.WebViewActivity
import com.norveza.lazycat.ui.dialog.NewVersionHintDialog
import com.norveza.lazycat.ui.dialog.PrivateProtocolDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The first-start consent (PrivateProtocolDialog). */
@RunWith(AppTestRunner::class)
class FirstStartTest {
    @Before
    fun setUp() {
        // The test server offers a newer version, so a hint will appear once the update check
        // runs.
        TestBackend.server.setAppVersion("1.1.0", 2, "新版本说明")
    }

    @After
    fun tearDown() = TestBackend.server.setAppVersion("1.0.0", 1, "当前版本")

    /** Its links open their pages; agreeing is stored and starts the update check; the next start asks no more. */
    @Test
    fun consentIsAskedOnceAndStartsTheUpdateCheck() {
        val main = TestKit.startApp(agreePrivacy = false)
        val dialog = TestKit.dialog<PrivateProtocolDialog>(main)!!
        val content = dialog.requireView().requireViewById<TextView>(R.id.content)
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // There are three clickable spans. The second opens WebViewActivity with the page's URL
        // extra.
        assertEquals(3, links.size)
        links[1].onClick(content)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://cdn.app.example/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html", page.getStringExtra("URL"))
        // Even after pending work settles, no update hint shows while consent is still pending.
        VipKit.settle()
        assertNull(TestKit.dialog<NewVersionHintDialog>(main))

        TestKit.click(dialog.requireView(), R.id.agree)
        assertTrue(Persistence.agreePrivatePolicy)
        assertFalse(dialog.isAdded)
        // The update hint appears only after agreeing.
        TestKit.waitFor { TestKit.dialog<NewVersionHintDialog>(main) }

        // A fresh start finds the stored consent and shows no dialog.
        val again = TestKit.startApp(agreePrivacy = false)
        assertNull(TestKit.dialog<PrivateProtocolDialog>(again))
    }
}
