/*
 * Asks for one line of text with a title, an optional starting value and an optional length limit,
 * all read from arguments. Confirm trims the input, rejects an empty result with a toast and
 * passes it to the callback before dismissing. If a limit is set, a LengthFilter is added to the
 * field's existing filters and a counter shows the length against it. The soft keyboard is
 * requested shortly after the view is created.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.norveza.lazycat.databinding.DlgCommonInputBinding
import com.norveza.lazycat.util.ToastMaker
import java.util.Locale

class InputTextDialog : BaseDialog<DlgCommonInputBinding>() {
    private var callback: ((name: String) -> Unit)? = null
    /**
     * Lazy so the arguments are read on first use; MAX_LENGTH_NO_LIMIT (-1) means no filter and no
     * counter.
     */
    private val maxLength by lazy {
        arguments?.getInt(ARG_INT_MAX_LENGTH, MAX_LENGTH_NO_LIMIT) ?: MAX_LENGTH_NO_LIMIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = arguments?.getString(ARG_STR_TITLE) ?: ""
        val content = arguments?.getString(ARG_STR_CONTENT)
        if (content != null) {
            // Appended before the length filter and the watcher are installed, so it is not cut to
            // maxLength and does not update the counter or clear button.
            binding.content.append(content)
        }
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.close.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirm.setOnClickListener {
            val input = binding.content.text.toString().trim()
            if (input.isEmpty()) {
                ToastMaker.showLong("内容不能为空")
                return@setOnClickListener
            }
            callback?.invoke(input)
            dismissAllowingStateLoss()
        }
        binding.clear.setOnClickListener {
            binding.content.setText(null)
        }
        // Copies the current filters so the length filter is added next to them rather than
        // replacing them.
        val filters = binding.content.filters.toMutableList()
        if (maxLength != MAX_LENGTH_NO_LIMIT) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        binding.content.filters = filters.toTypedArray()
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses isNotBlank, so text made only of spaces hides the clear button.
                binding.clear.isVisible =
                    binding.content.text.toString().isNotBlank()
                if (maxLength != MAX_LENGTH_NO_LIMIT) {
                    binding.wordCount.isVisible =
                        binding.content.text.toString().isNotBlank()
                    binding.wordCount.text =
                        String.format(Locale.getDefault(), "%d/$maxLength", binding.content.length())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Delayed by 100 ms so the keyboard request runs after onViewCreated returns instead of
        // during it.
        binding.content.postDelayed({
            KeyboardUtils.showSoftInput(binding.content)
        }, 100)
    }

    companion object {
        /**
         * Any other value passed as maxLength, including 0, is used as a real limit.
         */
        const val MAX_LENGTH_NO_LIMIT = -1
        const val ARG_STR_TITLE = "title"
        const val ARG_STR_CONTENT = "content"
        const val ARG_INT_MAX_LENGTH = "maxLength"

        fun getInstance(
            title: String,
            content: String,
            maxLength: Int,
            callback: (input: String) -> Unit
        ): InputTextDialog {
            val bundle = Bundle()
            bundle.putString(ARG_STR_TITLE, title)
            bundle.putString(ARG_STR_CONTENT, content)
            bundle.putInt(ARG_INT_MAX_LENGTH, maxLength)
            val dialog = InputTextDialog()
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }
}
