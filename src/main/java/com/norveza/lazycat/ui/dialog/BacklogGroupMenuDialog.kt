/*
 * Bottom-anchored menu with edit and delete actions for a backlog group. Each button runs its
 * listener from getInstance and then dismisses, so a null listener just closes the menu.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.norveza.lazycat.databinding.DlgBacklogGroupMenuBinding

class BacklogGroupMenuDialog : BaseDialog<DlgBacklogGroupMenuBinding>() {

    private var onEditListener: (() -> Unit)? = null
    private var onDeleteListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edit.setOnClickListener {
            onEditListener?.invoke()
            dismissAllowingStateLoss()
        }
        binding.delete.setOnClickListener {
            onDeleteListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sets bottom placement directly on BaseDialog, the same override that BaseBottomDialog
     * provides.
     */
    override val gravity: Int get() = Gravity.BOTTOM

    companion object {
        fun getInstance(
            editListener: () -> Unit,
            deleteListener: () -> Unit
        ): BacklogGroupMenuDialog {
            val dialog = BacklogGroupMenuDialog()
            dialog.onEditListener = editListener
            dialog.onDeleteListener = deleteListener
            return dialog
        }
    }
}
