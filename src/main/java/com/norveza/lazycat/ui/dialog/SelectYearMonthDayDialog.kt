/*
 * Lets the user pick a date on three wheels for year, month and day, opens them at the date passed
 * to getInstance, and returns the pick through its callback on confirm. onViewCreated writes the
 * passed year, month and day into selectedCalendar, which then sets each wheel's starting index
 * and the length of the day list. On confirm, the same calendar is reused to find the length of
 * the chosen month.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norveza.lazycat.databinding.DlgSelectYearMonthDayBinding
import java.util.Calendar

class SelectYearMonthDayDialog : BaseBottomDialog<DlgSelectYearMonthDayBinding>() {

    private val selectedCalendar: Calendar = Calendar.getInstance()
    /**
     * getInstance always puts all three keys, so the current-date fallback in these lazy values
     * applies only when arguments is null; a bundle that lacks a key would give 0.
     */
    private val oldYear by lazy { arguments?.getInt(ARG_INT_YEAR) ?: Calendar.getInstance().get(Calendar.YEAR) }
    private val oldMonth by lazy { arguments?.getInt(ARG_INT_MONTH) ?: Calendar.getInstance().get(Calendar.MONTH) }
    private val oldDay by lazy { arguments?.getInt(ARG_INT_DAY) ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH) }

    private var callback: (Int,Int,Int) -> Unit = {_,_,_ ->}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            val year = binding.year.selectedItem
            val month = binding.month.selectedItem
            val day = binding.day.selectedItem
            // The values are parsed from the wheel labels, so the month passed back is 1-based,
            // unlike the 0-based month taken in. The day wheel keeps the days of the month it
            // opened on, so a day past the chosen month's end becomes that month's last day.
            selectedCalendar.set(year.toInt(), month.toInt() - 1, 1)
            // For example, if day 31 is still on the wheel and February of a non-leap year is
            // chosen, lastDay is 28 and the callback gets 28.
            val lastDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            callback.invoke(year.toInt(), month.toInt(), day.toInt().coerceAtMost(lastDay))
            dismissAllowingStateLoss()
        }

        // These must run before any wheel is filled, because the indices and the day count below
        // are read from this calendar.
        selectedCalendar.set(Calendar.YEAR, oldYear)
        selectedCalendar.set(Calendar.MONTH, oldMonth)
        selectedCalendar.set(Calendar.DAY_OF_MONTH, oldDay)

        // the year wheel lists the current year and the five years before it
        val yearValues = mutableListOf<String>()
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        for (index in 0 until 6) {
            yearValues.add("${nowYear - 5 + index}")
        }
        binding.year.setData(yearValues)
        // The list starts five years before the current one, so a passed year two years back lands
        // at index 3.
        val yearIndex = selectedCalendar.get(Calendar.YEAR) - (nowYear - 5)
        binding.year.setSelectIndex(yearIndex)

        val monthValues = mutableListOf<String>()
        for (month in 1..12) {
            monthValues.add("$month")
        }
        binding.month.setData(monthValues)
        // Calendar.MONTH is 0-based and the labels 1 to 12 sit at indices 0 to 11, so month value
        // 1 (February) selects the label "2".
        binding.month.setSelectIndex(selectedCalendar.get(Calendar.MONTH))

        val dayValues = mutableListOf<String>()
        // The day list has as many labels as the opening month has days, for example 28 for
        // February in a non-leap year.
        val daySize = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..daySize) {
            dayValues.add("$day")
        }
        binding.day.setData(dayValues)
        // Subtract 1 because day 1 sits at index 0.
        binding.day.setSelectIndex(selectedCalendar.get(Calendar.DAY_OF_MONTH)-1)
    }

    companion object {

        private const val ARG_INT_YEAR = "year"
        private const val ARG_INT_MONTH = "month"
        private const val ARG_INT_DAY = "day"

        fun getInstance(
            year: Int,
            month: Int,
            day: Int,
            callback: (Int, Int, Int) -> Unit
        ): SelectYearMonthDayDialog {
            val args = bundleOf(
                ARG_INT_YEAR to year,
                ARG_INT_MONTH to month,
                ARG_INT_DAY to day
            )
            val dialog = SelectYearMonthDayDialog()
            dialog.callback = callback
            dialog.arguments = args
            return dialog
        }
    }
}
