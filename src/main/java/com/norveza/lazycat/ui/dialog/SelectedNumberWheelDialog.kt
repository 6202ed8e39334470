/*
 * Shows a single wheel of strings with a title and a label on each side, and hands the picked
 * string to the callback given to getInstance when confirm is tapped. getInstance packs all
 * display data into the arguments under the public ARG_ keys. onViewCreated reads them back to
 * fill the views and set the starting index. Unlike the other pickers, it extends BaseDialog and
 * asks for bottom gravity itself.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.norveza.lazycat.databinding.DlgSelectedNumberWheelBinding

class SelectedNumberWheelDialog : BaseDialog<DlgSelectedNumberWheelBinding>() {

    private var callback: (String) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // The callback receives the wheel's string itself, not its index, so callers parse it
            // if they need a number.
            val selectedValue = binding.wheel.selectedItem
            callback.invoke(selectedValue)
            dismissAllowingStateLoss()
        }

        val title = arguments?.getString(ARG_STR_TITLE)
        val leftLabel = arguments?.getString(ARG_STR_LEFT_LABEL)
        val rightLabel = arguments?.getString(ARG_STR_RIGHT_LABEL)
        // A missing bundle or key starts the wheel at index 0, and a missing list leaves it empty.
        val selectedIndex = arguments?.getInt(ARG_INT_SELECTED_INDEX, 0) ?: 0
        val values = arguments?.getStringArrayList(ARG_LIST_STR_VALUES) ?: arrayListOf()
        binding.title.setText(title)
        binding.leftLabel.setText(leftLabel)
        binding.rightLabel.setText(rightLabel)
        binding.wheel.setData(values)
        binding.wheel.setSelectIndex(selectedIndex)
    }

    /**
     * Returns Gravity.BOTTOM for the gravity property that BaseDialog declares.
     */
    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    companion object {
        const val ARG_STR_TITLE = "title"
        const val ARG_STR_LEFT_LABEL = "leftLabel"
        const val ARG_STR_RIGHT_LABEL = "rightLabel"
        const val ARG_INT_SELECTED_INDEX = "selectedIndex"
        const val ARG_LIST_STR_VALUES = "valueList"

        fun getInstance(
            title: String,
            leftLabel: String,
            rightLabel: String,
            selectedIndex: Int,
            valueList : ArrayList<String>,
            callback: (String) -> Unit
        ): SelectedNumberWheelDialog {
            val args = bundleOf(
                ARG_STR_TITLE to title,
                ARG_STR_LEFT_LABEL to leftLabel,
                ARG_STR_RIGHT_LABEL to rightLabel,
                ARG_INT_SELECTED_INDEX to selectedIndex,
                ARG_LIST_STR_VALUES to valueList
            )
            val dialog = SelectedNumberWheelDialog()
            dialog.arguments = args
            dialog.callback = callback
            return dialog
        }
    }
}
