package com.norveza.lazycat.vip

import android.app.Activity
import android.os.Bundle
import com.norveza.lazycat.R
import com.norveza.lazycat.TestIsolation
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.account.AccountKit
import com.norveza.lazycat.backend.VipBackend
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The VIP screens from the app's start, against the backend replacement. */
object VipKit {
    const val DAY = 24L * 3600 * 1000


    /** Signs a fresh account in through the me tab; with [vipLevel] > 0 the server holds it as VIP until [vipExpire]. */
    fun login(main: MainActivity, vipLevel: Int = 0, vipExpire: Long = 0): String {
        val account = AccountKit.newEmail()
        if (vipLevel > 0) VipBackend.makeVip(account, "secret1", vipLevel, vipExpire)
        AccountKit.login(main, account, "secret1")
        return account
    }

    /** The me tab's VIP row tapped: VipActivity with its packages loaded. */
    fun openVip(main: MainActivity): VipActivity {
        TestKit.click(main, R.id.me)
        TestKit.click(main, R.id.vip)
        val vip = started(main)
        TestKit.waitFor { packages(vip).takeIf { it.isNotEmpty() } }
        return vip
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** The VipActivity [from] started last, created and resumed; destroyed by [closeAll]. */
    fun started(from: Activity): VipActivity {
        val intent = TestKit.waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(VipActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VipActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /** Ends the VIP pages a test opened: their pay-result listeners outlive the test otherwise. */
    fun closeAll() {
        TestIsolation.settle()
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** WeChat answering the app through its own SDK channel: the intent it starts, and the entry activity created from it. */
    fun <T : Activity> wechatAnswers(resp: BaseResp, entry: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(entry.name, intent.component?.className)
        return Robolectric.buildActivity(entry, intent).setup().get().also { TestKit.idle() }
    }

    fun adapter(vip: VipActivity) =
        vip.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.packageList).adapter as com.norveza.lazycat.adapter.VipPackageAdapter

    fun packages(vip: VipActivity) = adapter(vip).data

    /** Runs the looper for about half a second of real time: lets background work that shows nothing finish. */
    fun settle() = repeat(25) {
        Thread.sleep(20)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    fun text(view: android.view.View, id: Int) = view.requireViewById<android.widget.TextView>(id).text.toString()

    fun text(activity: Activity, id: Int) = activity.requireViewById<android.widget.TextView>(id).text.toString()
}
