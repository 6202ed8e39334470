/*
 * Handles WeChat payment callbacks. The intent from onCreate or onNewIntent goes to the shared
 * wxApi, which calls back onReq or onResp. Only pay-type responses are mapped to one of three
 * result codes and emitted through EventCenter. Other response types are only logged. Each
 * callback finishes the activity.
 */
package com.norveza.lazycat.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.WechatUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch

/**
 * 微信支付回调类型处理
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * These are the values emitted to wechatPayCallback subscribers. The text paired with each
     * code is only logged.
     */
    companion object {

        const val PAY_RESULT_OK = 1
        const val PAY_RESULT_CANCEL = 2
        const val PAY_RESULT_FAILED = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A thrown exception is only printed, so a bad intent does not crash the app.
        runCatching {
            WechatUtil.wxApi.handleIntent(intent, this)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Requests are only logged and get no answer.
     */
    override fun onReq(req: BaseReq) {
        LogUtils.d(req)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest intent for a reused instance.
        setIntent(intent)
        runCatching {
            WechatUtil.wxApi.handleIntent(intent, this)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // For example, ERR_USER_CANCEL gives (2, cancel text). Any other code except ERR_OK,
            // including denied or unsupported, maps to 3 with the raw errCode appended.
            val result = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK ->
                    Pair(PAY_RESULT_OK, "支付成功")

                BaseResp.ErrCode.ERR_USER_CANCEL ->
                    Pair(PAY_RESULT_CANCEL, "取消支付")

                else ->
                    Pair(PAY_RESULT_FAILED, "其他错误:${resp.errCode}")
            }
            LogUtils.d(result)
            // Only result.first is sent. The suspending emit runs in lifecycleScope.
            lifecycleScope.launch {
                EventCenter.wechatPayCallback.emit(result.first)
            }
        } else {
            // No event is emitted here, so payment subscribers hear nothing for non-pay responses.
            LogUtils.w("不是支付类型但是到了支付回调中")
        }
        finish()
    }
}
