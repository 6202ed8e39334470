/*
 * Runs BacklogRepository's jobs against the real Room database and Robolectric's alarm manager, as
 * the screens call them. Results are read back through the DAOs and through DbKit.alarms, which
 * turns each scheduled alarm into a (trigger time, id, title, receiver) list. Each test checks
 * every table a job touches: the backlog row, its reminder offsets, its status and work history,
 * and the undated list's indexes. Dates are stored as yyyyMMdd ints and times of day as seconds
 * from midnight, so 10:00 is 36000.
 */
package com.norveza.lazycat.model

import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.model.DbKit.alarms
import com.norveza.lazycat.model.DbKit.concat
import com.norveza.lazycat.model.DbKit.day
import com.norveza.lazycat.model.DbKit.db
import com.norveza.lazycat.model.DbKit.indexes
import com.norveza.lazycat.model.DbKit.undated
import com.norveza.lazycat.service.AlarmNotifyReceiver
import com.norveza.lazycat.util.TimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar

/** The backlog jobs of the database: add, complete a repeat, delete, groups (BacklogRepository and the DAOs as the app joins them). */
@RunWith(AppTestRunner::class)
class BacklogJobsTest {


    /**
     * A daily repeat at 10:00 tomorrow, with reminders 0 and 15 minutes before, stores both
     * offsets and schedules two alarms, at 10:00 and at 09:45.
     */
    @Test
    fun addBacklogStoresRowRemindersAndAlarms() {
        val tomorrow = day(1)
        val daily = RepeatSize(RepeatMode.UNIT, Calendar.DAY_OF_YEAR, 1)
        val backlog = Backlog(title = "买牛奶")
        backlog.setDateSetting(DateSetting(selectedTimeMs = tomorrow.timeInMillis, startHour = 10, startMinute = 0, repeatSize = daily))
        val id = BacklogRepository.addBacklog(backlog, listOf(0, 15))

        val row = db.backlogDao().getById(id)!!
        assertEquals(listOf("买牛奶", concat(tomorrow), 36000, daily, BacklogStatus.RUNNING),
            listOf(row.title, row.startDate, row.startTime, row.repeat, row.status))
        assertEquals(listOf(0, 15), db.backlogNotifyDao().getByBacklogId(id).map { it.beforeMinutes }.sorted())
        // Trigger times are in milliseconds: 10:00 is midnight plus 36,000,000, and the 15-minute
        // reminder comes 900,000 earlier.
        val at10 = tomorrow.timeInMillis + 10 * 3600_000L
        val receiver = AlarmNotifyReceiver::class.java.name
        assertEquals(setOf(listOf(at10, id, "买牛奶", receiver), listOf(at10 - 15 * 60_000L, id, "买牛奶", receiver)), alarms())
    }

    /**
     * Completing a repeating backlog closes that row and spawns the next occurrence on the next
     * legal workday, which here lies past the whole holiday block.
     */
    @Test
    fun completingLegalWorkdayRepeatSpawnsNextAfterHoliday() {
        // 2025-09-30, before the National Day holiday (10-01 … 10-08 off)
        val repeat = RepeatSize(RepeatMode.LEGAL_WORK_DAY)
        // The repeat is given as its three columns directly, not through setDateSetting.
        val backlog = Backlog(title = "日报", startDate = 20250930, startTime = 9 * 3600,
            repeatMode = repeat.mode.value, repeatUnit = repeat.unit, repeatValue = repeat.value)
        val id = BacklogRepository.addBacklog(backlog, listOf(10))

        // ticked done in the list (BacklogAdapter): the one-argument update keeps the reminder offsets
        backlog.status = BacklogStatus.COMPLETE
        // This RUNNING to COMPLETE change is what writes the status history row checked below.
        BacklogRepository.updateBacklog(backlog)

        val history = db.backlogStatusHistoryDao().getByBacklogId(id).single()
        assertEquals(listOf(BacklogStatus.RUNNING, BacklogStatus.COMPLETE), listOf(history.fromStatus, history.toStatus))
        val done = db.backlogDao().getById(id)!!
        assertEquals(BacklogStatus.COMPLETE, done.status)
        // The repeat moves to the spawned row, so the completed row keeps none, and its reminders
        // are removed.
        assertNull(done.repeat)
        assertTrue(db.backlogNotifyDao().getByBacklogId(id).isEmpty())

        // The spawned row is found as the only row with a different id.
        val next = db.backlogDao().getAll().single { it.id != id }
        // 20251009 is the first workday after the days off; the title, start time and repeat carry
        // over unchanged.
        assertEquals(listOf("日报", 20251009, 9 * 3600, repeat, BacklogStatus.RUNNING),
            listOf(next.title, next.startDate, next.startTime, next.repeat, next.status))
        // The 10-minute offset is copied to the new row.
        assertEquals(listOf(10), db.backlogNotifyDao().getByBacklogId(next.id).map { it.beforeMinutes })
        // that day is past too, so its reminder is armed for the next workday from today
        assertEquals(listOf(next.id), alarms().map { it[1] })
    }

