package com.norveza.lazycat.model

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.model.DbKit.concat
import com.norveza.lazycat.model.DbKit.date
import com.norveza.lazycat.model.DbKit.db
import com.norveza.lazycat.model.DbKit.indexes
import com.norveza.lazycat.model.DbKit.undated
import com.norveza.lazycat.util.CalendarUtil
import com.norveza.lazycat.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

/** The rules the backlog jobs rest on: next repeat day over the holiday data, the undated list's indexes. */
@RunWith(AppTestRunner::class)
class BacklogRulesTest {


    /** The row as the lists load it. */
    private fun fresh(backlog: Backlog) = db.backlogDao().getById(backlog.id)!!

    private fun update(backlog: Backlog, change: Backlog.() -> Unit) =
        BacklogRepository.updateBacklog(fresh(backlog).apply(change))

    private fun next(from: Int, repeat: RepeatSize) =
        concat(CalendarUtil.calNextWorkDay(TimeUtil.parseFromConcatDate(from)!!, repeat))

    @Test
    fun nextRepeatDayFollowsHolidaysAndMakeUpWorkdays() {
        val legal = RepeatSize(RepeatMode.LEGAL_WORK_DAY)
        // 2025: National Day 10-01 … 10-08 off, Sunday 09-28 and Saturday 10-11 worked
        assertEquals(20251009, next(20250930, legal))
        assertEquals(20251011, next(20251010, legal))
        assertEquals(20250928, next(20250926, legal))
        // 2024: Spring Festival 02-10 … 02-17 off, Sunday 02-18 worked
        assertEquals(20240218, next(20240209, legal))
        // no table for other years: weekends are off
        assertEquals(20270104, next(20270101, legal))
        // Monday to Friday ignores the table
        assertEquals(20251013, next(20251010, RepeatSize(RepeatMode.WORK_DAY)))
        assertEquals(20251002, next(20250930, RepeatSize(RepeatMode.CUSTOM, Calendar.DAY_OF_YEAR, 2)))
        assertEquals(true, CalendarUtil.isRepeatDay(date(2025, 9, 30).time, date(2025, 10, 11).time, legal))
        assertEquals(false, CalendarUtil.isRepeatDay(date(2025, 9, 30).time, date(2025, 10, 8).time, legal))

        // a custom repeat that skips legal holidays, set on an existing backlog (the date dialog's DateSetting)
        val backlog = Backlog(title = "浇花")
        BacklogRepository.addBacklog(backlog, null)
        backlog.setDateSetting(DateSetting(selectedTimeMs = date(2025, 9, 30).timeInMillis,
            repeatSize = RepeatSize(RepeatMode.CUSTOM, Calendar.DAY_OF_YEAR, 2, skipLegalHoliday = true)))
        BacklogRepository.updateBacklog(backlog, null)
        backlog.status = BacklogStatus.COMPLETE
        BacklogRepository.updateBacklog(backlog)
        assertEquals(20251009, db.backlogDao().getAll().single { it.id != backlog.id }.startDate)
    }

    @Test
    fun undatedIndexesStayOneToNInEachList() {
        val group = 3L
        val a = undated("A", group)
        val b = undated("B", group)
        val c = undated("C", group)
        val x = undated("X", 4L)
        assertEquals(mapOf("A" to 1, "B" to 2, "C" to 3), indexes(group))
        assertEquals(mapOf("X" to 1), indexes(4L))

        // done items leave the running list for the done list, and come back on top
        update(c) { status = BacklogStatus.COMPLETE }
        update(a) { status = BacklogStatus.COMPLETE }
        assertEquals(mapOf("B" to 1, "C" to 1, "A" to 2), indexes(group))
        update(c) { status = BacklogStatus.RUNNING }
        assertEquals(mapOf("B" to 1, "C" to 2, "A" to 1), indexes(group))

        // deleting a done item or a dated one leaves the running list as it is
        BacklogRepository.deleteBacklog(fresh(a))
        val dated = Backlog(groupId = group, title = "D", startDate = 20251009)
        BacklogRepository.addBacklog(dated, null)
        BacklogRepository.deleteBacklog(dated)
        assertEquals(mapOf("B" to 1, "C" to 2), indexes(group))

        // giving a running item a date closes its gap; deleting it later leaves the list alone
        update(b) { startDate = 20251009 }
        assertEquals(mapOf("C" to 1), indexes(group))
        undated("E", group)
        BacklogRepository.deleteBacklog(fresh(b))
        assertEquals(mapOf("C" to 1, "E" to 2), indexes(group))

        // leaving for another group, done or dated at the same time, closes the gap in the list left
        undated("Y", 4L)
        update(c) { groupId = 4L; status = BacklogStatus.COMPLETE }
        update(x) { groupId = group; startDate = 20251009 }
        assertEquals(mapOf("E" to 1), indexes(group))
        assertEquals(mapOf("Y" to 1, "C" to 1), indexes(4L))
    }
}
