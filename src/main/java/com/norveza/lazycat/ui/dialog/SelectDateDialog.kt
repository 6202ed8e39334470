/*
 * Bottom-sheet dialog that lets the user pick one day, or a range worked out from a picked day, on
 * a month calendar that pages sideways. Each pager item is a whole-number month offset from the
 * current month, and binding a page builds a day grid for now plus that offset. Taps on a grid
 * write into the shared selectedCalendar and redraw that grid. The pager holds a window of five
 * offsets and moves back to index 2 of a rebuilt window whenever scrolling settles elsewhere,
 * while the title and the back-to-today button follow the shown offset. Confirm hands
 * selectedCalendar, or the range computed from it, to whichever callback the factory stored.
 */
package com.norveza.lazycat.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.BaseBindingAdapter
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.adapter.DayOfWeekAdapter
import com.norveza.lazycat.databinding.DlgSelectDateBinding
import com.norveza.lazycat.databinding.ItemCalendarBinding
import com.norveza.lazycat.util.CalendarUtil
import com.norveza.lazycat.util.TimeUtil
import java.util.Calendar
import java.util.Locale

/**
 * 日期选择
 */
class SelectDateDialog : BaseBottomDialog<DlgSelectDateBinding>() {
    /**
     * Set only by getByDayType and kept in memory rather than in arguments; the null-safe invoke
     * makes confirm just dismiss when it is unset.
     */
    private var callback: ((Long) -> Unit)? = null
    /**
     * Set only by getByRangeType; receives the start and end millis of the pair
     * TimeUtil.getLast7DayCalendar returns for selectedCalendar.
     */
    private var rangeCallback: ((Long, Long) -> Unit)? = null

    /**
     * Falls back to the present moment only when arguments is null; if arguments exist but lack
     * the key, getLong yields 0.
     */
    private val oldTime by lazy {
        arguments?.getLong(ARG_LONG_OLD_TIME) ?: Calendar.getInstance().timeInMillis
    }

    /**
     * Any stored value other than SELECT_TYPE_DAY takes the range branches, both in the confirm
     * listener and in refreshCalendarDayList.
     */
    private val selectType by lazy {
        arguments?.getInt(ARG_INT_SELECT_TYPE, SELECT_TYPE_DAY) ?: SELECT_TYPE_DAY
    }

    /**
     * The one place the picked day lives: seeded from oldTime in onViewCreated, overwritten by day
     * taps, and read on confirm and on every grid refresh.
     */
    internal val selectedCalendar: Calendar = Calendar.getInstance()

    /**
     * Kept so initDayOfMonth can unregister the previous listener before registering a new one,
     * leaving at most one from this dialog on the pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        const val ARG_LONG_OLD_TIME = "oldTime"

        /**
         * type=1:单独选择日
         * type=2:选择一周
         */
        private const val SELECT_TYPE_DAY = 1
        private const val SELECT_TYPE_WEEK = 2
        const val ARG_INT_SELECT_TYPE = "selectType"


        fun getByDayType(
            oldTime: Long, callback: (Long) -> Unit
        ): SelectDateDialog = SelectDateDialog().apply {
            arguments = Bundle().apply {
                putLong(ARG_LONG_OLD_TIME, oldTime)
                putInt(ARG_INT_SELECT_TYPE, SELECT_TYPE_DAY)
            }
            this.callback = callback
        }

        fun getByRangeType(
            oldTime: Long, callback: (Long, Long) -> Unit
        ): SelectDateDialog = SelectDateDialog().apply {
            arguments = Bundle().apply {
                putLong(ARG_LONG_OLD_TIME, oldTime)
                putInt(ARG_INT_SELECT_TYPE, SELECT_TYPE_WEEK)
            }
            this.rangeCallback = callback
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.confirm.setOnClickListener {
            if (selectType == SELECT_TYPE_DAY) {
                // If the user never tapped a day, this is still oldTime.
                val selectedTime = selectedCalendar.timeInMillis
                callback?.invoke(selectedTime)
            } else {
                // In range mode the callback gets the bounds computed from the picked day, not the
                // day itself.
                val (start, end) = TimeUtil.getLast7DayCalendar(selectedCalendar)
                rangeCallback?.invoke(start.timeInMillis, end.timeInMillis)
            }
            dismissAllowingStateLoss()
        }

        //初始化选中日期与标题
        selectedCalendar.timeInMillis = oldTime
        // Calendar.MONTH is zero-based, hence the +1 for the title.
        refreshMainTitleView(
            selectedCalendar[Calendar.YEAR], selectedCalendar[Calendar.MONTH] + 1
        )

        initDayOfWeek()
        initDayOfMonth()

        binding.back2Today.setOnClickListener {
            // Rebuilds the month pager around the current month, and the title is set to the
            // current month.
            @Suppress("UNCHECKED_CAST")
            val monthAdapter =
                binding.viewPager.adapter as BaseBindingAdapter<Int, ItemCalendarBinding>
            // Detaching the adapter around setList and then reattaching it makes the pager rebuild
            // its pages for the new offsets, and index 2 of -2..2 is the current month.
            // selectedCalendar is left as it is, so the picked day does not change.
            binding.viewPager.adapter = null
            monthAdapter.setList(arrayListOf(-2, -1, 0, 1, 2))
            binding.viewPager.adapter = monthAdapter
            binding.viewPager.setCurrentItem(2, false)
            val calendar = Calendar.getInstance()
            refreshMainTitleView(
                calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1
            )
            binding.back2Today.visibility = View.GONE
        }
    }