    /**
     * Builds the undated list A, B, C of one group, where B also has status history, a reminder
     * and a work-history row. Deleting B must clear every linked table and cancel its alarm, and C
     * must close the gap.
     */
    @Test
    fun deleteBacklogRemovesItsLinksAndClosesTheUndatedList() {
        val group = 7L
        undated("A", group)
        // B's two updates record two status changes; the second also sets a 30-minute reminder,
        // which gives the single alarm counted below.
        val b = undated("B", group)
        // ticked done and back in the list, then a reminder set in the detail dialog
        b.status = BacklogStatus.COMPLETE
        BacklogRepository.updateBacklog(b)
        b.status = BacklogStatus.RUNNING
        BacklogRepository.updateBacklog(b, listOf(30))
        undated("C", group)
        // Links B to a work session of 600,000 ms, which is ten minutes.
        db.backlogWorkHistoryDao().upsert(BacklogWorkHistory(backlogId = b.id, workHistoryId = 1, duration = 600_000))
        assertEquals(mapOf("A" to 1, "B" to 2, "C" to 3), indexes(group))
        assertEquals(2, db.backlogStatusHistoryDao().getByBacklogId(b.id).size)
        assertEquals(1, alarms().size)

        BacklogRepository.deleteBacklog(b)

        assertNull(db.backlogDao().getById(b.id))
        assertTrue(db.backlogNotifyDao().getByBacklogId(b.id).isEmpty())
        assertTrue(db.backlogWorkHistoryDao().getByBacklogId(b.id).isEmpty())
        assertTrue(db.backlogStatusHistoryDao().getByBacklogId(b.id).isEmpty())
        assertEquals(emptySet<Any>(), alarms())
        // C moves from index 3 to index 2, so the indexes stay 1 to N.
        assertEquals(mapOf("A" to 1, "C" to 2), indexes(group))
    }

    /**
     * Adds two groups, renames one, then deletes each group in one of the two ways the group
     * dialog offers, checking where the backlogs and alarms end up.
     */
    @Test
    fun groupsAddRenameAndDeleteWithOrWithoutTheirBacklogs() {
        // as BacklogGroupDialog joins them
        val groupDao = db.backlogGroupDao()
        groupDao.upsert(BacklogGroup("工作", TimeUtil.getTodayConcatInt()))
        groupDao.upsert(BacklogGroup("生活", TimeUtil.getTodayConcatInt()))
        // getAll returns the group added second first, so the destructuring order is reversed from
        // the order of insertion.
        val (life, work) = groupDao.getAll()
        assertEquals(listOf("生活", "工作"), listOf(life.name, work.name))
        assertEquals(2, groupDao.getCountByCreateDate(TimeUtil.getTodayConcatInt()))

        work.name = "上班"
        // Upserting a row whose id exists changes that row in place instead of adding another.
        groupDao.upsert(work)
        assertEquals("上班", groupDao.getById(work.id)!!.name)

        val report = undated("周报", work.id)
        val dated = Backlog(groupId = work.id, title = "开会", startDate = concat(day(1)), startTime = 3600)
        BacklogRepository.addBacklog(dated, listOf(0))
        val milk = Backlog(groupId = life.id, title = "买牛奶", startDate = concat(day(1)), startTime = 3600)
        BacklogRepository.addBacklog(milk, listOf(0))
        undated("跑步", life.id)

        // delete "上班" retaining its backlogs: they move to the default group
        db.backlogDao().updateGroupFromOtherGroup(work.id, BacklogGroup.defaultGroup.id)
        groupDao.delete(work)
        assertNull(groupDao.getById(work.id))
        // Both the undated and the dated backlog of the deleted group now belong to the default
        // group.
        assertEquals(setOf(report.id, dated.id), db.backlogDao().getByGroupId(BacklogGroup.defaultGroup.id).map { it.id }.toSet())

        // delete "生活" with its backlogs
        BacklogRepository.deleteByBacklogGroup(life.id)
        groupDao.delete(life)
        assertEquals(emptyList<BacklogGroup>(), groupDao.getAll())
        assertEquals(setOf("周报", "开会"), db.backlogDao().getAll().map { it.title }.toSet())
        assertTrue(db.backlogNotifyDao().getByBacklogId(milk.id).isEmpty())
        // Only the moved dated backlog's alarm is left, because milk's alarm was cancelled
        // together with its row.
        assertEquals(listOf(dated.id), alarms().map { it[1] })
    }
}
