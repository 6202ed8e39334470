package com.norveza.lazycat.vip

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.LoginAgreeProtocolDialog
import com.norveza.lazycat.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/**
 * WXEntryActivity hands WeChat's sign-in answer on through EventCenter. Every LoginActivity
 * a test leaves alive listens for it, so this class runs in a sandbox of its own (the extra
 * instrumented package only sets it apart).
 */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["com.norveza.lazycat.vip.wxentry"])
class WechatLoginAnswerTest {

    /** WeChat's answer with a code reaches LoginActivity, which sends it on; the server can't verify it. */
    @Test
    fun wechatSignInAnswerReachesLogin() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.userLayout)
        val login = AccountKit.next(main, LoginActivity::class.java)
        TestKit.click(login, R.id.loginByWechat)
        TestKit.click(TestKit.dialog<LoginAgreeProtocolDialog>(login)!!.requireView(), R.id.agree)
        assertTrue(TestKit.dialog<LoadingDialog>(login)!!.isAdded)

        val entry = VipKit.wechatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" },
            WXEntryActivity::class.java)
        assertTrue(entry.isFinishing)
        TestKit.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "微信登录验证失败，请重试" } }
        assertNull(TestKit.dialog<LoadingDialog>(login))
        assertFalse(UserInstance.isLogin())
        assertFalse(login.isFinishing)
    }
}
