/*
 * Bottom-sheet dialog that picks a year and a month from two selector views and reports them
 * through a stored callback. getInstance puts the starting year and month into arguments and keeps
 * the callback in memory. onViewCreated fills the lists with the current year and the five before
 * it, and with months 1 to 12, then preselects from the arguments; confirm passes the selected
 * texts as integers and dismisses.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import com.norveza.lazycat.databinding.DlgSelectMonthBinding
import java.util.ArrayList
import java.util.Calendar

/**
 * 年月选择，年份为当年及前5年
 *
 */
class SelectMonthDialog : BaseBottomDialog<DlgSelectMonthBinding>() {
    private var callback: ((Int, Int) -> Unit)? = null

    private val oldYear by lazy {
        // Falls back to the current year only when arguments is null; a missing key in arguments
        // that do exist reads as 0.
        arguments?.getInt(ARG_INT_YEAR) ?: Calendar.getInstance()[Calendar.YEAR]
    }

    private val oldMonth by lazy {
        // The fallback is zero-based like Calendar.MONTH, matching how oldMonth is used as a list
        // index below.
        arguments?.getInt(ARG_INT_MONTH) ?: Calendar.getInstance()[Calendar.MONTH]
    }

    companion object {
        private const val ARG_INT_YEAR = "year"
        private const val ARG_INT_MONTH = "month"

        fun getInstance(
            oldYear: Int, oldMonth: Int, callback: (Int, Int) -> Unit
        ): SelectMonthDialog = SelectMonthDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_INT_YEAR, oldYear)
                putInt(ARG_INT_MONTH, oldMonth)
            }
            this.callback = callback
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            val year = binding.year.selectedItem
            val month = binding.month.selectedItem
            // The callback gets the displayed values, so the month arrives as 1 to 12.
            callback?.invoke(year.toInt(), month.toInt())
            dismissAllowingStateLoss()
        }

        val yearList = ArrayList<String>()
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        (0 until 6).forEach {
            // Index 0 is currentYear - 5 and index 5 is currentYear; an oldYear two years back
            // maps to index 3.
            yearList.add((currentYear - 5 + it).toString())
        }
        val monthList = ArrayList<String>()
        (1 until 13).forEach {
            monthList.add("$it")
        }

        binding.year.setData(yearList)
        // 年份列表从 currentYear - 5 开始
        binding.year.setSelectIndex(oldYear - (currentYear - 5))
        binding.month.setData(monthList)
        // oldMonth is a zero-based index here: 0 selects "1" and 11 selects "12".
        binding.month.setSelectIndex(oldMonth)
    }
}
