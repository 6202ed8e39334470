/*
 * Supplies logging-only handlers for the error, cancel and warning callbacks, leaving the
 * remaining IUiListener callbacks for subclasses to implement.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.LogUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

abstract class IUiListenerAdapter : IUiListener {
    override fun onError(error: UiError?) {
        LogUtils.e(error.toString())
    }

    override fun onCancel() {
        LogUtils.d("onCancel")
    }

    override fun onWarning(warning: Int) {
        LogUtils.d("onWarning")
    }
}
