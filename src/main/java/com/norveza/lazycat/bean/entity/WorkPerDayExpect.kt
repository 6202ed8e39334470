/*
 * Stores an expected daily work time in minutes, stamped with the day it was created.
 */
package com.norveza.lazycat.bean.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class WorkPerDayExpect(
    var id: Long = 0,
    val createDate: Int = genCreateDate(),
    var workMinutes: Int = DEFAULT_WORK_PER_DAY_MINUTES,
) {
    companion object {
        const val DEFAULT_WORK_PER_DAY_MINUTES = 390

        fun genCreateDate(): Int {
            // Uses the device's default time zone, and the eight-digit yyyyMMdd text always fits
            // in an Int.
            return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).toInt()
        }
    }
}
