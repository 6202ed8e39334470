/*
 * Bottom sheet with two actions on a backlog item. Each button runs the matching callback from
 * getInstance and then dismisses the sheet, so a null callback only closes it.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgBacklogDetailMenuBinding

class BacklogDetailMenuDialog : BaseBottomDialog<DlgBacklogDetailMenuBinding>() {

    private var deleteCallback: (() -> Unit)? = null
    private var abandonCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.abandon.setOnClickListener {
            abandonCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.delete.setOnClickListener {
            deleteCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The abandon callback comes first, then the delete one. Swapping the arguments swaps what
         * the buttons do.
         */
        fun getInstance(abandonCallback: () -> Unit, deleteCallback: () -> Unit) : BacklogDetailMenuDialog {
            val dialog = BacklogDetailMenuDialog()
            dialog.abandonCallback = abandonCallback
            dialog.deleteCallback = deleteCallback
            return dialog
        }
    }
}
