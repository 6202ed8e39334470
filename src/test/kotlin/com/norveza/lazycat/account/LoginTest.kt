/*
 * Signs in by email through the me tab against the test backend and checks what the user sees.
 * That covers a toast for empty fields, the protocol dialog when the box is unticked, the nickname
 * on the me tab after success, and the server's message for a wrong password.
 */
package com.norveza.lazycat.account

import com.norveza.lazycat.R
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.LoginAgreeProtocolDialog
import com.norveza.lazycat.util.http.HttpWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {

    /** Me tab → LoginActivity → LoginByEmailActivity; empty fields, the protocol box, success. */
    @Test
    fun emailLoginShowsTheUserOnTheMeTab() {
        val main = TestKit.startApp()
        val (login, email) = AccountKit.openEmailLogin(main)
        TestKit.click(email, R.id.login)
        assertEquals("邮箱和密码不能为空", AccountKit.toast())

        val address = AccountKit.newEmail()
        AccountKit.fill(email, address, "secret1")
        TestKit.click(email, R.id.login)
        // With the protocol box left unticked, login shows LoginAgreeProtocolDialog, and agreeing
        // there continues the sign-in.
        val agree = TestKit.dialog<LoginAgreeProtocolDialog>(email)!!
        TestKit.click(agree.requireView(), R.id.agree)
        TestKit.waitFor { email.isFinishing.takeIf { it } }
        assertEquals("登录成功", AccountKit.toast())
        // Robolectric does not pass results between activities by itself, so the email screen's
        // result is handed to LoginActivity, which then finishes.
        shadowOf(login).receiveResult(email.intent, shadowOf(email).resultCode, null)
        assertTrue(login.isFinishing)

        val nickname = TestBackend.server.user(address)!!["nickname"]
        TestKit.waitFor { AccountKit.text(main, R.id.userName).takeIf { it == nickname } }
        assertEquals(address, UserInstance.getUserInfo()!!.account)
    }

    /** A wrong password for a known address: the server's message is shown and nothing is stored. */
    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val address = AccountKit.newEmail()
        // The server registers an address at its first sign-in, so this direct request creates the
        // account with the first password.
        HttpWorker("user/login") { postForm(); addParam("username", address); addParam("password", "secret1") }
            .startSync<String>()!!
        val (_, email) = AccountKit.openEmailLogin(TestKit.startApp())
        AccountKit.fill(email, address, "secret2")
        TestKit.click(email, R.id.protocolCheck)
        TestKit.click(email, R.id.login)
        AccountKit.awaitToast("密码错误")
        assertFalse(email.isFinishing)
        assertFalse(UserInstance.isLogin())
    }
}
