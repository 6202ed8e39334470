/*
 * Covers account deletion on SettingsActivity against the test backend. The tests walk through the
 * dialog whose submit button unlocks after a countdown, the request with its days-left display,
 * and cancelling. The other two tests move the server's clock eight days past a request. One
 * checks that a refused cancel only shows a toast, and the other checks that the next refresh logs
 * the user out. Each moved clock is reset in a finally block so later tests see real time.
 */
package com.norveza.lazycat.account

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestIsolation
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.SettingsActivity
import com.norveza.lazycat.ui.dialog.DeleteAccountDialog
import com.norveza.lazycat.util.http.HttpWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Clock
import java.time.Duration

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeleteAccountTest {

    /** The 5-second countdown, the request, the days left with the cancel button, and cancelling. */
    @Test
    fun deletionIsRequestedAndCancelled() {
        val main = TestKit.startApp()
        val address = AccountKit.login(main)
        TestKit.click(main, R.id.userLayout)
        val settings = AccountKit.next(main, SettingsActivity::class.java)
        // a looper idle would play the whole countdown: the dialog is shown by its transaction alone
        settings.requireViewById<View>(R.id.deleteAccount).performClick()
        settings.supportFragmentManager.executePendingTransactions()
        val dialog = settings.supportFragmentManager.findFragmentByTag("deleteAccount") as DeleteAccountDialog
        val submit = dialog.requireView().requireViewById<TextView>(R.id.deleteAccount)
        assertFalse(submit.isEnabled)
        // each animation frame advances the clock: run frames up to 2.1 s into the countdown
        val until = SystemClock.uptimeMillis() + 2100
        while (SystemClock.uptimeMillis() < until) shadowOf(Looper.getMainLooper()).runOneTask()
        // At 2.1 s into the 5-second countdown, the label shows three seconds left and the button
        // is still disabled.
        assertEquals("提交注销申请（3秒）", submit.text.toString())
        assertFalse(submit.isEnabled)
        // A full idle plays the remaining frames, which ends the countdown and enables the button.
        TestKit.idle()
        assertTrue(submit.isEnabled)
        assertEquals("提交注销申请", submit.text.toString())

        submit.performClick()
        TestKit.waitFor { AccountKit.text(settings, R.id.deleteAccountRemain).takeIf { it == "账号将于7天后注销" } }
        // The server stores the days left, and seven matches the text shown on the settings
        // screen.
        assertEquals(7, TestBackend.server.user(address)!!["deleteAccountRemain"])
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.cancelDeleteAccount).visibility)
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.deleteAccount).visibility)
        assertFalse(dialog.isAdded)

        TestKit.click(settings, R.id.cancelDeleteAccount)
        AccountKit.awaitToast("已撤销账号注销")
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.deleteAccount).visibility)
        assertEquals(View.GONE, settings.requireViewById<View>(R.id.deleteAccountRemain).visibility)
        // Cancelling removes the key from the server's user map, so the read gives null.
        assertNull(TestBackend.server.user(address)!!["deleteAccountRemain"])
    }

    /** A refused cancel (the account is gone by then) is shown, and the request's thread does not fail. */
    @Test
    fun aRefusedCancelIsShownWithoutFailing() {
        val main = TestKit.startApp()
        AccountKit.login(main)
        // The deletion is requested synchronously through HttpWorker, skipping the dialog and its
        // countdown, and it must answer true.
        assertTrue(HttpWorker<Boolean>("user/deleteAccount") { postForm() }.startSync<Boolean>()!!)
        TestKit.click(main, R.id.userLayout)
        val settings = AccountKit.next(main, SettingsActivity::class.java)
        val uncaught = mutableListOf<Throwable>()
        // Exceptions that nothing catches on any thread are collected here instead of ending the
        // run. TestIsolation resets the handler afterwards.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // Eight days on, past the seven-day wait, the server treats the account as gone.
        TestBackend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(8)))
        try {
            TestKit.click(settings, R.id.cancelDeleteAccount)
            AccountKit.awaitToast("账号已注销")
            // settle drains the app's pools and the main looper, so a failure on the request's
            // thread is recorded before the check.
            TestIsolation.settle()
            assertEquals(listOf<Throwable>(), uncaught)
        } finally {
            TestBackend.server.setClock(Clock.systemUTC())
        }
    }

    /** Past the deletion date the server answers a negative count: the next refresh logs the user out. */
    @Test
    fun pastItsDeletionDateTheUserIsLoggedOutOnRefresh() {
        // This first startApp only logs in. The second one below starts the app again while
        // UserInstance still holds the user.
        val address = AccountKit.login(TestKit.startApp())
        assertTrue(HttpWorker<Boolean>("user/deleteAccount") { postForm() }.startSync<Boolean>()!!)
        TestBackend.server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofDays(8)))
        try {
            val main = TestKit.startApp()
            TestKit.click(main, R.id.me)
            // Opening the me tab triggers the refresh. Given the server's negative count, the app
            // logs the user out.
            TestKit.waitFor { (!UserInstance.isLogin()).takeIf { it } }
            AccountKit.awaitToast("登录过期，已退出登录")
            TestKit.waitFor { AccountKit.text(main, R.id.userName).takeIf { it == "未登录" } }
            assertNull(TestBackend.server.user(address))
        } finally {
            TestBackend.server.setClock(Clock.systemUTC())
        }
    }
}
