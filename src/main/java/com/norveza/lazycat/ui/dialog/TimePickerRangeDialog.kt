/*
 * Shows a bottom dialog with two date labels and four hour/minute pickers, and returns the chosen
 * start and end times through a callback. getInstance puts both dates, in milliseconds, into the
 * arguments and keeps the callback in a field. onViewCreated wires cancel and confirm, formats the
 * dates as labels and fills the pickers. Only hours and minutes reach the callback; the dates are
 * shown, not returned.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.norveza.lazycat.databinding.DlgTimePickerRangeTargetDateBinding

class TimePickerRangeDialog : BaseDialog<DlgTimePickerRangeTargetDateBinding>() {
    companion object {
        fun getInstance(
            startDateInMillis: Long,
            endDateInMillis: Long,
            callback: (startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) -> Unit
        ) = TimePickerRangeDialog().also {
            val args = Bundle()
            args.putLong("startDateInMillis", startDateInMillis)
            args.putLong("endDateInMillis", endDateInMillis)
            it.arguments = args
            it.callback = callback
        }
    }

    override val gravity: Int get() = Gravity.BOTTOM

    private var callback: ((startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) -> Unit)? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Picker order is start hour, start minute, end hour, end minute; the labels are
        // zero-padded, so toInt() yields the number, e.g. "09" → 9. No duration or order check is
        // made.
        binding.confirm.setOnClickListener {
            val hourStart = binding.timePicker.getSelectedItem().toInt()
            val minuteStart = binding.timePicker2.getSelectedItem().toInt()
            val hourEnd = binding.timePicker3.getSelectedItem().toInt()
            val minuteEnd = binding.timePicker4.getSelectedItem().toInt()

            callback?.invoke(hourStart, minuteStart, hourEnd, minuteEnd)
            dismissAllowingStateLoss()
        }

        // A missing argument yields 0L, which is formatted as the epoch date in the device's time
        // zone.
        val startDateInMillis = arguments?.getLong("startDateInMillis") ?: 0L
        val endDateInMillis = arguments?.getLong("endDateInMillis") ?: 0L

        binding.startDate.text = TimeUtils.millis2String(startDateInMillis, "MM月dd")
        binding.endDate.text = TimeUtils.millis2String(endDateInMillis, "MM月dd")

        val hourData = arrayListOf<String>()
        for (hour in 0 until 24) {
            hourData.add(if (hour < 10) "0${hour}" else hour.toString())
        }
        val minuteData = arrayListOf<String>()
        for (minute in 0 until 60) {
            minuteData.add(if (minute < 10) "0${minute}" else minute.toString())
        }
        // No initial selection is set here, unlike the point/range dialog.
        binding.timePicker.setData(hourData)
        binding.timePicker2.setData(minuteData)
        binding.timePicker3.setData(hourData)
        binding.timePicker4.setData(minuteData)
    }
}
