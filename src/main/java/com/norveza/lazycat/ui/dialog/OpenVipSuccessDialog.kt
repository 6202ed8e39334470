/*
 * Confirms a successful VIP purchase and runs the listener from getInstance when the fragment is
 * destroyed.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgOpenVipSuccessBinding

class OpenVipSuccessDialog : BaseDialog<DlgOpenVipSuccessBinding>() {

    private var finishListener: (() -> Unit)? = null

    companion object {
        fun getInstance(finishListener: () -> Unit): OpenVipSuccessDialog {
            return OpenVipSuccessDialog().apply {
                this.finishListener = finishListener
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = "开通成功\uD83C\uDF89"

        binding.commit.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy, so the listener fires however the dialog is closed, not only
        // through the commit button.
        finishListener?.invoke()
    }
}
