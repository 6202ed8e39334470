/*
 * Shows the membership purchase screen. It loads the packages from the server into
 * VipPackageAdapter, shows the user's current membership state and runs a countdown for a coupon
 * expiry that is also fetched from the server. A pay button runs buyVip, which posts an order and
 * passes the returned order string to one of two payment SDKs. With Alipay, payV2 returns the
 * result directly. With WeChat, the result arrives later through EventCenter.wechatPayCallback.
 * Both routes lead to onPaySuccess when payment succeeds, and the shared loadingDialog shown by
 * buyVip is dismissed by whichever path ends the payment.
 */
package com.norveza.lazycat.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.adapter.VipPackageAdapter
import com.norveza.lazycat.bean.BaseResponse
import com.norveza.lazycat.bean.PayResult
import com.norveza.lazycat.bean.VipPackage
import com.norveza.lazycat.bean.response.ResponseWechatPayOrder
import com.norveza.lazycat.databinding.ActVipBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.dialog.LoadingDialog
import com.norveza.lazycat.ui.dialog.OpenVipSuccessDialog
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.util.WechatUtil
import com.norveza.lazycat.util.http.HttpResultNoDataException
import com.norveza.lazycat.util.http.HttpWorker
import com.norveza.lazycat.util.worker.BackgroundWorker
import com.norveza.lazycat.util.worker.MainWorker
import com.norveza.lazycat.widget.LinearItemDecoration
import com.norveza.lazycat.widget.gone
import com.norveza.lazycat.widget.setOnClickListenerInBackground
import com.norveza.lazycat.widget.visible
import com.tencent.mm.opensdk.modelpay.PayReq
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipActivity : BaseActivity<ActVipBinding>() {

    /**
     * Sent as payFrom with every order. It falls back to a fixed default when the launching intent
     * has no "from" extra.
     */
    private val from: String by lazy {
        intent.getStringExtra("from") ?: "未知"
    }

    private val adapter = VipPackageAdapter()

    /**
     * One instance is reused across purchases and the WeChat callback, so either side can dismiss
     * the dialog that buyVip showed. requestVipPackage creates its own separate dialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }

        // This is the space left in an item slot after removing 10dp on each side, and half of it
        // goes to each outer edge. For example, with SPACE_WIDTH 120px and 10dp = 30px, margin is
        // 60 and each edge gets 30.
        val margin = VipPackageAdapter.SPACE_WIDTH - SizeUtils.dp2px(10F) * 2

        binding.packageList.addItemDecoration(LinearItemDecoration(margin / 2, SizeUtils.dp2px(10F), margin / 2))

        binding.packageList.adapter = adapter

        // pay type 1: Alipay
        binding.aliPay.setOnClickListenerInBackground({
            // buyVip waits on the order request and, for Alipay, on payV2 until the payment flow
            // ends, so it must not run on the main thread.
            buyVip(1)
        })

        // pay type 2: WeChat Pay
        binding.wechatPay.setOnClickListenerInBackground({
            buyVip(2)
        })

        // The package request runs even for members. For vipLevel 11, inflaterUserInfo then hides
        // the list and buy controls.
        requestVipPackage()

        inflaterUserInfo()

        binding.protocol.setOnClickListener {
            val intent = Intent(this@VipActivity, WebViewActivity::class.java)
                .putExtra("URL", "http://cdn.vendor.example/vip_service_agreement.html")
                .putExtra("title", "会员协议")
            startActivity(intent)
        }

        // Collection lasts as long as lifecycleScope does, so a WeChat result sent after sendReq
        // reaches this screen only while it is alive.
        lifecycleScope.launch {
            // 1: paid, 2: cancelled, anything else: failed
            EventCenter.wechatPayCallback.collect {
                when (it) {
                    1 -> {
                        // This uses the same 700 ms delay as the Alipay success path before the
                        // success dialog is shown.
                        ThreadUtils.runOnUiThreadDelayed({
                            loadingDialog.dismissAllowingStateLoss()
                            onPaySuccess()
                        }, 700)
                    }

                    2 -> {
                        loadingDialog.dismissAllowingStateLoss()
                        ToastMaker.showLong("取消支付")
                    }

                    else -> {
                        loadingDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }

        requestCouponExpire()
    }

    private fun requestCouponExpire() {
        // Fetches the coupon's remaining seconds on a background worker, then starts the countdown
        // on the main thread. If the request fails, the worker throws and no countdown starts.
        BackgroundWorker {
            val request = HttpWorker("vip/getCouponExpire")
            request.startAndWait().onFailure {
                throw it
            }
            val response = request.startAndWait().getOrNull() ?: throw HttpResultNoDataException()
            val expire = request.preCheck<Int>(
                Gson().fromJson<BaseResponse<Int>>(response.string(), object : TypeToken<BaseResponse<Int>>() {}.type)
            )

            MainWorker {
                startCouponDurationCountdown(expire)
            }.startWork()
        }.startWork()

    }

    /**
     * Ticks once per second from couponDuration down to 1; for example, 3 shows 3, 2, 1 over three
     * seconds. Afterwards it hides the coupon bar and reloads the packages. Zero or a negative
     * value returns at once, and the loop stops when lifecycleScope is cancelled.
     */
    fun startCouponDurationCountdown(couponDuration: Int) {

        if (couponDuration <= 0) {
            return
        }

        lifecycleScope.launch {

            for (i in 0 until couponDuration) {
                couponDurationCountdown(couponDuration - i)
                delay(1000)
            }
            binding.couponRemainLayout.gone()
            requestVipPackage()
        }
    }

    /**
     * Renders one tick. A value of zero or less hides the bar. Otherwise TimeUtil.splitTime breaks
     * the seconds into parts: the day count gets a text suffix, and the other parts are shown
     * exactly as its getters return them.
     */
    fun couponDurationCountdown(duration: Int) {
        if (duration <= 0) {
            binding.couponRemainLayout.gone()
        } else {
            binding.couponRemainLayout.visible()

            val splitTime = TimeUtil.splitTime(duration)
            binding.couponDay.text = "${splitTime.day}天"
            binding.couponHour.text = splitTime.getHour()
            binding.couponMinute.text = splitTime.getMinute()
            binding.couponSecond.text = splitTime.getSecond()
        }
    }

    /**
     * Changes the screen only for members. vipLevel 11 hides the package list and buy bar and
     * shows a fixed message. Any other member level shows the expiry date as yyyy.MM.dd, using the
     * current time when vipExpire is null.
     */
    private fun inflaterUserInfo() {
        if (UserInstance.isVip()) {
            binding.vipStatusHint.text = if (UserInstance.getUserInfo()?.vipLevel == 11) {
                binding.packageList.gone()
                binding.buyLayout.gone()
                "您已开通终身会员，全部功能已解锁～"
            } else {
                "您已开通年会员，有效期至${
                    SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.getDefault()
                    ).format(UserInstance.getUserInfo()?.vipExpire ?: System.currentTimeMillis())
                }"
            }
        }
    }

    /**
     * The fetch runs in the background. On the UI thread, the adapter is filled and the package
     * with the largest period is selected by its id. The empty check matters because maxBy throws
     * on an empty list.
     */
    fun requestVipPackage() {
        val loadingDialog = LoadingDialog()
        loadingDialog.show(supportFragmentManager)

        val worker = BackgroundWorker {
            val vipPackageRequest = HttpWorker("vip/getVipPackage")
            vipPackageRequest.startAndWait()

            vipPackageRequest.startAndWait().onFailure {
                throw it
            }
            val response =
                vipPackageRequest.startAndWait().getOrNull() ?: throw HttpResultNoDataException()

            val packageList =
                vipPackageRequest.preCheck<List<VipPackage>>(
                    Gson().fromJson<BaseResponse<List<VipPackage>>>(
                        response.string(),
                        object : TypeToken<BaseResponse<List<VipPackage>>>() {}.type
                    )
                )
            ThreadUtils.runOnUiThread {
                loadingDialog.dismissAllowingStateLoss()
                adapter.setList(packageList)
                if (packageList.isNotEmpty()) {
                    adapter.setSelectedIndex(packageList.maxBy { it.period }.id)
                }
            }

        }
        // Dismisses this call's own dialog when the worker fails, so it does not stay on screen.
        worker.setExceptionHandler {
            loadingDialog.dismissAllowingStateLoss()
            false
        }
        worker.startWork()
    }

    /**
     * Returns without doing anything when no package is selected. Everything up to the payment
     * launch runs on the caller's thread.
     */
    private fun buyVip(type: Int) {
        val vipPackage = adapter.getSelectedItem() ?: return
        loadingDialog.changeMessage("购买中...")
        loadingDialog.show(supportFragmentManager)

        val buyVipRequest = HttpWorker("vip/createVipOrder") {
            postForm()
            addParam("payType", type)
            addParam("packageId", vipPackage.id.toString())
            addParam("deviceType", "android")
            addParam("payFrom", from)
        }
        // On failure nothing else will close the shared dialog, because neither payment path is
        // reached.
        buyVipRequest.setExceptionHandler {
            loadingDialog.dismissAllowingStateLoss()
            false
        }
        buyVipRequest.startAndWait()

        buyVipRequest.startAndWait().onFailure {
            throw it
        }
        val response =
            buyVipRequest.startAndWait().getOrNull() ?: throw HttpResultNoDataException()

        // orderInfo is the response's payload string. For WeChat it is JSON that is parsed into
        // ResponseWechatPayOrder. For Alipay it is passed unchanged to payV2.
        val orderInfo = buyVipRequest.preCheck<String>(
            Gson().fromJson<BaseResponse<String>>(response.string(), object : TypeToken<BaseResponse<String>>() {}.type)
        )
        LogUtils.d(orderInfo)
        when (type) {
            2 -> {
                val wechatPay = Gson().fromJson(orderInfo, ResponseWechatPayOrder::class.java)
                val payReq = PayReq()
                payReq.appId = "YOUR_WECHAT_APP_ID"
                payReq.partnerId = "YOUR_WECHAT_PARTNER_ID"
                payReq.prepayId = wechatPay.prepayId
                payReq.packageValue = "Sign=WXPay"
                payReq.nonceStr = wechatPay.nonceStr
                payReq.timeStamp = wechatPay.timeStamp
                payReq.sign = wechatPay.sign
                // This only hands the request to WeChat. The outcome comes back through
                // EventCenter.wechatPayCallback, collected in onCreate, which also dismisses the
                // dialog.
                WechatUtil.wxApi.sendReq(payReq)
            }

            1 -> {
                val alipay = PayTask(this)
                // Blocks this thread until the Alipay flow returns. The result map is wrapped by
                // PayResult.fromMap for the checks below.
                val alipayResultMap = alipay.payV2(orderInfo, true)
                val payResult = PayResult.fromMap(alipayResultMap)
                LogUtils.d(payResult)
                // Runs on the UI thread after 700 ms. Success opens the success dialog. A
                // still-processing result shows a toast and closes the screen. Any other result
                // shows a cancellation toast and leaves the screen open.
                ThreadUtils.runOnUiThreadDelayed({
                    loadingDialog.dismissAllowingStateLoss()
                    if (payResult.isSuccess()) {
                        onPaySuccess()
                    } else if (payResult.isProcessing()) {
                        ToastMaker.showLong("结果正常处理中，如果您已支付成功，请稍等几分钟后重新登录查看vip状态")
                        finish()
                    } else {
                        ToastMaker.showLong("取消支付")
                    }
                }, 700)

            }

            else -> {
                // Only types 1 and 2 are handled. The toast is posted to the UI thread because
                // this code runs off it.
                runOnUiThread { ToastMaker.showLong("支付类型异常") }
            }
        }
    }

    /**
     * Emits userInfoExpiredEvent from lifecycleScope, so collectors of that event run alongside
     * the success dialog. The dialog's callback finishes this activity.
     */
    fun onPaySuccess() {
        lifecycleScope.launch {
            EventCenter.userInfoExpiredEvent.emit(Unit)
        }
        OpenVipSuccessDialog.getInstance { finish() }.show(supportFragmentManager, "openVipSuccess")
    }

    companion object {
        /**
         * Stores from as the extra that the lazy from field reads when the first order is placed.
         */
        fun startActivity(context: Context, from: String) {
            context.startActivity(Intent(context, VipActivity::class.java).apply {
                putExtra("from", from)
            })
        }
    }
}
