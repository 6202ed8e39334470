package com.norveza.lazycat.vip

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.backend.TestBackend
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.dialog.RegisterForFreeVipDialog
import com.norveza.lazycat.ui.dialog.RenewalVipDiscountDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The offers of MarketDialog (from MainActivity) by market.json's flags. MarketDialog fetches
 * market.json once per process, so this class runs in a sandbox of its own (the extra instrumented
 * package only sets it apart), as a fresh process would.
 */
@RunWith(AppTestRunner::class)
@Config(instrumentedPackages = ["com.norveza.lazycat.vip.market"])
class MarketTest {
    @Before
    fun setUp() {
        TestBackend.server.setMarket(true, true)
    }

    @After
    fun tearDown() {
        VipKit.closeAll()
        TestBackend.server.setMarket(false, false)
    }

    /** Logged out: the app start shows RegisterForFreeVipDialog once market.json is read. */
    private fun startWithOffer(): Pair<MainActivity, RegisterForFreeVipDialog> {
        val main = TestKit.startApp()
        return main to TestKit.waitFor { TestKit.dialog<RegisterForFreeVipDialog>(main) }
    }

    /** registerFreeVip: RegisterForFreeVipDialog for a logged-out user at most once a day; its button opens login. */
    @Test
    fun registerForFreeVipOncePerDay() {
        val (main, offer) = startWithOffer()
        TestKit.click(offer.requireView(), R.id.toRegister)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertFalse(offer.isAdded)
        val again = TestKit.startApp()
        VipKit.settle()
        assertNull(TestKit.dialog<RegisterForFreeVipDialog>(again))
    }

    /** renewalVipDiscount: a VIP ending within 3 days gets RenewalVipDiscountDialog once a day; it opens the VIP page. */
    @Test
    fun renewalOfferOncePerDay() {
        val (main, _) = startWithOffer()
        VipKit.login(main, vipLevel = 1, vipExpire = System.currentTimeMillis() + 2 * VipKit.DAY + 3_600_000)
        val next = TestKit.startApp()
        val offer = TestKit.dialog<RenewalVipDiscountDialog>(next)!!
        assertEquals("会员仅剩 2 天啦！", VipKit.text(offer.requireView(), R.id.title))
        TestKit.click(offer.requireView(), R.id.toRenewal)
        assertEquals("会员即将到期送优惠券弹窗", VipKit.started(next).intent.getStringExtra("from"))
        assertNull(TestKit.dialog<RenewalVipDiscountDialog>(TestKit.startApp()))
    }
}
