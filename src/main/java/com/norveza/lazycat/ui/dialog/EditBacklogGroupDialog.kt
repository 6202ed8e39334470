/*
 * Edits a backlog group from a bottom-anchored dialog, starting with the name passed in through
 * arguments. Confirm trims the name, rejects an empty one with a toast and otherwise hands it to
 * the rename callback before dismissing. The remove button opens a nested delete dialog whose
 * yes-or-no choice about work records goes to the delete callback, after which this dialog closes
 * too. A text watcher keeps the clear button and the character counter in step with the field.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgEditBacklogGroupBinding
import com.norveza.lazycat.util.ToastMaker
import java.util.Locale

class EditBacklogGroupDialog : BaseDialog<DlgEditBacklogGroupBinding>() {
    private var changeNameCallback: ((name: String) -> Unit)? = null
    private var deleteCallback: ((deleteAllWorkRecords: Boolean) -> Unit)? = null

    override val gravity: Int = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirm.setOnClickListener {
            confirm()
        }
        binding.removeGroup.setOnClickListener {
            // The Boolean from the delete dialog is passed on unchanged, then this dialog is
            // dismissed as well.
            DeleteBacklogGroupDialog.getInstance {
                deleteCallback?.invoke(it)
                dismissAllowingStateLoss()
            }.show(childFragmentManager, "deleteBacklogGroupDialog")
        }
        binding.clear.setOnClickListener {
            // Clearing with null triggers the watcher, which hides the counter and the clear
            // button.
            binding.name.setText(null)
        }
        binding.name.setOnFocusChangeListener { _, hasFocus ->
            run {
                // The stroked background marks the focused field; the solid one is used otherwise.
                val bg = if (hasFocus) R.drawable.shape_round_8_stroke_2f2f2f
                else R.drawable.shape_round_8_solid_f6f7f7
                binding.nameLayout.setBackgroundResource(bg)
            }
        }
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.wordCount.isVisible =
                    binding.name.length() > 0
                binding.clear.isVisible =
                    binding.name.length() > 0
                // The 12 is only the label's limit; this code never cuts the name. E.g. 5
                // characters shows 5/12.
                binding.wordCount.text =
                    String.format(Locale.getDefault(), "%d/12", binding.name.length())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        val name = arguments?.getString(ARG_STR_TASK_GROUP_NAME) ?: ""
        // Added after the watcher is attached so the initial name updates the counter and clear
        // button; append also leaves the cursor at the end.
        binding.name.append(name)
    }

    private fun confirm() {
        val name = binding.name.text.toString().trim()
        if (name.isEmpty()) {
            ToastMaker.showLong("组名称不能为空")
            return
        }
        // The callback runs before dismissal, while the dialog is still attached.
        changeNameCallback?.invoke(name)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_STR_TASK_GROUP_NAME = "name"

        fun getInstance(
            name: String,
            changeNameCallback: (name: String) -> Unit,
            deleteCallback: (deleteAllWorkRecords: Boolean) -> Unit
        ): EditBacklogGroupDialog {
            val bundle = Bundle()
            bundle.putString(ARG_STR_TASK_GROUP_NAME, name)
            val dialog = EditBacklogGroupDialog()
            dialog.arguments = bundle
            dialog.changeNameCallback = changeNameCallback
            dialog.deleteCallback = deleteCallback
            return dialog
        }
    }
}
