/*
 * Tests two VIP gates reached from the app's start: the me tab's data-sync dialog and work
 * history's manual add. Each test first taps while logged out and expects LoginActivity. It then
 * signs in a fresh non-VIP account through VipKit and expects a VipActivity whose "from" extra
 * names the entry point. The second test goes on to sign in an account the backend holds as VIP
 * and expects the add dialog instead.
 */
package com.norveza.lazycat.vip

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.WorkHistoryActivity
import com.norveza.lazycat.ui.dialog.NeedVipDialog
import com.norveza.lazycat.ui.dialog.UpsertWorkHistoryDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The VIP gates send non-VIP users to the VIP page, or to login when logged out. */
@RunWith(AppTestRunner::class)
class VipGateTest {

    /**
     * Runs after every test, failed or not, so each VipActivity that VipKit.started built is
     * destroyed before the next test begins.
     */
    @After
    fun tearDown() = VipKit.closeAll()

    /** NeedVipDialog (the me tab's data sync for a non-VIP): its open-VIP button. */
    @Test
    fun needVipDialogOpensLoginOrVipPage() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.dataSync)
        TestKit.click(TestKit.dialog<NeedVipDialog>(main)!!.requireView(), R.id.openVip)
        // nextStartedActivity takes the intent off the shadow's queue, so a later VipKit.started
        // sees only intents started after this one.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertNull(TestKit.dialog<NeedVipDialog>(main))

        // The default vipLevel of 0 skips VipBackend, so this account signs in as a plain non-VIP
        // user.
        VipKit.login(main)
        TestKit.click(main, R.id.dataSync)
        TestKit.click(TestKit.dialog<NeedVipDialog>(main)!!.requireView(), R.id.openVip)
        // VipKit.started also checks that the started component is VipActivity and builds it,
        // which leaves it for tearDown to close.
        assertEquals("次数上限-开通会员后既可进行数据备份", VipKit.started(main).intent.getStringExtra("from"))
    }

    /** BaseActivity.checkLogin (work history's manual add): login, the VIP page, or for a VIP the add dialog. */
    @Test
    fun checkLoginLetsOnlyVipUsersOn() {
        val main = TestKit.startApp()
        TestKit.click(main, R.id.work)
        TestKit.click(main, R.id.workHistory)
        val history = AccountKit.next(main, WorkHistoryActivity::class.java)
        TestKit.click(history, R.id.addHistory)
        // The login intent comes from the history screen, not main, because the add button lives
        // on WorkHistoryActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(history).nextStartedActivity.component?.className)

        VipKit.login(main)
        TestKit.click(history, R.id.addHistory)
        assertEquals("历史记录-手动添加记录", VipKit.started(history).intent.getStringExtra("from"))

        // Clears the first account's session before a second fresh account signs in.
        UserInstance.logout()
        // Level 1 with an expiry 30 days ahead is stored on the server before the app signs in, so
        // the app loads an unexpired VIP.
        VipKit.login(main, vipLevel = 1, vipExpire = System.currentTimeMillis() + 30 * VipKit.DAY)
        TestKit.click(history, R.id.addHistory)
        assertNotNull(TestKit.dialog<UpsertWorkHistoryDialog>(history))
        // Null means the VIP path starts no activity at all: neither login nor the VIP page.
        assertNull(shadowOf(history).nextStartedActivity)
    }
}
