/*
 * Tells the user a VIP membership is needed, showing a title and content passed through the
 * arguments Bundle. The open button sends logged-in users to VipActivity and everyone else to
 * LoginActivity, then closes the dialog in both cases.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgNeedVipHintBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity

class NeedVipDialog : BaseDialog<DlgNeedVipHintBinding>() {

    companion object {

        const val ARG_STR_TITLE = "title"
        const val ARG_STR_CONTENT = "content"

        fun getInstance(title: String, content: String): NeedVipDialog {
            val args = Bundle()
            args.putString(ARG_STR_TITLE, title)
            args.putString(ARG_STR_CONTENT, content)

            val dialog = NeedVipDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.openVip.setOnClickListener {
            if (UserInstance.isLogin()) {
                // The label passed to VipActivity is the fixed prefix joined to the content text
                // currently shown in the dialog.
                VipActivity.startActivity(requireContext(), "次数上限-${binding.content.text}")
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
            dismissAllowingStateLoss()
        }

        // Missing arguments fall back to empty text rather than null.
        binding.title.text = arguments?.getString(ARG_STR_TITLE) ?: ""
        binding.content.text = arguments?.getString(ARG_STR_CONTENT) ?: ""
    }
}
