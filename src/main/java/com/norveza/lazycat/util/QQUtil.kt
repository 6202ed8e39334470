/*
 * Creates one shared SDK client lazily, on the first login, then starts a login that requests
 * get_simple_userinfo and reports results through the given listener.
 */
package com.norveza.lazycat.util

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

object QQUtil {

    private val tencent: Tencent by lazy {
        Tencent.createInstance("YOUR_QQ_APP_ID", Utils.getApp())
    }

    fun login(activity: Activity, listener: IUiListener) {
        tencent.login(activity, "get_simple_userinfo", listener)
    }

}
