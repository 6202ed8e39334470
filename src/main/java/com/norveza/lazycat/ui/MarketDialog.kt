/*
 * Shows the free-VIP registration, VIP renewal and free-VIP success dialogs when their conditions
 * hold, gated by two remote flags in MarketFun. On first use it loads the flags from the "market"
 * preferences. It then refetches market.json in the background, saves the flags and reruns the
 * registration check on the top activity. Each check records in the same preferences that its
 * dialog was shown, and does so before showing it.
 */
package com.norveza.lazycat.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.norveza.lazycat.bean.MarketFun
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.RegisterForFreeVipDialog
import com.norveza.lazycat.ui.dialog.RegisterFreeVipSuccessDialog
import com.norveza.lazycat.ui.dialog.RenewalVipDialog
import com.norveza.lazycat.ui.dialog.RenewalVipDiscountDialog
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.http.HttpResultNoDataException
import com.norveza.lazycat.util.http.HttpWorker
import kotlin.math.max

object MarketDialog {
    private val sPUtils: SPUtils
        get() = SPUtils.getInstance(MARKET_KEY)
    private const val MARKET_KEY = "market"

    /**
     * Starting from the stored flags lets checks work before the fetch returns.
     */
    private var marketFun = MarketFun(
        sPUtils.getBoolean("registerFreeVip"),
        sPUtils.getBoolean("renewalVipDiscount")
    )

    init {
        // Runs when the object is first accessed. Exceptions are caught by runCatching, so a
        // failed fetch or parse keeps the previous flags.
        AppThreadPool.executeOnCachedThreadPool {
            runCatching {
                val h = HttpWorker("market.json") {
                    baseUrl = "http://cdn.app.example/"
                }
                h.startAndWait()
                h.startAndWait().onFailure {
                    throw it
                }
                h.startAndWait().getOrNull()?.let {
                    val s = it.string()
                    marketFun = Gson().fromJson(s, MarketFun::class.java)
                    sPUtils.put("registerFreeVip", marketFun.registerFreeVip)
                    sPUtils.put("renewalVipDiscount", marketFun.renewalVipDiscount)
                    ThreadUtils.runOnUiThread {
                        ActivityUtils.getTopActivity()?.let {
                            // Assumes the top activity is an AppCompatActivity. This runs on the
                            // UI thread because it shows a fragment dialog.
                            checkRegisterFreeDialog((it as AppCompatActivity).supportFragmentManager)
                        }
                    }
                } ?: throw HttpResultNoDataException()
            }
            // Makes the lambda return Unit instead of the runCatching Result.
            Unit
        }
    }

    fun checkRegisterFreeDialog(fragmentManager: FragmentManager) {
        if (!marketFun.registerFreeVip) return
        val today = TimeUtil.getTodayConcatInt()
        // Days are compared numerically, so this relies on later days giving larger values. The
        // day is stored before showing, so a second call on the same day does nothing.
        if (!UserInstance.isLogin() && sPUtils.getInt("isShowFreeVip", 0) < today) {
            sPUtils.put("isShowFreeVip", today)
            RegisterForFreeVipDialog().show(fragmentManager, "registerForFreeVip")
        }
    }

    fun checkRenewalVipDialog(fragmentManager: FragmentManager) {
        val w = UserInstance.getUserInfo() ?: return
        if (UserInstance.isVip()) {
            val current = System.currentTimeMillis()
            // Three days is 259,200,000 ms, which fits in an Int and is widened to Long when added
            // to current.
            if (w.vipExpire <= 3 * 24 * 60 * 60 * 1000 + current) {//三天过期
                val today = TimeUtil.getTodayConcatInt()
                val key = "renewalShow-${w.userId}"
                val isShow = sPUtils.getInt(key)
                if (isShow >= today) return//今天已经显示过了
                sPUtils.put(key, today)
                // Whole days left, truncated: an expiry 1.5 days away gives 129,600,000 /
                // 86,400,000 = 1. An expiry already in the past clamps to 0.
                val diff = ((max(0L, w.vipExpire - current) / (24 * 60 * 60 * 1000)).toInt())
                if (marketFun.renewalVipDiscount) {
                    RenewalVipDiscountDialog.getInstance(diff).show(fragmentManager, "renewalVipDiscount")
                } else {
                    RenewalVipDialog.getInstance(diff).show(fragmentManager, "renewalVip")
                }
            }
        }
    }

    fun showGetFreeVipSuccessDialog(fragmentManager: FragmentManager) {
        val w = UserInstance.getUserInfo() ?: return
        val key = "isShowFreeVipSuccess-${w.userId}"
        // Unlike the daily checks, this flag is a boolean keyed per user, so the dialog shows once
        // for each user whose vipLevel is 2.
        if (w.vipLevel == 2 && !sPUtils.getBoolean(key)) {
            sPUtils.put(key, true)
            RegisterFreeVipSuccessDialog().show(fragmentManager, "registerForFreeVipSuccess")
        }
    }
}
