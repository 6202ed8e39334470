/*
 * Shows the privacy notice with the user agreement, privacy policy and third-party permission list
 * parts built by ProtocolRender. Agree records consent in Persistence, closes the dialog and runs
 * the callback, while Cancel only closes it.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.databinding.DlgPrivateProtocolBinding
import com.norveza.lazycat.util.ProtocolRender

class PrivateProtocolDialog : BaseDialog<DlgPrivateProtocolBinding>() {

    private var agreeCallback: (() -> Unit)? = null

    companion object {
        fun getInstance(callback: () -> Unit): PrivateProtocolDialog {
            return PrivateProtocolDialog().apply {
                agreeCallback = callback
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no context, the text and both click listeners are skipped.
        val ctx = context ?: return

        val builder = SpannableStringBuilder()
        builder.append("欢迎您使用「懒猫清单」。我们非常重视您的个人信息和隐私保护。").append('\n')
        builder.append("在您使用「懒猫清单」服务之前，请仔细阅读")
        ProtocolRender.appendUserProtocolSpan2(ctx, builder)
        builder.append("、")
        ProtocolRender.appendPrivateProtocolSpan2(ctx, builder)
        builder.append("、")
        ProtocolRender.appendThirdPermissionListSpan(ctx, builder)
        builder.append("。\n")
        builder.append("我们将按照您同意的条款使用您的个人信息，以便为您提供服务。")

        binding.content.text = builder
        // LinkMovementMethod makes any clickable spans appended by ProtocolRender respond to taps.
        binding.content.movementMethod = LinkMovementMethod.getInstance()

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.agree.setOnClickListener {
            // Consent is saved before the dialog closes and before the callback runs, so the
            // callback already sees it set.
            Persistence.agreePrivatePolicy = true
            dismissAllowingStateLoss()
            agreeCallback?.invoke()
        }
    }
}
