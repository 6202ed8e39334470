/*
 * Reacts to a calendar day being chosen, given its adapter position and time in millis. It first
 * moves the fragment's selected date and the view model's calendar to that day. Then it either
 * rebuilds the month or week grid in place or, in month mode with a different month, only turns
 * the pager. After an in-place update it reloads the backlog list and emits whether the chosen day
 * is today.
 */
package com.norveza.lazycat.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.TimeUtil
import java.util.Calendar
import kotlinx.coroutines.launch

internal class CalendarPageChangeHandler(
    private val fragment: CalendarBacklogFragment,
    private val calendarAdapter: CalendarAdapter,
    private val calendar: Calendar
) : (Int, Long) -> Unit {

    override fun invoke(position: Int, timeInMillis: Long) {
        val targetMonthCalendar = TimeUtil.initCalendar(timeInMillis)
        // Read before selectedCalendar is overwritten below, so it measures the gap from the
        // previous selection; 0 means the same month.
        val selectedMonth = TimeUtil.monthsBetween(targetMonthCalendar, fragment.selectedCalendar)

        // 刷新当前选中的日期
        fragment.selectedCalendar.timeInMillis = timeInMillis
        fragment.vm.currentSelectedCalendar.time = fragment.selectedCalendar.time

        // 月份没有切换 (week mode pages by weeks, so it never turns the pager here)
        if (selectedMonth == 0 || !fragment.foldOpen) {
            if (fragment.foldOpen) {
                calendarAdapter.setList(fragment.getMonthCalendarDayList(calendar))
                // Row of the chosen cell in a 7-column grid, e.g. position 16 gives row 2.
                fragment.selectedRow = position / 7
            } else {
                calendarAdapter.setList(fragment.getWeekCalendarDayList(0))
                fragment.refreshSelectedRow()
            }
            fragment.refreshSelectedDayTitle()
        } else {
            // 月份切换时只翻页，其余刷新由翻页后的回调处理
            fragment.binding.viewPager.setCurrentItem(selectedMonth + 1)
            return
        }

        fragment.refreshBacklogList()
        // Launched in the lifecycle scope because emit suspends; the item is read from the list
        // just set, and diffCurrentDay 0 marks today.
        fragment.lifecycleScope.launch {
            val listChildBean = calendarAdapter.getItem(position)
            EventCenter.calendarBacklogDateChangedEvent.emit(
                listChildBean.diffCurrentDay == 0
            )
        }
    }
}
