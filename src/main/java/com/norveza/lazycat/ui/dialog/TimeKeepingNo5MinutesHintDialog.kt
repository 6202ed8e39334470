/*
 * Two-button hint dialog that returns the user's choice through a callback: stop passes true, the
 * other button passes false, and both then dismiss the dialog.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgTimekeepingNo5MinutesBinding

class TimeKeepingNo5MinutesHintDialog : BaseDialog<DlgTimekeepingNo5MinutesBinding>() {

    /**
     * Set only by getInstance and not kept in arguments, so a system-recreated instance has a null
     * callback and its buttons just dismiss.
     */
    private var callback: ((stop: Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stop.setOnClickListener {
            callback?.invoke(true)
            dismissAllowingStateLoss()
        }

        binding.consume.setOnClickListener {
            callback?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun getInstance(callback: (stop: Boolean) -> Unit): TimeKeepingNo5MinutesHintDialog {
            val dlg = TimeKeepingNo5MinutesHintDialog()
            dlg.callback = callback
            return dlg
        }
    }
}
