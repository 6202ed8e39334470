/*
 * Shows a bottom dialog with wheel pickers that returns either one time of day or a start–end
 * range through callbacks. getInstance puts the given values into the arguments Bundle and keeps
 * the callbacks in fields. onViewCreated reads the values back with defaults, fills the pickers
 * and wires two tab labels that switch mode by changing which pickers hold hours and which hold
 * minutes. Confirm reads the selected strings, checks a range against the maximum duration,
 * invokes the matching callback and dismisses.
 */
package com.norveza.lazycat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.norveza.lazycat.databinding.DlgTimePicker2Binding
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.ToastMaker

class TimePickerDialog : BaseDialog<DlgTimePicker2Binding>() {

    companion object {
        private const val ARG_INT_START_HOUR = "startHour"
        private const val ARG_INT_START_MINUTE = "startMinute"
        private const val ARG_INT_END_HOUR = "endHour"
        private const val ARG_INT_END_MINUTE = "endMinute"
        private const val ARG_BOOL_USE_END_POINT = "useEndPoint"
        private const val ARG_INT_RANGE_MAX_DURATION_MINUTES = "rangeMaxDurationMinutes"

        /**
         * 选择时间点或时间范围
         * @param startHour 起始时
         * @param startMinute 起始分
         * @param endHour 结束时
         * @param endMinute 结束分
         * @param useEndPoint 选取时间点时是否默认选中结束时间（true为结束时间，false为起始时间）
         * @param rangeMaxDurationMinutes 最多仅支持选择的时间范围时长（选取时间范围时有效）
         * @param pointCallback 选择的时间点
         * @param rangeCallback 选择的时间范围
         */
        fun getInstance(
            startHour: Int?,
            startMinute : Int?,
            endHour: Int?,
            endMinute : Int?,
            useEndPoint: Boolean?,
            rangeMaxDurationMinutes: Int?,
            pointCallback: (hour: Int, minute: Int) -> Unit,
            rangeCallback: (startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) -> Unit
        ) = TimePickerDialog().also {
            // Each value is put only when non-null, so an omitted one leaves its key absent and
            // onViewCreated falls back to its default; leaving out either end value also keeps the
            // dialog in point mode when it opens.
            val args = Bundle()
            startHour?.let {
                args.putInt(ARG_INT_START_HOUR, it)
            }
            startMinute?.let {
                args.putInt(ARG_INT_START_MINUTE, it)
            }
            endHour?.let {
                args.putInt(ARG_INT_END_HOUR, it)
            }
            endMinute?.let {
                args.putInt(ARG_INT_END_MINUTE, it)
            }
            useEndPoint?.let {
                args.putBoolean(ARG_BOOL_USE_END_POINT, it)
            }
            rangeMaxDurationMinutes?.let {
                args.putInt(ARG_INT_RANGE_MAX_DURATION_MINUTES, it)
            }
            it.arguments = args
            // Callbacks are kept in fields rather than in the Bundle; only the confirm listener
            // reads them, through safe calls, so a null callback is simply skipped.
            it.pointCallback = pointCallback
            it.rangeCallback = rangeCallback
        }
    }

    private var pointCallback: ((hour: Int, minute: Int) -> Unit)? = null
    private var rangeCallback: ((startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) -> Unit)? =
        null

    /**
     * true means point mode, with one hour/minute pair taken from timePicker2 and timePicker3;
     * false means range mode, using all four pickers. Only the two tab listeners change it, and
     * the confirm listener reads it.
     */
    private var isSingleMode = true

    override val gravity: Int get() = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val startHour: Int =
            arguments?.getInt(ARG_INT_START_HOUR, 12) ?: 12
        val startMinute: Int =
            arguments?.getInt(ARG_INT_START_MINUTE, 0) ?: 0
        val endHour: Int =
            arguments?.getInt(ARG_INT_END_HOUR, 12) ?: 12
        val endMinute: Int =
            arguments?.getInt(ARG_INT_END_MINUTE, 0) ?: 0
        val useEndPoint: Boolean =
            arguments?.getBoolean(ARG_BOOL_USE_END_POINT, false) ?: false
        // Int.MAX_VALUE acts as "no limit", since no interval within one day can exceed it.
        val rangeMaxDurationMinutes: Int =
            arguments?.getInt(ARG_INT_RANGE_MAX_DURATION_MINUTES, Integer.MAX_VALUE)
                ?: Integer.MAX_VALUE

        // Zero-padded labels "00".."23" and "00".."59": position equals numeric value, so an hour
        // or minute serves directly as a select index and the selected text parses back with
        // toInt(), e.g. "07" → 7.
        val hourData = arrayListOf<String>()
        for (hour in 0 until 24) {
            hourData.add(if (hour < 10) "0${hour}" else hour.toString())
        }
        val minuteData = arrayListOf<String>()
        for (minute in 0 until 60) {
            minuteData.add(if (minute < 10) "0${minute}" else minute.toString())
        }

