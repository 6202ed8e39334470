/*
 * Answers calendar questions for repeating backlog items and builds the day cells that a calendar
 * view shows. Holiday data for 2024 and 2025 is read once from raw JSON resources into a map keyed
 * by concatenated date integers. checkLegalHoliday consults that map and falls back to a
 * Saturday/Sunday rule; isRepeatDay and calNextWorkDay use it, and the grid builders read the map
 * directly. isRepeatDay tests whether a date is an occurrence of a RepeatSize rule counted from a
 * start date, while calNextWorkDay moves a start date forward to its next occurrence.
 * getCurrentMonthDayAndPadding combines getMonthPaddingByWeek and getDaysOfCurrentMonth into a
 * Sunday-first month grid of DayOfMonthItem, and getWeekCalendarData builds one Sunday-to-Saturday
 * week row.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.DayOfMonthItem
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.entity.Backlog
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

object CalendarUtil {


    /**
     * One entry of the bundled holiday data. date is a dash-separated string whose digits become
     * the map key. isOffDay is true for a rest day and false for a listed day that is worked,
     * which the grid cells report as a swap day.
     */
    data class Holiday(

        val name: String,

        val date: String,

        val isOffDay: Boolean
    )

    /**
     * Built lazily, so the first holiday lookup pays for reading and parsing both resources. A
     * later entry with the same date replaces an earlier one. Only 2024 and 2025 are loaded, so
     * dates in any other year are never found here and fall back to the weekend rule in
     * checkLegalHoliday.
     */
    private val date2holiday: HashMap<Int, Holiday> by lazy {
        val gson = Gson()
        val content2024 = ResourceUtils.readRaw2String(R.raw.calendar_2024)
        val content2025 = ResourceUtils.readRaw2String(R.raw.calendar_2025)
        val items: MutableList<Holiday> = ArrayList()
        val holidays2024 = gson.fromJson<List<Holiday>>(
            content2024, object : TypeToken<List<Holiday?>?>() {}.type
        )
        items.addAll(holidays2024)
        val holidays2025 = gson.fromJson<List<Holiday>>(
            content2025, object : TypeToken<List<Holiday?>?>() {}.type
        )
        items.addAll(holidays2025)

        val result = HashMap<Int, Holiday>()
        for (day in items) {
            val dateString = day.date
            // For example, "2024-10-01" becomes 20241001, the same concatenated form that callers
            // look up with TimeUtil.parseDate2ConcatInt; any other non-digit character makes toInt
            // throw.
            val dateInt = dateString.replace("-", "").toInt()
            result[dateInt] = day
        }
        result
    }


    /**
     * Tells whether otherDate is an occurrence of repeat counted from startDate. Both dates are
     * wrapped in Joda DateTime so that whole days, weeks, months and years between them can be
     * counted.
     */
    fun isRepeatDay(startDate: Date, otherDate: Date, repeat: RepeatSize): Boolean {

        val startCalendar = Calendar.getInstance()
        startCalendar.time = startDate
        val otherCalendar = Calendar.getInstance()
        otherCalendar.time = otherDate

        val startDateTime = DateTime(startCalendar)
        val otherDateTime = DateTime(otherCalendar)

        // daysBetween counts whole days, so the start day itself, earlier dates and a later date
        // less than 24 hours ahead all give false. This check runs before every mode, including
        // the two work-day modes.
        if (Days.daysBetween(startDateTime, otherDateTime).days <= 0) {
            return false
        }

        when (repeat.mode) {

            RepeatMode.UNIT, RepeatMode.CUSTOM -> {

                // Only CUSTOM honours skipLegalHoliday. A legal holiday here is a date listed as
                // off in the data, or an unlisted Saturday or Sunday.
                if (repeat.mode == RepeatMode.CUSTOM && repeat.skipLegalHoliday) {
                    val otherDateValue = TimeUtil.parseDate2ConcatInt(otherDate)
                    if (checkLegalHoliday(otherDateValue)) {
                        return false
                    }
                }

                // For UNIT and CUSTOM alike, the interval comes from repeat.value, and a value of
                // 1 or less accepts every matching day.
                return when (repeat.unit) {
                    Calendar.YEAR -> {
                        // Days are matched by month and day of month, so a start on February 29
                        // only matches years that have a February 29.
                        if (!isSameDayOfYear(startCalendar, otherCalendar)) {
                            return false
                        }
                        if (repeat.value <= 1) {
                            return true
                        }
                        // Example: a start of 2024-03-05 with value 2 matches 2026-03-05 (2 years)
                        // but not 2025-03-05 (1 year).
                        Years.yearsBetween(startDateTime, otherDateTime).years % repeat.value == 0
                    }

                    Calendar.MONTH -> {
                        // The day of month must be equal, so a start on the 31st only matches
                        // months that have a 31st.
                        if (!isSameDayOfMonth(startCalendar, otherCalendar)) {
                            return false
                        }
                        if (repeat.value <= 1) {
                            return true
                        }
                        // Example: a start on Jan 15 with value 3 matches Apr 15 (3 months) but
                        // not Feb 15 (1 month).
                        Months.monthsBetween(startDateTime, otherDateTime).months % repeat.value == 0
                    }

                    Calendar.WEEK_OF_YEAR -> {
                        // Example: a start on a Monday with value 2 matches the Monday 14 days
                        // later, but not the one 7 days later.
                        if (!isSameDayOfWeek(startCalendar, otherCalendar)) {
                            return false
                        }
                        if (repeat.value <= 1) {
                            return true
                        }
                        Weeks.weeksBetween(startDateTime, otherDateTime).weeks % repeat.value == 0
                    }

                    Calendar.DAY_OF_YEAR -> {
                        if (repeat.value <= 1) {
                            return true
                        }
                        // Example: value 3 from a Monday matches the Thursday (3 days) and the
                        // following Sunday (6 days).
                        return Days.daysBetween(startDateTime, otherDateTime).days % repeat.value == 0
                    }

                    else -> {
                        // Any other Calendar field used as the unit never repeats.
                        false
                    }
                }
            }

            RepeatMode.WORK_DAY -> {
                // Monday to Friday count as work days here, whatever the holiday data says.
                val b = otherCalendar.get(Calendar.DAY_OF_WEEK)
                return b != Calendar.SATURDAY && b != Calendar.SUNDAY
            }

            RepeatMode.LEGAL_WORK_DAY -> {
                // A listed working day on a weekend counts as a work day, and a listed rest day on
                // a weekday does not.
                val otherDateValue = TimeUtil.parseDate2ConcatInt(otherDate)
                return !checkLegalHoliday(otherDateValue)
            }
        }
    }

    private fun isSameDayOfWeek(startCalendar: Calendar, otherCalendar: Calendar): Boolean {
        val wa = startCalendar.get(Calendar.DAY_OF_WEEK)
        val wb = otherCalendar.get(Calendar.DAY_OF_WEEK)
        return wa == wb
    }

    private fun isSameDayOfMonth(startCalendar: Calendar, otherCalendar: Calendar): Boolean {
        val a =
            startCalendar.get(Calendar.DAY_OF_MONTH)
        val b =
            otherCalendar.get(Calendar.DAY_OF_MONTH)
        return a == b
    }

    private fun isSameDayOfYear(startCalendar: Calendar, otherCalendar: Calendar): Boolean {
        return startCalendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH) &&
            startCalendar.get(Calendar.DAY_OF_MONTH) == otherCalendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns a new Calendar holding the next occurrence after startDate, keeping startDate's time
     * of day. Modes are matched by their integer value; if none matches, the calendar still holds
     * startDate.
     */
    fun calNextWorkDay(startDate: Date, repeatSize: RepeatSize): Calendar {

        val calendar = Calendar.getInstance()
        calendar.time = startDate

        val mode = repeatSize.mode.value
        val unit = repeatSize.unit
        val value = repeatSize.value

        when {
            mode == RepeatMode.UNIT.value -> {
                // UNIT always advances by exactly one unit and ignores value.
                calendar.add(unit, 1)
            }

            mode == RepeatMode.CUSTOM.value -> {
                // unit must be a Calendar field constant such as Calendar.MONTH. The holiday skip
                // then moves forward one day at a time, so a result that lands on an unlisted
                // Saturday ends on the following Monday.
                calendar.add(unit, value)
                if (repeatSize.skipLegalHoliday) {
                    while (checkLegalHoliday(TimeUtil.parseDate2ConcatInt(calendar.time))) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                    }
                }
            }

            mode == RepeatMode.WORK_DAY.value -> {
                // The do-while always advances at least one day, even when startDate is a weekday.
                // Example: from a Friday it passes Saturday and Sunday and stops on Monday.
                do {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    val d = calendar.get(Calendar.DAY_OF_WEEK)
                } while (d == Calendar.SUNDAY || d == Calendar.SATURDAY)
            }

            mode == RepeatMode.LEGAL_WORK_DAY.value -> {
                // Works like WORK_DAY but uses the holiday data, so a listed working Saturday can
                // be returned and a listed weekday rest day is skipped.
                do {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    val dateConcat: Int = TimeUtil.parseDate2ConcatInt(calendar.time)
                    val isLegalWorkDay = !checkLegalHoliday(dateConcat)
                } while (!isLegalWorkDay)
            }
        }

        return calendar
    }


    /**
     * dateValue is in the concatenated form used as the map key. A listed date answers with its
     * isOffDay flag, even on a weekend. An unlisted date counts as a holiday only on a Saturday or
     * Sunday, and a value that TimeUtil cannot parse counts as a working day.
     */
    private fun checkLegalHoliday(dateValue: Int): Boolean {
        val holiday = date2holiday[dateValue]
        if (holiday == null) {
            val date = TimeUtil.parseFromConcatDate(dateValue) ?: return false
            val calendar = Calendar.getInstance()
            calendar.time = date
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            return day == Calendar.SUNDAY || day == Calendar.SATURDAY
        }
        return holiday.isOffDay
    }


    /**
     * Returns the concatenated date for dayOfMonth in stdCalendar's month and leaves stdCalendar
     * unchanged. A dayOfMonth past the month's end rolls over with the default lenient Calendar;
     * for example, 31 in a 30-day month gives the 1st of the next month.
     */
    fun getDateConcat(dayOfMonth: Int, stdCalendar: Calendar): Int {

        val calendar = Calendar.getInstance()
        calendar.time = stdCalendar.time
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        return TimeUtil.parseDate2ConcatInt(calendar.time)
    }

    /**
     * Builds the cells of a Sunday-first grid for the month of diffMonthCalendar, in date order:
     * the leading days of the month before, every day of the month, then the trailing days of the
     * month after. selectedCalendar marks a single day; when it is null, startCalendar and
     * endCalendar mark a range.
     */
    fun getCurrentMonthDayAndPadding(
        selectedCalendar: Calendar?,
        startCalendar: Calendar?,
        endCalendar: Calendar?,
        diffMonthCalendar: Calendar
    ): MutableList<DayOfMonthItem> {
        val currentCalendar = Calendar.getInstance()
        val xsCalendar = Calendar.getInstance().apply { time = diffMonthCalendar.time }
        val paddingPair = getMonthPaddingByWeek(xsCalendar)

        // getDaysOfCurrentMonth moves the calendar it receives, so it gets a copy and
        // diffMonthCalendar stays where it is.
        val daysOfMonth = getDaysOfCurrentMonth(
            Calendar.getInstance().apply { time = diffMonthCalendar.time })
        val result = mutableListOf<DayOfMonthItem>()
        val lastMonth = Calendar.getInstance().apply {
            time = diffMonthCalendar.time
            add(Calendar.MONTH, -1)
            set(
                Calendar.DAY_OF_MONTH,
                Calendar.getInstance().apply {
                    timeInMillis = paddingPair.first.firstOrNull() ?: daysOfMonth.first()
                }.get(Calendar.DAY_OF_MONTH)
            )
        }

        val firstDayOfMonth: List<Backlog> = listOf()
        val backlogGroupMap = HashMap<Int, MutableList<Backlog>>()
        firstDayOfMonth.forEach {
            val list = (backlogGroupMap.get(it.startDate) ?: mutableListOf())
            list.add(it)
            backlogGroupMap.set(it.startDate, list)
        }

        // Leading days belong to the month before the shown one.
        paddingPair.first.map {
            val day = Calendar.getInstance().apply { timeInMillis = it }
            val dayBacklogs = backlogGroupMap[getDateConcat(day.get(Calendar.DAY_OF_MONTH), diffMonthCalendar)]
                ?: mutableListOf()
            val holiday = date2holiday[TimeUtil.parseDate2ConcatInt(day.time)]
            // In range mode, isEndDay holds for start < day <= end and isStartDay holds for start
            // <= day < end. For a range from the 5th to the 7th, the 5th is only a start, the 6th
            // is both and the 7th is only an end. isSwapHoliday is true only for listed days that
            // are worked.
            DayOfMonthItem(
                number = day.get(Calendar.DAY_OF_MONTH),
                selected = run {
                    // A padding day can match any of the three calendars, unlike the current-month
                    // days below, where a non-null selectedCalendar causes start and end to be
                    // ignored.
                    selectedCalendar != null && TimeUtil.compareYearMonthDay(selectedCalendar, day) == 0 || startCalendar != null && TimeUtil.compareYearMonthDay(
                        day,
                        startCalendar
                    ) == 0 || endCalendar != null && TimeUtil.compareYearMonthDay(day, endCalendar) == 0
                },
                isEndDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    day,
                    startCalendar
                ) > 0 && TimeUtil.compareYearMonthDay(day, endCalendar) <= 0,
                isStartDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    day,
                    startCalendar
                ) >= 0 && TimeUtil.compareYearMonthDay(day, endCalendar) < 0,
                isCurrentMonth = false,
                // 0 when the day is today, 1 when it is later, -1 when it is earlier
                diffCurrentDay = TimeUtil.compareYearMonthDay(day, currentCalendar),
                timeMs = it,
                isHoliday = holiday != null,
                holidayName = holiday?.name ?: "",
                isSwapHoliday = holiday?.isOffDay?.not()
                    ?: false
            )
        }.also { result.addAll(it) }

        daysOfMonth.map {
            val day = Calendar.getInstance().apply { timeInMillis = it }
            val dateDay = day.get(Calendar.DAY_OF_MONTH)
            // currentDate is diffMonthCalendar moved to this day of the month. It is the same date
            // as day, and it is the value used in every comparison for this cell.
            val currentDate = Calendar.getInstance().apply { timeInMillis = diffMonthCalendar.timeInMillis }
            currentDate.set(Calendar.DAY_OF_MONTH, dateDay)
            val isCurrent = TimeUtil.compareYearMonthDay(
                currentDate,
                currentCalendar
            )
            val dayBacklogs = backlogGroupMap[getDateConcat(dateDay, diffMonthCalendar)] ?: mutableListOf()
            val holiday = date2holiday[TimeUtil.parseDate2ConcatInt(day.time)]
            DayOfMonthItem(
                number = dateDay,
                selected = run {
                    // With a single selection, startCalendar and endCalendar are not consulted for
                    // this flag.
                    if (selectedCalendar != null) {
                        TimeUtil.compareYearMonthDay(currentDate, selectedCalendar) == 0
                    } else {
                        startCalendar != null && TimeUtil.compareYearMonthDay(
                            currentDate,
                            startCalendar
                        ) == 0 || endCalendar != null && TimeUtil.compareYearMonthDay(
                            currentDate,
                            endCalendar
                        ) == 0
                    }
                },
                isEndDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    currentDate,
                    startCalendar
                ) > 0 && TimeUtil.compareYearMonthDay(currentDate, endCalendar) <= 0,
                isStartDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    currentDate,
                    startCalendar
                ) >= 0 && TimeUtil.compareYearMonthDay(currentDate, endCalendar) < 0,
                isCurrentMonth = true,
                diffCurrentDay = isCurrent,
                timeMs = it,
                isHoliday = holiday != null,
                holidayName = holiday?.name ?: "",
                isSwapHoliday = holiday?.isOffDay?.not()
                    ?: false
            )
        }.also { result.addAll(it) }

        // Trailing days belong to the month after the shown one.
        paddingPair.second.map {
            // Trailing cells follow the same selection and range rules as the leading ones, with
            // isCurrentMonth false.
            val day = Calendar.getInstance().apply { timeInMillis = it }
            val dateDay = day.get(Calendar.DAY_OF_MONTH)
            val holiday = date2holiday[TimeUtil.parseDate2ConcatInt(day.time)]
            DayOfMonthItem(
                number = dateDay,
                selected = run {
                    selectedCalendar != null && TimeUtil.compareYearMonthDay(selectedCalendar, day) == 0 || startCalendar != null && TimeUtil.compareYearMonthDay(
                        day,
                        startCalendar
                    ) == 0 || endCalendar != null && TimeUtil.compareYearMonthDay(day, endCalendar) == 0
                },
                isEndDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    day,
                    startCalendar
                ) > 0 && TimeUtil.compareYearMonthDay(day, endCalendar) <= 0,
                isStartDay = selectedCalendar == null && startCalendar != null && endCalendar != null && TimeUtil.compareYearMonthDay(
                    day,
                    startCalendar
                ) >= 0 && TimeUtil.compareYearMonthDay(day, endCalendar) < 0,
                isCurrentMonth = false,
                // 0 when the day is today, 1 when it is later, -1 when it is earlier
                diffCurrentDay = TimeUtil.compareYearMonthDay(day, currentCalendar),
                timeMs = it,
                isHoliday = holiday != null,
                holidayName = holiday?.name ?: "",
                isSwapHoliday = holiday?.isOffDay?.not()
                    ?: false
            )
        }.also { result.addAll(it) }
        return result
    }


    /**
     * Returns the millisecond times of every day in the calendar's month, starting from the 1st,
     * each at the calendar's time of day. The passed calendar is moved and ends on the 1st of the
     * next month, so callers pass a copy. Example: any date in February 2024 gives 29 entries.
     */
    fun getDaysOfCurrentMonth(calendar: Calendar): MutableList<Long> {
        val lastMonth = calendar.get(Calendar.MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val result = mutableListOf<Long>()
        var stdMonth = lastMonth
        while (stdMonth == lastMonth) {
            result.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            stdMonth = calendar.get(Calendar.MONTH)
        }
        return result
    }


    /**
     * Returns the days that fill the first and last week rows of a Sunday-first grid around the
     * calendar's month, each list in ascending date order. The passed calendar is only copied.
     */
    fun getMonthPaddingByWeek(calendar: Calendar): Pair<MutableList<Long>, MutableList<Long>> {
        //从周日开始
        val pastMonthCalendar = Calendar.getInstance().apply { timeInMillis = calendar.timeInMillis }
        val lastMonth = pastMonthCalendar.get(Calendar.MONTH)
        //第一天为周日
        pastMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so this counts the days before the 1st
        // within its week: a Sunday 1st needs none and a Saturday 1st needs six. Example: March 1
        // 2024 is a Friday, which gives 5 days, Feb 25 to 29.
        val firstDayWeek = pastMonthCalendar.get(Calendar.DAY_OF_WEEK) - 1

        val firstPaddingList = mutableListOf<Long>()
        for (add in 0 until firstDayWeek) {
            pastMonthCalendar.add(Calendar.DAY_OF_MONTH, -1)
            // Walking backwards and inserting at the front keeps the list in ascending order.
            firstPaddingList.add(0, pastMonthCalendar.timeInMillis)
        }
        val nowMonthCalendar = Calendar.getInstance().apply { timeInMillis = calendar.timeInMillis }
        // Setting the month to lastMonth + 1 relies on the lenient Calendar to roll December into
        // January of the next year. Stepping back one day from the 1st of that month lands on the
        // last day of the shown month.
        nowMonthCalendar.set(Calendar.MONTH, lastMonth + 1)
        nowMonthCalendar.set(Calendar.DAY_OF_MONTH, 1)
        nowMonthCalendar.add(Calendar.DAY_OF_MONTH, -1)
        val lastMonthStdWeek = nowMonthCalendar.get(Calendar.DAY_OF_WEEK)
        // A month ending on a Saturday gets no trailing days, and one ending on a Sunday gets six.
        // March 31 2024 is a Sunday, so April 1 to 6 follow, and with 5 leading days the grid has
        // 42 cells.
        val lastDayWeek = 7 - lastMonthStdWeek

        val endPaddingList = mutableListOf<Long>()
        for (add in 0 until lastDayWeek) {
            nowMonthCalendar.add(Calendar.DAY_OF_MONTH, 1)
            endPaddingList.add(nowMonthCalendar.timeInMillis)
        }
        return Pair(firstPaddingList, endPaddingList)
    }


    /**
     * Builds the seven cells, Sunday to Saturday, of the week that lies diffWeeks weeks from
     * selectedCalendar's week; a negative diffWeeks goes back. selectedCalendar is copied, not
     * changed.
     */
    fun getWeekCalendarData(
        selectedCalendar: Calendar,
        diffWeeks: Int
    ): List<DayOfMonthItem> {
        val result = mutableListOf<DayOfMonthItem>()
        val calendar = Calendar.getInstance().apply { time = selectedCalendar.time }

        calendar.add(Calendar.WEEK_OF_YEAR, diffWeeks)

        // Subtracting DAY_OF_WEEK - SUNDAY steps back to that week's Sunday; for example, a
        // Wednesday (4) moves back 3 days.
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        calendar.add(
            Calendar.DAY_OF_YEAR,
            -(week - Calendar.SUNDAY)
        )

        for (i in 0 until 7) {

            val value = TimeUtil.parseDate2ConcatInt(calendar.time)
            val holiday = date2holiday[value]
            val dateDay = calendar.get(Calendar.DAY_OF_MONTH)

            // selected compares exact millisecond times. The walking calendar keeps
            // selectedCalendar's time of day, so only the cell on the selected date can match.
            // isCurrentMonth is always true in a week row.
            val dayItem = DayOfMonthItem(
                number = dateDay,
                selected = selectedCalendar.timeInMillis == calendar.timeInMillis,
                diffCurrentDay = TimeUtil.compareYearMonthDay(calendar, Calendar.getInstance()),
                isCurrentMonth = true,
                timeMs = calendar.timeInMillis,
                isHoliday = holiday != null,
                holidayName = holiday?.name ?: "",
                isSwapHoliday = holiday?.isOffDay?.not() ?: false
            )

            result.add(dayItem)
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return result
    }

}
