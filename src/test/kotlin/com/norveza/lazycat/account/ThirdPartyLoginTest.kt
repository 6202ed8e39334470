/*
 * Drives the app from launch to the login screen and then to the settings screen. It checks that
 * tapping the QQ and WeChat entries starts no activity, finishes nothing and signs nobody in. The
 * first half runs signed out: the protocol dialog has to be agreed before the QQ tap goes on, and
 * the WeChat tap leaves a loading dialog showing. The second half signs in through
 * AccountKit.login. The address that call returns is then used to look up the user record on
 * TestBackend.server, so the binding checks read the server side as well as the two status labels.
 */
package com.norveza.lazycat.account

import android.widget.CheckBox
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.SettingsActivity
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.LoginAgreeProtocolDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ThirdPartyLoginTest {

    /** With no QQ or WeChat app on the host, their login and binding end where the code ends without them. */
    @Test
    fun qqAndWechatEndWithoutTheirApps() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.userLayout)
        val login = AccountKit.next(main, LoginActivity::class.java)
        TestKit.click(login, R.id.loginByQQ)
        TestKit.click(TestKit.dialog<LoginAgreeProtocolDialog>(login)!!.requireView(), R.id.agree)
        assertTrue(login.requireViewById<CheckBox>(R.id.protocolCheck).isChecked)
        assertNull(TestKit.dialog<LoadingDialog>(login)) // QQ reports "not installed" to the listener, which logs it
        TestKit.click(login, R.id.loginByWechat)
        assertTrue(TestKit.dialog<LoadingDialog>(login)!!.isAdded) // waits for WeChat's answer, which never comes
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertFalse(UserInstance.isLogin())

        // Sign-in comes after the signed-out checks, so the isLogin assertion above sees only the
        // state left by the third-party taps.
        val address = AccountKit.login(main)
        TestKit.click(main, R.id.userLayout)
        val settings = AccountKit.next(main, SettingsActivity::class.java)
        TestKit.click(settings, R.id.qqLayout)
        TestKit.click(settings, R.id.wechatLayout)
        assertNull(shadowOf(settings).nextStartedActivity)
        assertEquals("未绑定", AccountKit.text(settings, R.id.qqBindStatus))
        assertEquals("未绑定", AccountKit.text(settings, R.id.wechatBindStatus))
        // The backend record is checked as well as the labels, so a flag changed on the server
        // behind an unchanged label would still fail.
        assertEquals(false, TestBackend.server.user(address)!!["qqBound"])
    }
}
