/*
 * Shows a list of contact accounts. Tapping the wechat, qq, redBook or redBook2 entry copies that
 * view's displayed text and shows a toast, and close dismisses the dialog.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.norveza.lazycat.databinding.DlgContactUs2Binding
import com.norveza.lazycat.util.ToastMaker

class ContactUsDialog2 : BaseBottomDialog<DlgContactUs2Binding>() {
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.wechat.setOnClickListener {
            copyTextView(it as TextView)
        }
        binding.qq.setOnClickListener {
            copyTextView(it as TextView)
        }
        binding.redBook.setOnClickListener {
            copyTextView(it as TextView)
        }
        binding.redBook2.setOnClickListener {
            copyTextView(it as TextView)
        }
    }

    /**
     * Each listener casts the clicked view to TextView, so whatever text the view shows is exactly
     * what gets copied.
     */
    private fun copyTextView(tv: TextView) {
        ClipboardUtils.copyText(tv.text)
        ToastMaker.showShort("账号已复制")
    }
}
