/*
 * Receives the callbacks that the WeChat OpenSDK sends to the app. The intent from onCreate or
 * onNewIntent goes to the shared wxApi, which calls back onReq or onResp on this activity. Auth
 * responses publish the login code, or null on failure, through EventCenter. Each callback
 * finishes the activity.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A thrown exception is only printed, so a bad or foreign intent does not crash the app.
        runCatching {
            WechatUtil.wxApi.handleIntent(intent, this)
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Requests from WeChat are only logged and get no answer.
     */
    override fun onReq(req: BaseReq) {
        LogUtils.d(req)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest intent when a running instance is
        // reused.
        setIntent(intent)
        runCatching {
            WechatUtil.wxApi.handleIntent(intent, this)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onResp(resp: BaseResp) {
        // The label is only logged. Any code not listed gets the generic last label.
        val result = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> "发送成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "发送取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> "发送被拒绝"
            BaseResp.ErrCode.ERR_UNSUPPORT -> "不支持错误"
            else -> "发送返回"
        }
        LogUtils.d(result)
        // Only auth responses emit an event. Other response types are just logged before
        // finishing.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast runs only on ERR_OK. Cancel, denial or any other code yields null, which is
            // how subscribers see a failed login.
            val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                (resp as SendAuth.Resp).code
            } else null
            // emit is a suspend call, so it is launched in the activity's lifecycle scope.
            lifecycleScope.launch {
                EventCenter.wechatLoginCodeEvent.emit(code)
            }
        }
        finish()
    }
}
