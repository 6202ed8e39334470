/*
 * Date and time helpers built on java.util.Calendar, SimpleDateFormat and Joda-Time, using the
 * default time zone and locale. They split and format durations, turn a Date into a yyyyMMdd
 * integer day key and back, and build day, week, month and seven-day ranges. clearBelowHour,
 * setTimeTodayEnd, compressDateWithToday and getToadyStartTime change the Calendar passed in. The
 * range builders copy its millis into new instances, so the caller's Calendar is left unchanged.
 */
package com.norveza.lazycat.util

import org.joda.time.DateTime
import org.joda.time.Days
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * day is public, while hour, minute and second are reached only through the zero-padded
     * getters or the raw Value properties; 5 gives "05" and 12 gives "12".
     */
    data class TimeSplit(
        val day: Int,
        private val hour: Int,
        private val minute: Int,
        private val second: Int,
    ) {
        fun getHour() = if (hour >= 10) hour.toString() else "0${hour}"
        fun getMinute() = if (minute >= 10) minute.toString() else "0${minute}"
        fun getSecond() = if (second >= 10) second.toString() else "0${second}"
        val hourValue: Int get() = hour
        val minuteValue: Int get() = minute
        val secondValue: Int get() = second

    }

    /**
     * For example, 90061 seconds gives 1 day, 1 h, 1 min and 1 s. Negative input gives all zeros.
     */
    fun splitTime(timeSeconds: Int): TimeSplit {
        val DAY_SECONDS = 60 * 60 * 24
        val HOUR_SECONDS = 60 * 60
        val MINUTE_SECONDS = 60

        // 计算天、小时、分钟和秒
        var restSeconds = timeSeconds
        // Each stage divides only what the stage before left: 3661 gives day 0, hour 1, a rest of
        // 61, then minute 1 and second 1.
        val day = if (restSeconds >= DAY_SECONDS) restSeconds / DAY_SECONDS else 0
        restSeconds -= day * DAY_SECONDS
        val hour = if (restSeconds >= HOUR_SECONDS) restSeconds / HOUR_SECONDS else 0
        restSeconds -= hour * HOUR_SECONDS
        val minute = if (restSeconds >= MINUTE_SECONDS) restSeconds / MINUTE_SECONDS else 0
        restSeconds -= minute * MINUTE_SECONDS
        val second = if (restSeconds > 0) restSeconds else 0
        return TimeSplit(day, hour, minute, second)
    }

    /**
     * 对比2个时间年月日时分是否相同
     */
    fun compare(cal1: Calendar, cal2: Calendar): Boolean {
        // Seconds and milliseconds are ignored, so two times in the same minute compare equal.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
                && cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY)
                && cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE))
    }

    fun initCalendar(ms: Long) = Calendar.getInstance().apply {
        timeInMillis = ms
    }

    /**
     *  计算两个时间相差的月份
     *  @param calendar 靠近当前日期时间
     * @param calendar2 远离当前日期时间
     * @return 相差月份
     */
    fun monthsBetween(calendar: Calendar, calendar2: Calendar): Int {
        val yearD: Int = calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR)
        val monthD: Int = calendar.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH)
        // Days are ignored. Month 2 of year N against month 11 of year N-1 gives 12 - 9 = 3. If
        // calendar is the earlier one, the result is negative.
        return yearD * 12 + monthD
    }
    /**
     * JvmName keeps this extension from clashing on the JVM with the two-argument function, which
     * has the same signature.
     */
    @JvmName("monthsBetweenExt") fun Calendar.monthsBetween(other: Calendar) = monthsBetween(this, other)

    fun formatMinutes2HM(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60
        // 125 gives "2h5m", 120 gives "2h", 45 gives "45m" and 0 gives "0m".
        return when {
            h == 0 -> "${m}m"
            m == 0 -> "${h}h"
            else -> "${h}h${m}m"
        }
    }

    fun formatHourMinute2HHmm(hour: Int, minute: Int): String {
        // 9 and 5 give "09:05"; the values are not range-checked.
        val hStr = if (hour < 10) "0$hour" else "$hour"
        val mStr = if (minute < 10) "0$minute" else "$minute"
        return "$hStr:$mStr"
    }

    fun compressDateWithToday(calendar: Calendar): String {
        val todayDate = Calendar.getInstance()
        // Both calendars are reset to midnight so the day difference counts calendar days; the
        // caller's calendar stays changed afterwards.
        clearBelowHour(calendar)
        clearBelowHour(todayDate)
        //计算距离今天的天数
        val diff = compareDiffDay(calendar, todayDate)
        formatRecentDate(diff)?.let {
            return it
        }
        // The year is shown only when the date falls outside the current year.
        val showYear = todayDate[Calendar.YEAR] != calendar[Calendar.YEAR]
        val dateFormat = SimpleDateFormat(
            if (showYear) "yyyy年MM月dd日" else "M月dd日", Locale.getDefault()
        )
        return dateFormat.format(calendar.time)
    }

    /**
     * 把秒转换为小时+分钟格式
     *
     * @param second int 秒
     * @return <hour, minute>
     */
    fun second2HourMinute(second: Int): Pair<Int?, Int?> {
        // Negative input gives a pair of nulls. Leftover seconds are dropped: 3725 becomes 62
        // minutes, then (1, 2).
        if (second < 0) return Pair(null, null)
        val minutes = second / 60
        val hour = getHourByMinutes(minutes)
        val minute = getMinutesRemain(minutes)
        return Pair(hour, minute)
    }

    /**
     * 获取总分钟里的小时数
     *
     * @param minutes 总时间（分钟）
     * @return 小时数
     */
    fun getHourByMinutes(minutes: Int): Int {
        return minutes / 60
    }

    /**
     * 获取总分钟里，不足小时部分的分钟数
     *
     * @param minutes 总时间（分钟）
     * @return 分钟数
     */
    fun getMinutesRemain(minutes: Int): Int {
        return minutes % 60
    }

    /**
     * 比较两个时间相差的天数
     */
    fun compareDiffDay(calendar1: Calendar, calendar2: Calendar): Int {
        // The result is positive when calendar1 is later, and partial days are dropped, so 23
        // hours apart gives 0.
        return Days.daysBetween(DateTime(calendar2), DateTime(calendar1)).days
    }

    /**
     * 比较2个时间
     *
     * @param calendar1 比较时间
     * @param calendar2 被比较时间
     * @return -1 date1 < data2  0 date1 = date2  1 date1 > date2
     */
    fun compareYearMonthDay(calendar1: Calendar, calendar2: Calendar): Int {

        val y1 = calendar1.get(Calendar.YEAR)
        val m1 = calendar1.get(Calendar.MONTH)
        val d1 = calendar1.get(Calendar.DATE)
        val y2 = calendar2.get(Calendar.YEAR)
        val m2 = calendar2.get(Calendar.MONTH)
        val d2 = calendar2.get(Calendar.DATE)
        // Only year, month and day are read, so times of day never affect the result, and every
        // case that is not later or equal falls to -1.
        return when {
            y1 > y2 -> 1
            y1 == y2 && m1 > m2 -> 1
            y1 == y2 && m1 == m2 && d1 > d2 -> 1
            y1 == y2 && m1 == m2 && d1 == d2 -> 0
            else -> -1
        }
    }

    fun minutesToHoursMinutesFormat(minutes: Int, retainZero: Boolean = false): String {
        // 125 gives "2小时5分钟". 120 gives "2小时", or "2小时0分钟" with retainZero. 0 without retainZero
        // gives an empty string.
        val h = if (minutes >= 60) "${minutes / 60}小时" else ""
        val m = minutes % 60
        val ms = if (m > 0 || retainZero) "${m}分钟" else ""
        return "$h$ms"
    }

    /**
     * 格式化时长
     *
     * @param value 时长（秒）
     */
    fun convert3DoubleValue(value: Int): String {
        // 计算小时、分钟和秒
        var nowTem = value
        // The hour part appears only from 3600 seconds up: 3725 gives "01:02:05", 125 gives
        // "02:05" and 36000 gives "10:00:00".
        val h = if (nowTem >= 3600) {
            val remainder = nowTem % 3600
            val hours = nowTem / 3600
            nowTem = remainder
            hours
        } else 0
        val m = if (nowTem >= 60) {
            nowTem / 60
        } else 0
        val s = nowTem % 60
        // 格式化小时、分钟和秒
        val hourStr: String
        val minuteStr: String
        val secondStr: String
        hourStr = if (h >= 10) h.toString() else if (h > 0) "0$h" else ""
        minuteStr = if (m >= 10) m.toString() else "0$m"
        secondStr = if (s >= 10) s.toString() else "0$s"
        // 拼接
        val formattedTime: String
        formattedTime = if (hourStr.isNotEmpty()) {
            hourStr + ":" + minuteStr + ":" + secondStr
        } else {
            "$minuteStr:$secondStr"
        }
        return formattedTime
    }

    fun getTodayConcatInt(): Int {
        return parseDate2ConcatInt(Calendar.getInstance().time)
    }


    /**
     * 输入以今日为基准的相对日期整形返回数据库的日期类型
     *
     * @param diffDay 相对今天的天数
     * @return
     */
    fun getDateFormatConcatIntFromToday(diffDay: Int) = Calendar.getInstance().run {
        // add rolls over month and year boundaries, so -1 on the 1st gives the previous month's
        // last day.
        add(Calendar.DAY_OF_MONTH, diffDay)
        parseDate2ConcatInt(time)
    }

    fun parseDate2ConcatInt(date: Date): Int {
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        // A day of year Y, month M and day D becomes Y*10000 + M*100 + D, so these integers sort
        // in date order.
        return format.format(date).toInt()
    }
    @JvmName("parseDate2ConcatIntExt") fun Date.parseDate2ConcatInt() = parseDate2ConcatInt(this)

    fun parseFromConcatDate(date: Int): Date? {
        // 0 is taken as no date. A parse failure prints its stack trace and also returns null.
        if (date == 0) {
            return null
        }
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return dateFormat.runCatching { parse(date.toString()) }
            .onFailure {
                it.printStackTrace()
            }
            .getOrNull()
    }

    fun getToadyStartTime(todayCalendar: Calendar? = null): Long {
        // A supplied calendar is moved to midnight in place, and its own day is used, not
        // necessarily today.
        return (todayCalendar ?: Calendar.getInstance()).apply { clearBelowHour(this) }.timeInMillis
    }

    fun getToadyEndTime(todayCalendar: Calendar? = null): Long {
        // The end is a fixed 86,400,000 ms after the start and belongs to the next day, so it
        // suits an exclusive bound.
        return getToadyStartTime(todayCalendar) + 24 * 60 * 60 * 1000
    }

    fun clearBelowHour(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    fun getTodayStartCalendar(): Calendar {
        return Calendar.getInstance().apply { clearBelowHour(this) }
    }

    /**
     * 设置时间为今天的最晚时间
     * @param calendar calendar对象
     */
    fun setTimeTodayEnd(calendar: Calendar) {
        // This sets 23:59:59.999 on the calendar's own day, an inclusive end of day.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar[Calendar.MILLISECOND] = 999
    }

    fun getLast7DayCalendar(calendar: Calendar): Pair<Calendar, Calendar> {
        val after = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
        }
        val last = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            // Going back 6 days makes a span of 7 days that includes the given day; times of day
            // are kept from the input.
            add(Calendar.DAY_OF_YEAR, -6)
        }
        return last to after
    }

    fun getMonthCalendar(calendar: Calendar): Pair<Calendar, Calendar> {
        val last = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val after = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            add(Calendar.MONTH, +1)
            set(Calendar.DAY_OF_MONTH, 1)
            // Adding a month, moving to the 1st and stepping back a day gives the last day of the
            // given month, for example the 30th in a 30-day month.
            add(Calendar.DAY_OF_MONTH, -1)
        }
        return last to after
    }

    fun getWeekCalendar(calendar: Calendar): Pair<Calendar, Calendar> {
        val pre = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            // Setting DAY_OF_WEEK stays inside the calendar's current week. Which Sunday and
            // Saturday are meant depends on the first day of week of the default locale.
            this[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        }
        val last = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        }
        return pre to last
    }

    fun formatRecentDate(diffDay: Int): String? {
        // Only differences from -2 to 2 get a label; null tells compressDateWithToday to format
        // the date instead.
        return when (diffDay) {
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            -2 -> "前天"
            else -> null
        }
    }

    /**
     * 时分转秒
     */
    fun hourMinute2Second(hour: Int, minute: Int): Int {
        // 1 hour 30 minutes gives 5400 seconds.
        return (hour * 60 + minute) * 60
    }
}
