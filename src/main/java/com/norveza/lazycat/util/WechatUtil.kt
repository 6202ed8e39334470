/*
 * Starts WeChat login authorization through an API client created and registered with the app id
 * on first access. Each request asks for the snsapi_userinfo scope and carries a fixed state
 * value.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatUtil {
    val wxApi : IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID").apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    fun requestWechatLoginAuth() {
        requestWechatLogin(wxApi)
    }

    private fun requestWechatLogin(wxapi: IWXAPI) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxapi.sendReq(req)
    }
}
