/*
 * Collects a name for a new backlog group, passes the trimmed text to a callback set through
 * getInstance, and then closes. A text watcher keeps the clear button, the spacer beside it and
 * the character counter in step with the field. The soft keyboard is raised shortly after the view
 * is created.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.norveza.lazycat.databinding.DlgAddBacklogGroupBinding
import com.norveza.lazycat.util.ToastMaker
import java.util.Locale

class AddBacklogGroupDialog : BaseDialog<DlgAddBacklogGroupBinding>() {

    /**
     * Only getInstance sets this. If it is null, confirming still dismisses the dialog but sends
     * the name nowhere.
     */
    private var callback: ((content: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirm.setOnClickListener {
            // Trimming comes first, so a name made only of spaces counts as empty. It shows a
            // toast and keeps the dialog open.
            val content = binding.name.text.toString().trim()
            if (content.isEmpty()) {
                ToastMaker.showLong("名称不能为空")
            } else {
                callback?.invoke(content)
                dismissAllowingStateLoss()
            }
        }
        binding.clear.setOnClickListener {
            binding.name.setText(null)
        }
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // isBlank matches the trim in the confirm check. For "  " the clear button hides
                // even though the field holds two characters.
                binding.clear.visibility = if (binding.name.text.toString().isBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The spacer takes the clear button's place, so exactly one of the two is visible.
                binding.endSpace.visibility = if (binding.clear.visibility.let { v -> v == View.VISIBLE }) {
                    View.GONE
                } else View.VISIBLE
                // Counts raw characters including spaces, so "ab " shows 3/12.
                binding.wordCount.text =
                    String.format(
                        Locale.getDefault(),
                        "%d/12",
                        binding.name.length()
                    )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // 弹出软键盘
        binding.name.postDelayed({
            // Posted 100 ms later on the field's own queue rather than called at once.
            KeyboardUtils.showSoftInput(binding.name)
        }, 100)
    }

    companion object {
        fun getInstance(
            callback: (content: String) -> Unit
        ): AddBacklogGroupDialog {
            val dialog = AddBacklogGroupDialog()
            dialog.callback = callback
            return dialog
        }
    }
}