        // Point mode makes the outer pickers invisible, so they still take up layout space, and
        // removes the separator and spacers. The middle two pickers are reloaded as hour and
        // minute because range mode uses them for start minute and end hour.
        binding.timePoint.setOnClickListener {
            isSingleMode = true
            binding.timePoint.setTextColor(Color.parseColor("#1A1A1A"))
            binding.timeRange.setTextColor(Color.parseColor("#767676"))
            binding.timePoint.setTypeface(null, android.graphics.Typeface.BOLD)
            binding.timeRange.setTypeface(null, android.graphics.Typeface.NORMAL)
            binding.timePicker.isInvisible = true
            binding.timePicker4.isInvisible = true
            binding.rangeTimeSplit.isGone = true
            binding.timeLeftSpace.isGone = true
            binding.timeRightSpace.isGone = true
            binding.timePicker2.setData(hourData)
            binding.timePicker3.setData(minuteData)
            // useEndPoint picks whether the end pair or the start pair is preselected; it is read
            // only here, not in the initial setup below.
            if (!useEndPoint) {
                binding.timePicker2.setSelectIndex(startHour)
                binding.timePicker3.setSelectIndex(startMinute)
            }else{
                binding.timePicker2.setSelectIndex(endHour)
                binding.timePicker3.setSelectIndex(endMinute)
            }
        }

        // In range mode the order is timePicker start hour, timePicker2 start minute, timePicker3
        // end hour, timePicker4 end minute; all four are reloaded and preselected from the
        // arguments on every tap.
        binding.timeRange.setOnClickListener {
            isSingleMode = false
            binding.timeRange.setTextColor(Color.parseColor("#1A1A1A"))
            binding.timePoint.setTextColor(Color.parseColor("#767676"))
            binding.timeRange.setTypeface(null, android.graphics.Typeface.BOLD)
            binding.timePoint.setTypeface(null, android.graphics.Typeface.NORMAL)
            binding.timePicker.isVisible = true
            binding.timePicker4.isVisible = true
            binding.rangeTimeSplit.isVisible = true
            binding.timeLeftSpace.isVisible = true
            binding.timeRightSpace.isVisible = true
            binding.timePicker.setData(hourData)
            binding.timePicker2.setData(minuteData)
            binding.timePicker3.setData(hourData)
            binding.timePicker4.setData(minuteData)
            binding.timePicker.setSelectIndex(startHour)
            binding.timePicker2.setSelectIndex(startMinute)
            binding.timePicker3.setSelectIndex(endHour)
            binding.timePicker4.setSelectIndex(endMinute)
        }

        // The initial layout is point mode; isSingleMode still holds its initial true here, so the
        // start pair goes into the middle pickers.
        binding.timePicker2.setData(hourData)
        binding.timePicker3.setData(minuteData)
        if (isSingleMode) {
            binding.timePicker2.setSelectIndex(startHour)
            binding.timePicker3.setSelectIndex(startMinute)
        } else {
            binding.timePicker.setSelectIndex(startHour)
            binding.timePicker2.setSelectIndex(startMinute)
            binding.timePicker3.setSelectIndex(endHour)
            binding.timePicker4.setSelectIndex(endMinute)
        }

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            if (isSingleMode) {
                val hour = binding.timePicker2.getSelectedItem().toInt()
                val minute = binding.timePicker3.getSelectedItem().toInt()
                pointCallback?.invoke(hour, minute)
            } else {
                val hourStart = binding.timePicker.getSelectedItem().toInt()
                val minuteStart = binding.timePicker2.getSelectedItem().toInt()
                val hourEnd = binding.timePicker3.getSelectedItem().toInt()
                val minuteEnd = binding.timePicker4.getSelectedItem().toInt()
                // Interval in minutes, e.g. 08:30 to 10:15 gives (10-8)*60 + (15-30) = 105; it is
                // compared only against the upper limit.
                val minutesOfInterval = (hourEnd - hourStart) * 60 + (minuteEnd - minuteStart)//分钟数
                // Over the limit, a toast shows the limit as hours and minutes, and the return
                // skips both the callback and the dismissal, so the dialog stays open for
                // correction.
                if (minutesOfInterval > rangeMaxDurationMinutes) {
                    ToastMaker.showLong("最多仅支持${TimeUtil.minutesToHoursMinutesFormat(rangeMaxDurationMinutes)}")
                    return@setOnClickListener
                }
                rangeCallback?.invoke(hourStart, minuteStart, hourEnd, minuteEnd)
            }
            dismissAllowingStateLoss()
        }

        // 传入了结束时间时，默认切换到时间范围模式
        if (arguments?.containsKey(ARG_INT_END_HOUR) == true && arguments?.containsKey(
                ARG_INT_END_MINUTE
            ) == true
        ) {
            // When both end values were given, the dialog switches to range mode by clicking the
            // tab after 100 ms. That runs the range listener and its preselection, replacing the
            // point setup above.
            binding.timeRange.postDelayed({
                binding.timeRange.performClick()
            }, 100)
        }
    }
}
