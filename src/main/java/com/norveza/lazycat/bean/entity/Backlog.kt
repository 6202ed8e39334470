/*
 * Holds one backlog task as a Room row and converts its scheduling columns to and from a
 * DateSetting. Dates are stored as concatenated integers and times as TimeUtil values.
 * setDateSetting resets these to 0 and -1. Repeat rules are split over four nullable columns, and
 * the repeat getter recombines them. Reminder offsets are not stored here; they are read through
 * BacklogNotifyDao.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.SyncStatus
import com.norveza.lazycat.bean.SyncSupport
import com.norveza.lazycat.model.dao.BacklogNotifyDao
import com.norveza.lazycat.util.TimeUtil
import java.util.Calendar

@Entity(
    tableName = "backlog",
    indices = [Index("group_id"), Index("sync_id")],
)
data class Backlog(
    @ColumnInfo(name = "group_id") var groupId: Long = BacklogGroup.defaultGroup.id,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "description") var description: String = "",
    @ColumnInfo(name = "estimate_time") var estimateTime: Int = 0,
    @ColumnInfo(name = "consume_time") var consumeTime: Int = 0,
    @ColumnInfo(name = "plan_start_time") var planStartTime: Long = 0L,
    @ColumnInfo(name = "plan_end_time") var planEndTime: Long = 0L,
    @ColumnInfo(name = "start_date") var startDate: Int = 0,
    @ColumnInfo(name = "end_date") var endDate: Int = 0,
    @ColumnInfo(name = "start_time") var startTime: Int = -1,
    @ColumnInfo(name = "end_time") var endTime: Int = -1,
    @ColumnInfo(name = "status") var status: BacklogStatus = BacklogStatus.RUNNING,
    @ColumnInfo(name = "index") var index: Int = 0,
    @ColumnInfo(name = "create_time") var createTime: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "repeat_mode") var repeatMode: Int? = null,
    @ColumnInfo(name = "repeat_unit") var repeatUnit: Int? = null,
    @ColumnInfo(name = "repeat_value") var repeatValue: Int? = null,
    @ColumnInfo(name = "repeat_skip_holiday") var repeatSkipHoliday: Boolean? = null
) : SyncSupport {

    /**
     * id and syncStatus are declared in the class body, so equals, hashCode, toString and copy
     * ignore them. A copy therefore starts with id 0 and status NEW.
     */
    @PrimaryKey(autoGenerate = true)
    override var id: Long = 0L

    @ColumnInfo(name = "sync_id")
    override var syncStatus: SyncStatus = SyncStatus.NEW

    /**
     * Builds a RepeatSize only when repeatMode matches a RepeatMode value and both unit and value
     * are set, and returns null otherwise. A null skip-holiday flag becomes false.
     */
    val repeat: RepeatSize? get() {
        return RepeatSize(
            RepeatMode.entries.firstOrNull { it.value == repeatMode } ?: return null,
            repeatUnit ?: return null,
            repeatValue ?: return null,
            repeatSkipHoliday ?: false
        )
    }

    @Ignore
    fun toDateSetting(backlogNotifyDao: BacklogNotifyDao): DateSetting? {
        // A startDate of 0 means the task has no schedule.
        if (startDate == 0) return null
        val startTimeMs = concatDate2TimeMs(startDate)
        val endTimeMs = concatDate2TimeMs(endDate)
        val (startHour, startMinute) = TimeUtil.second2HourMinute(startTime)
        val (endHour, endMinute) = TimeUtil.second2HourMinute(endTime)
        // Reminder offsets are queried by this row's id, so they are found only for a row that
        // already has its id.
        val notifyTime = backlogNotifyDao.getByBacklogId(id).map { it.beforeMinutes }
        return DateSetting(
            selectedTimeMs = if (endTimeMs == null) startTimeMs else null,
            startTimeMs = startTimeMs,
            endTimeMs = endTimeMs,
            startHour = startHour,
            startMinute = startMinute,
            endHour = endHour,
            endMinute = endMinute,
            startBeforeRemind = ArrayList(notifyTime),
            repeatSize = repeat
        )
    }

    @Ignore
    fun setDateSetting(it: DateSetting?) {
        // Every scheduling column is reset first. A null argument therefore clears the schedule,
        // and a partial one leaves nothing stale.
        startDate = 0
        endDate = 0
        startTime = -1
        endTime = -1
        repeatMode = null
        repeatUnit = null
        repeatValue = null
        repeatSkipHoliday = null
        it ?: return
        val startTimeCal = Calendar.getInstance()
        // A selected single day takes priority over a range. A range is written only when both
        // ends exist; otherwise the dates stay 0.
        if (it.selectedTimeMs != null) {
            startTimeCal.timeInMillis = it.selectedTimeMs!!
            startDate = TimeUtil.parseDate2ConcatInt(startTimeCal.time)
        } else if (it.startTimeMs != null && it.endTimeMs != null) {
            val startTime = Calendar.getInstance()
            startTime.timeInMillis = it.startTimeMs!!
            val endTime = Calendar.getInstance()
            endTime.timeInMillis = it.endTimeMs!!
            startDate = TimeUtil.parseDate2ConcatInt(startTime.time)
            endDate = TimeUtil.parseDate2ConcatInt(endTime.time)
        }
        // A time is written only when both its hour and minute are given; otherwise it keeps -1.
        if (it.startHour != null && it.startMinute != null) {
            startTime = TimeUtil.hourMinute2Second(it.startHour!!, it.startMinute!!)
            startTimeCal.set(Calendar.HOUR_OF_DAY, it.startHour!!)
            startTimeCal.set(Calendar.MINUTE, it.startMinute!!)
        }
        if (it.endHour != null && it.endMinute != null) {
            endTime = TimeUtil.hourMinute2Second(it.endHour!!, it.endMinute!!)
        }
        if (it.repeatSize != null) {
            repeatMode = it.repeatSize!!.mode.value
            repeatUnit = it.repeatSize!!.unit
            repeatValue = it.repeatSize!!.value
            repeatSkipHoliday = it.repeatSize!!.skipLegalHoliday
        }
    }

    /**
     * Returns the parsed date as epoch milliseconds, or null when TimeUtil cannot parse the
     * integer.
     */
    private fun concatDate2TimeMs(str: Int): Long? {
        return TimeUtil.parseFromConcatDate(str)?.let {
            val start = Calendar.getInstance()
            start.time = it
            start.timeInMillis
        }
    }

    /**
     * Nulling mode, unit and value makes the repeat getter return null.
     */
    fun clearRepeat() {
        repeatMode = null
        repeatUnit = null
        repeatValue = null
    }
}
