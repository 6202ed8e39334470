/*
 * Drives VipActivity from the me tab against the test backend. It covers the package list and its
 * preselection, an Alipay and a WeChat purchase that both end unpaid, a coupon countdown under a
 * server clock the test controls, and the status line for a dated VIP and a lifetime VIP. Every
 * test reaches the page through VipKit.openVip, which waits until packages have loaded.
 * Server-side effects, such as orders and the user's vipLevel, are read back through
 * TestBackend.server.
 */
package com.norveza.lazycat.vip

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.backend.TestBackend
import android.view.View
import androidx.core.view.isVisible
import com.norveza.lazycat.backend.VipBackend
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.WebViewActivity
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale

@RunWith(AppTestRunner::class)
class VipPageTest {

    @After
    fun tearDown() = VipKit.closeAll()

    /** Me tab → VipActivity, three packages with the longest preselected; Alipay ends unpaid. */
    @Test
    fun alipayPurchaseEndsUnpaid() {
        val main = TestKit.startApp()
        val account = VipKit.login(main)
        val vip = VipKit.openVip(main)
        // Periods 31, 365 and 36500, in the order the adapter holds them.
        assertEquals(listOf(31, 365, 36500), VipKit.packages(vip).map { it.period })
        // The preselected item has id 3, and the order checked below records package id 3, so
        // Alipay buys the preselected package.
        assertEquals(3, VipKit.adapter(vip).getSelectedItem()!!.id)

        TestKit.click(vip, R.id.aliPay)
        // Polls until a toast with exactly this text shows; a toast with any other text does not
        // end the wait.
        TestKit.waitFor { AccountKit.toast()?.takeIf { it == "取消支付" } }
        // last() takes the newest order and would throw if the server held none.
        val order = TestBackend.server.orders().last()
        assertEquals(listOf(3, 1, "个人中心", "WAIT_PAY"), listOf(order.packageId, order.payType, order.payFrom, order.status))
        // An order still in WAIT_PAY grants nothing, so vipLevel stays 0.
        assertEquals(0, TestBackend.server.user(account)!!["vipLevel"])
        assertEquals("开通会员，解锁全部功能", VipKit.text(vip, R.id.vipStatusHint))

        TestKit.click(vip, R.id.protocol)
        val page = shadowOf(vip).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://cdn.vendor.example/vip_service_agreement.html", page.getStringExtra("URL"))
    }

    /** WeChat Pay: the order goes to the served SDK, no WeChat app answers; WeChat's cancel answer comes back through WXPayEntryActivity. */
    @Test
    fun wechatPurchaseEndsWithWechatsCancel() {
        val main = TestKit.startApp()
        val account = VipKit.login(main)
        val vip = VipKit.openVip(main)
        TestKit.click(vip, R.id.wechatPay)
        val userId = TestBackend.server.user(account)!!["userId"]
        // Filters by this user's id, so an order from another account on the shared server cannot
        // match.
        val order = TestKit.waitFor { TestBackend.server.orders().lastOrNull { it.userId == userId } }
        // payType 2 here and 1 in the Alipay test tell the two pay channels apart on the server.
        assertEquals(listOf(3, 2, "WAIT_PAY"), listOf(order.packageId, order.payType, order.status))
        // The loading dialog must be up before the answer arrives; the cancel answer then has to
        // dismiss it.
        TestKit.waitFor { TestKit.dialog<LoadingDialog>(vip) }

        // prepayId is built from this order's number; ERR_USER_CANCEL is the answer WeChat sends
        // when the user cancels.
        val entry = VipKit.wechatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; prepayId = "wx" + order.orderNo },
            WXPayEntryActivity::class.java)
        assertTrue(entry.isFinishing)
        assertEquals("取消支付", AccountKit.toast())
        assertNull(TestKit.dialog<LoadingDialog>(vip))
        assertEquals(0, TestBackend.server.user(account)!!["vipLevel"])
    }

    /** A coupon from vip/getCouponExpire: coupon prices and a countdown; at zero it hides and the packages reload at full price. */
    @Test
    fun couponCountsDownThenPackagesReload() {
        // Freezes the server's clock at the current instant, so the coupon's remaining time on the
        // server changes only when the test moves the clock.
        val start = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        TestBackend.server.setClock(start)
        try {
            val main = TestKit.startApp()
            val account = VipKit.login(main)
            // The countdown starts at "03", so this grant lasts three seconds.
            TestBackend.server.grantCoupon(account, 3)
            val vip = VipKit.openVip(main)
            // These are the coupon prices; once the coupon is gone, the first package costs 12.
            assertEquals(listOf(9f, 38f, 88f), VipKit.packages(vip).map { it.price })
            TestKit.waitFor { VipKit.text(vip, R.id.couponSecond).takeIf { it == "03" } }
            assertTrue(vip.requireViewById<View>(R.id.couponRemainLayout).isVisible)
            // "02" arrives while the server clock is still frozen, so the page counts down on its
            // own clock.
            TestKit.waitFor { VipKit.text(vip, R.id.couponSecond).takeIf { it == "02" } }

            // Moving the server three seconds on makes the coupon expired there, so the reload
            // that follows gets full prices.
            TestBackend.server.setClock(Clock.offset(start, Duration.ofSeconds(3)))
            TestKit.waitFor { VipKit.packages(vip).takeIf { it.first().price == 12f } }
            assertFalse(vip.requireViewById<View>(R.id.couponRemainLayout).isVisible)
        } finally {
            // Restores the real clock even when an assertion fails, so later tests never see a
            // frozen server clock.
            TestBackend.server.setClock(Clock.systemUTC())
        }
    }

    /** The status line: a VIP with an expiry date; after the user turns lifetime VIP, the next start hides packages and buttons. */
    @Test
    fun statusLineShowsExpiryOrLifetime() {
        val expire = System.currentTimeMillis() + 30 * VipKit.DAY
        val main = TestKit.startApp()
        val account = VipKit.login(main, vipLevel = 1, vipExpire = expire)
        val vip = VipKit.openVip(main)
        // The expected date is formatted in the default locale with the same pattern, so a VIP
        // expiring 30 days from now shows that day's date.
        assertEquals("您已开通年会员，有效期至" + SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(expire),
            VipKit.text(vip, R.id.vipStatusHint))

        // Raises the same account to level 11 on the server only; the app still holds level 1
        // until it fetches the user info again.
        VipBackend.makeVip(account, "secret1", 11, expire)
        val again = TestKit.startApp()
        TestKit.click(again, R.id.me)
        // Waits until the app's cached user info shows level 11, so the page opened next reads the
        // lifetime level.
        TestKit.waitFor { UserInstance.getUserInfo()?.takeIf { it.vipLevel == 11 } }
        val lifetime = VipKit.openVip(again)
        assertEquals("您已开通终身会员，全部功能已解锁～", VipKit.text(lifetime, R.id.vipStatusHint))
        assertFalse(lifetime.requireViewById<View>(R.id.packageList).isVisible)
        assertFalse(lifetime.requireViewById<View>(R.id.buyLayout).isVisible)
    }
}
