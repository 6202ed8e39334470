/*
 * A bottom-anchored dialog for picking a date setting: either one day or a multi-day range on a
 * swipeable month calendar, plus an optional time, reminders and a repeat rule. The result goes
 * back through the callback as a DateSetting. getInstance puts the old setting in the arguments
 * and the callback in a field. onViewCreated restores that setting into fields and views before it
 * attaches any listener. The mode radio group decides which fields apply: selectedCalendar and
 * singleDayTimeRange in single-day mode, startCalendar, endCalendar and multiDayTimeRange in
 * multi-day mode. Each refresh method updates both the shown text and its backing field, so the
 * views and the values built on confirm stay in step.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.TimeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.BaseBindingAdapter
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.adapter.DayOfWeekAdapter
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.TimeRange
import com.norveza.lazycat.databinding.DlgSelDateByCalendarBinding
import com.norveza.lazycat.databinding.ItemCalendarBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.util.CalendarUtil
import java.util.Calendar
import java.util.Locale

class DateSettingsDialog : BaseDialog<DlgSelDateByCalendarBinding>() {

    companion object {
        /**
         * Bundle key for the old DateSetting, stored as a Serializable and read back in
         * initOldDateSetting.
         */
        private const val ARG_SER_OLD_DATE_SETTING = "oldDateSetting"

        /**
         * @param bean 旧日期设置
         */
        fun getInstance(
            bean: DateSetting, callback: (item: DateSetting?) -> Unit
        ): DateSettingsDialog {
            // The callback is set on the instance itself, while the old setting travels in the
            // arguments bundle.
            return DateSettingsDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_SER_OLD_DATE_SETTING, bean)
                arguments = bundle
                this.callback = callback
            }
        }
    }

    /**
     * Invoked with null when the user clears, or with the newly built DateSetting on confirm; the
     * dialog dismisses itself after either call.
     */
    private var callback: ((item: DateSetting?) -> Unit)? = null

    /**
     * Kept so initDayOfMonth can unregister the previous callback before registering a new one,
     * which keeps page handlers from piling up each time back2Today is tapped.
     */
    private var pageChangedCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Each mode keeps its own time range, so switching modes does not lose the other mode's time.
     * Confirm and refreshTimeLayout pick one by the current mode.
     */
    var singleDayTimeRange: TimeRange? = null
    var multiDayTimeRange: TimeRange? = null
    private var repeatSize: RepeatSize? = null

    /**
     * Reminder offsets in minutes before the start, for example 0 for on time or 1440 for one day
     * ahead; refreshRemind rewrites this list.
     */
    private val selectedRemind = ArrayList<Int>()

    /**
     * Selected day in single-day mode, which starts as now. It is also the anchor date for the
     * repeat name and for marking repeat days on the calendar.
     */
    val selectedCalendar: Calendar = Calendar.getInstance()

    /**
     * A start with a null end means one day was tapped and the next tap will close the range; both
     * null means no range yet.
     */
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null

    override val gravity: Int
        get() = Gravity.BOTTOM

    /**
     * Lazy so that one adapter instance is shared by initDayOfMonth, the page callback and the
     * repeat listeners that redraw the calendar.
     */
    private val calendarPageAdapter by lazy {
        genPageAdapter()
    }

    /**
     * Returns early and keeps the defaults when there is no old setting. A set selectedTimeMs
     * takes precedence over a start/end pair. A time range is restored only when both start hour
     * and minute are present; otherwise the entry stays whole-day.
     */
    private fun initOldDateSetting() {
        val oldDateSetting =
            arguments?.getSerializable(ARG_SER_OLD_DATE_SETTING) as? DateSetting ?: return
        if (oldDateSetting.selectedTimeMs != null) {
            selectedCalendar.timeInMillis = oldDateSetting.selectedTimeMs!!
            // 这里有可能是整天的，需要判断一下
            if (oldDateSetting.startHour != null && oldDateSetting.startMinute != null) {
                // 单天模式
                singleDayTimeRange = TimeRange(
                    oldDateSetting.startHour!!, oldDateSetting.startMinute!!,
                    oldDateSetting.endHour, oldDateSetting.endMinute
                )
            }
        } else if (oldDateSetting.startTimeMs != null && oldDateSetting.endTimeMs != null) {
            // 多天模式
            binding.durationType.check(R.id.multiDay)

            // The mode was switched above before onViewCreated attaches the checked-change
            // listener, so no VIP check runs and the default range is not applied; the calendars
            // are filled from the old values here instead.
            startCalendar = Calendar.getInstance()
            startCalendar!!.timeInMillis = oldDateSetting.startTimeMs!!
            endCalendar = Calendar.getInstance()
            endCalendar!!.timeInMillis = oldDateSetting.endTimeMs!!

            if (oldDateSetting.startHour != null && oldDateSetting.startMinute != null) {
                multiDayTimeRange = TimeRange(
                    oldDateSetting.startHour!!, oldDateSetting.startMinute!!,
                    oldDateSetting.endHour, oldDateSetting.endMinute
                )
            }
            // 多天模式没有重复
            binding.repeatLayout.visibility = View.GONE
        }
        // Runs after the mode is settled, because refreshTimeLayout reads the mode to choose which
        // range to show.
        refreshTimeLayout()

        refreshRemindByMinutesList(oldDateSetting.startBeforeRemind)

        // A null repeatSize shows "无" and leaves the field null.
        refreshRepeat(oldDateSetting.repeatSize)
    }

    /**
     * The radio group is the only record of the mode, so every mode check reads it directly.
     */
    private fun isSingleDayMode() = binding.durationType.checkedRadioButtonId == R.id.singleDay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the listeners below are attached, so that restoring multi-day mode does
        // not go through the VIP check.
        initOldDateSetting()

        binding.clear.setOnClickListener {
            callback?.invoke(null)
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            // A multi-day result carries no single selected time. A range with no end yet ends on
            // its start day.
            val selectedTimeMs = if (!isSingleDayMode()) {
                null
            } else {
                selectedCalendar.timeInMillis
            }
            val startTimeMs = startCalendar?.timeInMillis
            val endTimeMs = endCalendar?.timeInMillis ?: startTimeMs
            val timeRange = if (isSingleDayMode()) {
                singleDayTimeRange
            } else {
                multiDayTimeRange
            }
            // Multi-day results never carry a repeat, which matches the repeat row being hidden in
            // that mode.
            if (!isSingleDayMode()) {
                repeatSize = null
            }
            val selectedItem = DateSetting(
                selectedTimeMs,
                startTimeMs,
                endTimeMs,
                timeRange?.startHour,
                timeRange?.startMinute,
                timeRange?.endHour,
                timeRange?.endMinute,
                selectedRemind,
                repeatSize
            )
            callback?.invoke(selectedItem)
            dismissAllowingStateLoss()
        }

        // Switching to single-day drops the range, so a later switch back to multi-day starts
        // again from the today-to-tomorrow default.
        binding.durationType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.singleDay) {
                binding.repeatLayout.visibility = View.VISIBLE

                startCalendar = null
                endCalendar = null
            } else if (checkedId == R.id.multiDay) {
                // For non-VIP users, check(singleDay) fires this listener again as a single-day
                // change, which clears the range and redraws. Then the VIP page opens for
                // logged-in users or the login page otherwise, and the return skips the multi-day
                // setup.
                if (!UserInstance.isVip()) {
                    binding.durationType.check(R.id.singleDay)
                    if (UserInstance.isLogin()) {
                        VipActivity.startActivity(requireContext(), "日期选择器-跨天")
                    } else {
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    return@setOnCheckedChangeListener
                }
                binding.repeatLayout.visibility = View.GONE

                // The default range runs from now to the same time tomorrow, and it is applied
                // only when no start exists yet.
                if (startCalendar == null) {
                    startCalendar = Calendar.getInstance()
                    endCalendar = Calendar.getInstance()
                    endCalendar!!.add(Calendar.DATE, 1)
                }
            }

            refreshTimeLayout()

            // Rebinds the month pages so the day highlights follow the new mode's selection.
            binding.viewPager.adapter?.notifyDataSetChanged()
        }

        // The indicator clears the time of the current mode only; the other mode's range is kept.
        binding.timeIndicator.setOnClickListener {
            if (isSingleDayMode()) {
                singleDayTimeRange = null
            } else {
                multiDayTimeRange = null
            }
            refreshTimeLayout()
        }
        binding.remindIndicator.setOnClickListener {
            refreshRemind(emptyList())
        }
        // Clearing the repeat also redraws the calendar so the repeat marks on days disappear.
        binding.repeatIndicator.setOnClickListener {
            refreshRepeat(null)
            calendarPageAdapter.notifyDataSetChanged()
        }

        binding.timeLayout.setOnClickListener {
            if (isSingleDayMode()) {
                // The point callback stores a start-only range and the range callback stores start
                // and end. Each one redraws the time row.
                TimePickerDialog.getInstance(
                    singleDayTimeRange?.startHour,
                    singleDayTimeRange?.startMinute,
                    singleDayTimeRange?.endHour,
                    singleDayTimeRange?.endMinute,
                    false,
                    null,
                    pointCallback = { startHour, startMinute ->
                        singleDayTimeRange = TimeRange(startHour, startMinute)
                        refreshTimeLayout()
                    },
                    rangeCallback = { startHour, startMinute, endHour, endMinute ->
                        singleDayTimeRange = TimeRange(startHour, startMinute, endHour, endMinute)
                        refreshTimeLayout()
                    }
                ).show(childFragmentManager, "timePickerDialog")
            } else {
                // Null ends fall back to now and now plus 86,400,000 ms (one day), the same
                // fallbacks that refreshTimeLayout uses for display.
                TimePickerRangeDialog.getInstance(
                    startDateInMillis = startCalendar?.timeInMillis
                        ?: Calendar.getInstance().timeInMillis,
                    endDateInMillis = endCalendar?.timeInMillis
                        ?: (Calendar.getInstance().timeInMillis + 1000 * 60 * 60 * 24),
                    callback = { startHour, startMinute, endHour, endMinute ->
                        multiDayTimeRange = TimeRange(startHour, startMinute, endHour, endMinute)

                        refreshTimeLayout()
                    }
                ).show(childFragmentManager, "timePickerRangeDialog")
            }
        }

        binding.remindLayout.setOnClickListener {
            // 检查通知权限开关
            val context = context ?: return@setOnClickListener
            // When showIfNeed returns false, the reminder picker is not opened.
            if (!NeedNotifyPermissionDialog.showIfNeed(context, childFragmentManager)) {
                return@setOnClickListener
            }

            // isTimeBound is true when the current mode has a time range, so the picker knows
            // whether the entry has a time of day.
            RemindSettingsDialog.getInstance(
                isTimeBound = if (isSingleDayMode()) {
                    singleDayTimeRange != null
                } else {
                    multiDayTimeRange != null
                },
                curRemindMinutes = selectedRemind,
                callback = {
                    refreshRemind(it)
                },
            ).show(childFragmentManager, "reminderDialog")
        }

        binding.repeatLayout.setOnClickListener {
            // The repeat rule is anchored at selectedCalendar, the same date refreshRepeat uses
            // for its name and refreshCalendarDayList uses for its marks.
            RepeatSettingsDialog.getInstance(
                dateTime = selectedCalendar.timeInMillis,
                oldRepeat = repeatSize,
                callback = {
                    refreshRepeat(it)
                    calendarPageAdapter.notifyDataSetChanged()
                }
            ).show(childFragmentManager, "repeat")
        }

        // Captured once, so back2Today shows the month in which the dialog was opened.
        val today = Calendar.getInstance()
        refreshYearAndMonthView(
            today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1
        )

        initDayOfWeek()

        initDayOfMonth()

        // Rebuilds the pager around offset 0, which returns it to the current month.
        binding.back2Today.setOnClickListener {
            initDayOfMonth()

            binding.back2Today.visibility = View.GONE

            refreshYearAndMonthView(
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1
            )
        }
    }

    /**
     * Null shows "无" in grey with an arrow. Otherwise it shows the rule's name for the selected
     * date in dark text with a delete cross. The field is written last, so the view and the value
     * stay in step.
     */
    private fun refreshRepeat(repeat: RepeatSize?) {
        if (repeat == null) {
            binding.repeatName.text = "无"
            binding.repeatName.setTextColor(Color.parseColor("#767676"))
            binding.repeatIndicator.setImageResource(R.drawable.right_arrow_small3)
        } else {
            binding.repeatName.text = repeat.getName(selectedCalendar.timeInMillis)
            binding.repeatName.setTextColor(Color.parseColor("#1A1A1A"))
            binding.repeatIndicator.setImageResource(R.drawable.delete_cross)
        }
        repeatSize = repeat
    }

    /**
     * Maps minutes to titles, for example 0 to "准时", 1440 to "提前1天" and 30 to "提前30分钟". A null
     * list becomes empty, which shows "无".
     */
    private fun refreshRemindByMinutesList(selectedMinutesList: List<Int>?) {
        val remindBeanList = selectedMinutesList?.map {
            val title = when (it) {
                0 -> "准时"
                1440 -> "提前1天"
                else -> "提前${it}分钟"
            }
            RemindBean(title, it)
        } ?: mutableListOf()
        refreshRemind(remindBeanList)
    }

    /**
     * Rebuilds selectedRemind from the items. For [0, 1440] the text is "准时，提前1天": each title gets
     * a full-width comma, and the last one is removed. This branch only runs with at least one
     * item, so there is always a trailing comma to remove.
     */
    private fun refreshRemind(remindBeanList: List<RemindBean>) {
        if (remindBeanList.isEmpty()) {
            binding.remind.text = "无"
            binding.remind.setTextColor(Color.parseColor("#767676"))
            selectedRemind.clear()
            binding.remindIndicator.setImageResource(R.drawable.right_arrow_small3)
        } else {
            val sb = StringBuilder()
            selectedRemind.clear()
            remindBeanList.forEach {
                sb.append(it.title).append("，")
                selectedRemind.add(it.minute)
            }
            sb.deleteCharAt(sb.length - 1)
            binding.remind.text = sb.toString()
            binding.remind.setTextColor(Color.parseColor("#1A1A1A"))
            binding.remindIndicator.setImageResource(R.drawable.delete_cross)
        }
    }

    /**
     * Single-day shows "HH:mm" or "HH:mm - HH:mm", depending on whether the range has an end.
     * Multi-day shows "MM月dd日 HH:mm~MM月dd日 HH:mm". With no range, both modes show "无" with an
     * arrow icon.
     */
    fun refreshTimeLayout() {
        if (isSingleDayMode()) {
            val range = singleDayTimeRange
            if (range != null) {
                val startHour = range.startHour
                val startMinute = range.startMinute
                val endHour = range.endHour
                val endMinute = range.endMinute
                binding.time.text = if (endHour != null && endMinute != null) {
                    String.format(
                        Locale.getDefault(),
                        "%s:%s - %s:%s",
                        startHour.formatDoubleNumber(),
                        startMinute.formatDoubleNumber(),
                        endHour.formatDoubleNumber(),
                        endMinute.formatDoubleNumber(),
                    )
                } else {
                    String.format(
                        Locale.getDefault(),
                        "%s:%s",
                        startHour.formatDoubleNumber(), startMinute.formatDoubleNumber(),
                    )
                }

                binding.time.setTextColor(Color.parseColor("#1A1A1A"))
                binding.timeIndicator.setImageResource(R.drawable.delete_cross)
            } else {
                binding.time.text = "无"
                binding.time.setTextColor(Color.parseColor("#767676"))
                binding.timeIndicator.setImageResource(R.drawable.right_arrow_small3)
            }
        } else {
            val range = multiDayTimeRange
            val endHour = range?.endHour
            val endMinute = range?.endMinute
            // A multi-day range without an end hour and minute is shown as "无", the same as no
            // range.
            if (range != null && endHour != null && endMinute != null) {
                // Missing ends fall back to now and now plus one day, matching the defaults used
                // by the range picker.
                val startTimeMs =
                    startCalendar?.timeInMillis ?: Calendar.getInstance().timeInMillis
                val endTimeMs = endCalendar?.timeInMillis
                    ?: (Calendar.getInstance().timeInMillis + 1000 * 60 * 60 * 24)
                val startTimeStr = TimeUtils.millis2String(
                    startTimeMs, "MM月dd日"
                )
                val endTimeStr = TimeUtils.millis2String(
                    endTimeMs, "MM月dd日"
                )
                val startHour = range.startHour
                val startMinute = range.startMinute
                binding.time.text = String.format(
                    Locale.getDefault(),
                    "%s %s:%s~%s %s:%s",
                    startTimeStr,
                    startHour.formatDoubleNumber(),
                    startMinute.formatDoubleNumber(),
                    endTimeStr,
                    endHour.formatDoubleNumber(),
                    endMinute.formatDoubleNumber(),
                )

                binding.time.setTextColor(Color.parseColor("#1A1A1A"))
                binding.timeIndicator.setImageResource(R.drawable.delete_cross)
            } else {
                binding.time.text = "无"
                binding.time.setTextColor(Color.parseColor("#767676"))
                binding.timeIndicator.setImageResource(R.drawable.right_arrow_small3)
            }
        }
    }

    /**
     * Pads single digits to two places, so 5 becomes "05" while 12 stays "12".
     */
    private fun Int.formatDoubleNumber(): String {
        return if (this < 10) {
            "0$this"
        } else {
            this.toString()
        }
    }

    /**
     * The month is 1-based, which is why callers add 1 to Calendar.MONTH.
     */
    fun refreshYearAndMonthView(year: Int, month: Int) {
        binding.selectedDate.text = String.format(Locale.getDefault(), "%d年%d月", year, month)
    }

    private fun initDayOfWeek() {
        DayOfWeekAdapter().let {
            // The week header starts on Sunday.
            it.setList(arrayListOf("日", "一", "二", "三", "四", "五", "六"))
            binding.weekList.adapter = it
        }
    }

    /**
     * Each page's item is a month offset from the current month. For example, item -1 binds last
     * month's days by adding -1 month to now.
     */
    private fun genPageAdapter(): BaseBindingAdapter<Int, ItemCalendarBinding> {
        return object : BaseBindingAdapter<Int, ItemCalendarBinding>(R.layout.item_calendar) {

            override fun bindingConvert(
                position: Int,
                binding: ItemCalendarBinding,
                item: Int
            ) {
                val date = Calendar.getInstance()
                date.add(Calendar.MONTH, item)

                val calendarAdapter = CalendarAdapter()

                refreshCalendarDayList(calendarAdapter, date)

                // In single-day mode a tap replaces the selected day. In multi-day mode, a first
                // tap sets the start, and a second tap sets the other end. If the start is already
                // on the 10th and the user taps the 5th, the start becomes the 5th and the end the
                // 10th. A tap on a complete range begins a new range at the tapped day.
                calendarAdapter.callback = callback@{ _, timeMs ->
                    if (this@DateSettingsDialog.binding.durationType.checkedRadioButtonId == R.id.singleDay) {
                        selectedCalendar.timeInMillis = timeMs
                    } else {
                        if (startCalendar == null) {
                            startCalendar = Calendar.getInstance()
                            startCalendar!!.timeInMillis = timeMs
                        } else {
                            if (endCalendar == null) {
                                // 第二次点击作为区间另一端，早于开始日期时交换两端
                                val clickedCalendar = Calendar.getInstance()
                                clickedCalendar.timeInMillis = timeMs
                                val startTimeMs = startCalendar!!.timeInMillis
                                if (timeMs > startTimeMs) {
                                    endCalendar = clickedCalendar
                                } else if (timeMs < startTimeMs) {
                                    endCalendar = startCalendar
                                    startCalendar = clickedCalendar
                                } else {
                                    // Tapping the exact start instant again is ignored and nothing
                                    // is redrawn.
                                    return@callback
                                }
                            } else {
                                startCalendar = Calendar.getInstance()
                                startCalendar!!.timeInMillis = timeMs
                                endCalendar = null
                            }
                        }
                    }

                    // Only this page's day list is rebuilt here; other pages show the change when
                    // they are next bound.
                    refreshCalendarDayList(calendarAdapter, date)
                    refreshTimeLayout()
                }

                binding.dayList.adapter = calendarAdapter
            }
        }
    }

    /**
     * Offsets -2 to 2 centre the current month at index 2, which the pager opens on without
     * animation.
     */
    private fun initDayOfMonth() {
        calendarPageAdapter.setList(
            arrayListOf(
                -2, -1, 0, 1, 2
            )
        )

        // Removes the previous handler before a new one is registered, because this method also
        // runs from back2Today.
        if (pageChangedCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangedCallback!!)
        }
        binding.viewPager.adapter = calendarPageAdapter
        binding.viewPager.setCurrentItem(2, false)

        pageChangedCallback = genPageChangedCallback(calendarPageAdapter)
        binding.viewPager.registerOnPageChangeCallback(pageChangedCallback!!)
    }

    private fun genPageChangedCallback(adapter: BaseBindingAdapter<Int, *>): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Updates the year/month title for the page's offset and shows back2Today whenever
             * that page is not the current month.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val month = adapter.getItem(position)
                val date = Calendar.getInstance()
                date.add(Calendar.MONTH, month)

                refreshYearAndMonthView(
                    date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1
                )

                binding.back2Today.visibility = if (month != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            /**
             * Once scrolling settles on any index other than 1, the list is rebuilt as five
             * offsets around the settled month and the pager returns to index 2. For example,
             * settling at index 3 with offset 1 gives -1, 0, 1, 2, 3. The adapter is detached
             * while the list changes and then attached again, so every page is rebound from the
             * new offsets.
             */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val position = binding.viewPager.currentItem
                    if (position != 1) {
                        // 以当前月份为中心重新生成页面
                        val month = adapter.getItem(
                            binding.viewPager.currentItem
                        )
                        binding.viewPager.adapter = null
                        adapter.setList(
                            arrayListOf(
                                month - 2,
                                month - 1,
                                month,
                                month + 1,
                                month + 2,
                            )
                        )
                        binding.viewPager.adapter = adapter
                        binding.viewPager.setCurrentItem(2, false)
                    }
                }
            }
        }
    }

    /**
     * The single-day selection is passed only in single-day mode, while the range ends are always
     * passed. When a repeat rule is set, each day is then marked by checking it against the
     * selected day.
     */
    fun refreshCalendarDayList(calendarAdapter: CalendarAdapter, calendar: Calendar) {
        val list = CalendarUtil.getCurrentMonthDayAndPadding(
            if (binding.durationType.checkedRadioButtonId == R.id.singleDay) {
                selectedCalendar
            } else null,
            startCalendar,
            endCalendar,
            calendar
        )

        // Works on a copy of the selected date, so the repeat check never changes
        // selectedCalendar.
        Calendar.getInstance().also { nowCalendar ->
            nowCalendar.time = selectedCalendar.time
            repeatSize?.let {
                list.forEach { item ->
                    val cycleCalendar = Calendar.getInstance()
                    cycleCalendar.timeInMillis = item.timeMs
                    item.isRepeat = CalendarUtil.isRepeatDay(nowCalendar.time, cycleCalendar.time, it)
                }
            }
        }

        calendarAdapter.setList(list)
    }
}
