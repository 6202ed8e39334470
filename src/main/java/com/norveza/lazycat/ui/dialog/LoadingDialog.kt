/*
 * Shows a loading dialog that the user cannot cancel, with an animated APNG image and a message
 * line. show and safeDismiss can be called from any thread, and both switch to the main thread
 * when needed. changeMessage only stores the text, and onViewCreated copies it into the view, so
 * it takes effect only if called before the view is built.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgLoadingBinding

class LoadingDialog : BaseDialog<DlgLoadingBinding>() {

    private var lastMessage = "加载中..."

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks closing by back press or outside tap, so the dialog closes only through
        // safeDismiss or another explicit dismiss.
        isCancelable = false

        val apngDrawable = APNGDrawable(ResourceStreamLoader(context, R.raw.loading))

        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this)
            .load(apngDrawable)
            .into(binding.loadingImage)

        binding.message.text = lastMessage
    }

    fun show(fragmentManager: FragmentManager) {
        if (ThreadUtils.isMainThread()) {
            show(fragmentManager, "loading")
        } else {
            ThreadUtils.runOnUiThread {
                show(fragmentManager, "loading")
            }
        }
    }

    fun safeDismiss() {
        if (ThreadUtils.isMainThread()) {
            dismissAllowingStateLoss()
        } else {
            ThreadUtils.runOnUiThread {
                dismissAllowingStateLoss()
            }
        }
    }

    fun changeMessage(message: String) {
        lastMessage = message
    }
}
