/*
 * Stores expected work minutes per creation date through the DAO and builds a seven-entry series
 * for the seven days before today. Days without their own record are filled from an earlier
 * record, the first record or a shared default.
 */
package com.norveza.lazycat.model

import com.norveza.lazycat.bean.entity.WorkPerDayExpect
import com.norveza.lazycat.model.dao.WorkPerDayExpectDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WorkPerDayExpectRepository(
    private val dao: WorkPerDayExpectDao
) {

    fun changeWorkTime(minutes: Int) {
        val createDate = WorkPerDayExpect.genCreateDate()
        // Reusing today's record lets the upsert target its existing id instead of starting from a
        // fresh WorkPerDayExpect.
        val record = dao.getByToday(createDate)
        val workPerDayExpect = (record ?: WorkPerDayExpect())
            .also {
                it.id = it.id
                it.workMinutes = minutes
            }
        dao.upsert(workPerDayExpect)
    }

    fun getLastWorkPerDay(): WorkPerDayExpect {
        // The fallback is one shared companion instance, so every caller gets the same object.
        return dao.getLast() ?: defaultWorkPerDayExpect
    }

    fun get7Day(): List<WorkPerDayExpect> {
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // The start is seven days ago and the end is six days later, which is yesterday; yyyyMMdd
        // as an Int sorts in the same order as the dates.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        val afterStartTime = format.format(calendar.time).toInt()
        calendar.add(Calendar.DAY_OF_MONTH, (7 - 1))
        val afterEndTime = format.format(calendar.time).toInt()
        val recent: List<WorkPerDayExpect> = dao.getFromCreateDateRange(
            afterStartTime,
            afterEndTime
        )
        val all = recent.filter {
            it.createDate >= afterStartTime
        }
        val dayCalendar = Calendar.getInstance()
        dayCalendar.add(Calendar.DAY_OF_MONTH, -7)

        val list = mutableListOf<WorkPerDayExpect>()
        // If no returned record is on or after the start day, the last returned record, or the
        // default, fills all seven slots.
        if (all.isEmpty()) {
            val expect =
                recent.lastOrNull() ?: defaultWorkPerDayExpect
            for (i in 0 until 7)
                list.add(expect)
            return list
        }
        for (i in 0 until 7) {
            val day = format.format(dayCalendar.time).toInt()
            // a day without its own record takes the latest earlier one
            var default = all.first()
            // The scan keeps the last record dated on or before the day and stops at the first
            // later one. With records for days 1 and 5, day 3 gets day 1's record, day 6 gets day
            // 5's, and day 0 keeps the first record.
            for (workPerDayExpect in all) {
                if (workPerDayExpect.createDate == day) {
                    default = workPerDayExpect
                    break
                } else if (workPerDayExpect.createDate > day) {
                    break
                }
                default = workPerDayExpect
            }
            list.add(default)
            dayCalendar.add(Calendar.DAY_OF_MONTH, +1)
        }
        return list
    }

    companion object {
        private val defaultWorkPerDayExpect = WorkPerDayExpect()
    }

}
