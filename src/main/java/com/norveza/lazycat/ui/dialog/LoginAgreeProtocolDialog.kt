/*
 * Asks the user to accept the protocol before logging in. Agree closes the dialog and then runs
 * the callback passed to getInstance, while Cancel only closes it.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgLoginNeedAgreeProtocolBinding
import com.norveza.lazycat.util.ProtocolRender

class LoginAgreeProtocolDialog : BaseDialog<DlgLoginNeedAgreeProtocolBinding>() {

    /**
     * The callback lives only in this field, not in the arguments Bundle, and it stays null when
     * the dialog is built without getInstance.
     */
    private var agreeCallback: (() -> Unit)? = null

    companion object {
        fun getInstance(agreeCallback: () -> Unit): LoginAgreeProtocolDialog {
            return LoginAgreeProtocolDialog().apply {
                this.agreeCallback = agreeCallback
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ProtocolRender.initProtocolView(binding.protocolCheck)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.agree.setOnClickListener {
            dismissAllowingStateLoss()
            agreeCallback?.invoke()
        }
    }
}