    /**
     * 初始化周的每一天
     */
    private fun initDayOfWeek() {
        val adapter = DayOfWeekAdapter()
        // Seven weekday labels, Sunday first.
        adapter.setList(arrayListOf("日", "一", "二", "三", "四", "五", "六"))
        binding.weekList.adapter = adapter
    }

    /**
     * 初始化每月的天数
     */
    private fun initDayOfMonth() {
        val monthAdapter = object :
            BaseBindingAdapter<Int, ItemCalendarBinding>(R.layout.item_calendar) {
            override fun bindingConvert(
                position: Int, binding: ItemCalendarBinding, item: Int
            ) {
                // Each page computes its month fresh from now plus its offset, so an item of -1
                // always shows the month before the current one.
                val calendar = Calendar.getInstance()
                val offsetMonth = item
                //根据item偏移量刷新选中的月份
                calendar.add(Calendar.MONTH, offsetMonth)
                val calendarAdapter = CalendarAdapter(false)
                // A tap stores the day in selectedCalendar and redraws only this page's grid;
                // other months' grids show the new selection only once they are bound again.
                calendarAdapter.callback = { second, time ->
                    //点击，选择天
                    selectedCalendar.timeInMillis = time
                    //刷新当前月份日历选中值
                    refreshCalendarDayList(calendarAdapter, calendar)
                }

                refreshCalendarDayList(calendarAdapter, calendar)
                binding.dayList.adapter = calendarAdapter
            }
        }

        val calendar = Calendar.getInstance()
        // Months between now and the selected date. For example, if March of next year is selected
        // while now is October, this gives 12 + 2 - 9 = 5, so the window is 3..7 with the selected
        // month in the middle.
        val offsetYearMonth = (selectedCalendar[Calendar.YEAR] - calendar[Calendar.YEAR]) * 12 +
                selectedCalendar[Calendar.MONTH] - calendar[Calendar.MONTH]

        monthAdapter.setList(
            arrayListOf(
                offsetYearMonth - 2,
                offsetYearMonth - 1,
                offsetYearMonth,
                offsetYearMonth + 1,
                offsetYearMonth + 2
            )
        )

        if (pageChangeCallback != null) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback!!)
        }
        binding.viewPager.adapter = monthAdapter
        // Index 2 is the middle of the five offsets; false skips the scroll animation.
        binding.viewPager.setCurrentItem(2, false)

        pageChangeCallback = genOnPageChangeCallback(monthAdapter)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun genOnPageChangeCallback(monthAdapter: BaseBindingAdapter<Int, ItemCalendarBinding>): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //当前选中item的偏移量
                val newOffset: Int = monthAdapter.getItem(position)

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, newOffset)
                val years: Int = calendar[Calendar.YEAR]
                val month: Int = calendar[Calendar.MONTH] + 1
                refreshMainTitleView(years, month)

                // The back-to-today button shows only while the shown month differs from the
                // current one.
                val visible = newOffset != 0
                binding.back2Today.visibility = if (visible) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Once the pager settles on any index but 2, the window is rebuilt around the
                // shown offset and the pager is sent back to the middle, so paging has no fixed
                // end.
                if (state == ViewPager2.SCROLL_STATE_IDLE && binding.viewPager.currentItem != 2) {
                    // For example, settling on index 3 of 3..7 reads offset 6 and rebuilds the
                    // window as 4..8. After setCurrentItem(2), the next idle state fails this
                    // check and does nothing.
                    val oldOffset =
                        monthAdapter.getItem(binding.viewPager.currentItem)
                    //置空adapter
                    binding.viewPager.adapter = null
                    monthAdapter.setList(
                        arrayListOf(
                            oldOffset - 2, oldOffset - 1, oldOffset, oldOffset + 1, oldOffset + 2
                        )
                    )
                    binding.viewPager.adapter = monthAdapter
                    binding.viewPager.setCurrentItem(2, false)
                }
            }
        }

    /**
     * 选择日逻辑
     * 选择一整周日逻辑
     */
    internal fun refreshCalendarDayList(calendarAdapter: CalendarAdapter, calendar: Calendar) {
        // Day mode passes selectedCalendar as the highlighted day with no range ends; range mode
        // passes null for the day plus the two ends from TimeUtil.getLast7DayCalendar. The
        // calendar argument picks which month the grid covers.
        val selectedDay = selectType == SELECT_TYPE_DAY
        var weekLeftDay: Calendar? = null
        var weekRightDay: Calendar? = null
        if (!selectedDay) {
            val calendarRange = TimeUtil.getLast7DayCalendar(selectedCalendar)
            weekLeftDay = calendarRange.first
            weekRightDay = calendarRange.second
        }
        calendarAdapter.setList(
            CalendarUtil.getCurrentMonthDayAndPadding(
                if (selectedDay) selectedCalendar else null, weekLeftDay, weekRightDay, calendar
            )
        )
    }


    /**
     * <pre>
     *     desc   : 刷新年月
     * </pre>
     */
    internal fun refreshMainTitleView(year: Int, month: Int) {
        //刷新第一行年月展示
        binding.selectedDate.text = String.format(
            Locale.getDefault(), "%d年%d月", year, month
        )
    }
}
