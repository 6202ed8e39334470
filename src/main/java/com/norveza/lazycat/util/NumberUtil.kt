/*
 * Maps 1..7, Sunday first, to Chinese weekday characters; any other value yields "?".
 */
package com.norveza.lazycat.util

object NumberUtil {
    fun toWeekDay(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            1 -> "日"
            2 -> "一"
            3 -> "二"
            4 -> "三"
            5 -> "四"
            6 -> "五"
            7 -> "六"
            else -> "?"
        }
    }
}
