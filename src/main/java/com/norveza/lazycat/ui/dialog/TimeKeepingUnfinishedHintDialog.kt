/*
 * Asks the user to choose whether to stop. The stop button reports true and the other button
 * reports false to the caller's callback, and either one then closes the dialog.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgTimekeepingNoFinishHintBinding

class TimeKeepingUnfinishedHintDialog : BaseDialog<DlgTimekeepingNoFinishHintBinding>() {

    /**
     * Only getInstance assigns this. If the fragment is rebuilt by the system it stays null, and
     * the clicks then only dismiss.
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
        fun getInstance(callback: (stop: Boolean) -> Unit): TimeKeepingUnfinishedHintDialog {
            val dlg = TimeKeepingUnfinishedHintDialog()
            dlg.callback = callback
            return dlg
        }
    }
}
