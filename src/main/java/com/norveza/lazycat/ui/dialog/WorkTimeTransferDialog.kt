/*
 * Dialog for moving work time either to an existing backlog entry, passed on as a Long id, or to a
 * new one named in a text field. A radio group decides which input is shown, and commit checks
 * that input before calling the matching callback set by getInstance and dismissing.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgWorkTimeTransferBinding
import com.norveza.lazycat.util.ToastMaker

class WorkTimeTransferDialog : BaseDialog<DlgWorkTimeTransferBinding>() {

    companion object {

        /**
         * Callbacks are stored only in fields, so a copy the system recreates has them null and
         * its commit just dismisses.
         */
        fun getInstance(
            selectOldListener: (Long) -> Unit,
            selectNewListener: (String) -> Unit
        ): WorkTimeTransferDialog {
            val dlg = WorkTimeTransferDialog()
            dlg.transfer2OldListener = selectOldListener
            dlg.transfer2NewListener = selectNewListener
            return dlg
        }
    }

    private var transfer2NewListener: ((String) -> Unit)? = null
    private var transfer2OldListener: ((Long) -> Unit)? = null

    /**
     * -1L means no existing backlog is chosen, and commit refuses the old-backlog branch while it
     * holds this value.
     */
    private var selectedOldBacklogId: Long = -1L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows exactly one of the two inputs, and any other checked id leaves visibility
        // unchanged.
        binding.transferType.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.transfer2new) {
                binding.oldBacklog.isVisible = false
                binding.newBacklogName.isVisible = true
            } else if (checkedId == R.id.transfer2old) {
                binding.oldBacklog.isVisible = true
                binding.newBacklogName.isVisible = false
            }
        }

        binding.oldBacklog.setOnClickListener {
        }

        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }

        binding.commit.setOnClickListener {
            // Decides by the checked radio; if neither is checked, no callback runs but the dialog
            // still dismisses.
            if (binding.transfer2old.isChecked) {
                if (selectedOldBacklogId == -1L) {
                    ToastMaker.showLong("\u8bf7\u5148\u9009\u62e9\u5f85\u529e")
                    // Returning here skips the dismiss, so the dialog stays open for correction.
                    return@setOnClickListener
                }
                transfer2OldListener?.invoke(selectedOldBacklogId)
            } else if (binding.transfer2new.isChecked) {
                // Trimmed, so a name made only of spaces counts as empty.
                val backlogName = binding.newBacklogName.text.toString().trim()
                if (backlogName.isEmpty()) {
                    ToastMaker.showLong("\u8bf7\u5148\u8f93\u5165\u65b0\u5f85\u529e\u540d\u79f0")
                    return@setOnClickListener
                }
                transfer2NewListener?.invoke(backlogName)
            }
            dismissAllowingStateLoss()
        }
    }

}
