package com.norveza.lazycat.model

import android.app.AlarmManager
import android.app.Application
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.util.TimeUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar

/** The app's database and alarms as the model tests see them. */
object DbKit {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val db: AppDatabase get() = AppDatabase.getDatabase(app)


    val alarmManager: ShadowAlarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java)!!)

    /** The scheduled reminders as (trigger time, taskId, content, receiver class). */
    fun alarms(): Set<List<Any?>> = alarmManager.scheduledAlarms.map {
        val intent = shadowOf(it.operation).savedIntent
        listOf(it.triggerAtTime, intent.getLongExtra("taskId", -1), intent.getStringExtra("content"), intent.component?.className)
    }.toSet()

    /** Midnight of today + [days]. */
    fun day(days: Int): Calendar = Calendar.getInstance().apply {
        TimeUtil.clearBelowHour(this)
        add(Calendar.DAY_OF_YEAR, days)
    }

    fun date(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(y, m - 1, d)
    }

    fun concat(c: Calendar) = TimeUtil.parseDate2ConcatInt(c.time)

    /** The undated list of a group: index by title, over all statuses. */
    fun indexes(groupId: Long): Map<String, Int> =
        db.backlogDao().getByGroupId(groupId).filter { it.startDate == 0 }.associate { it.title to it.index }

    fun undated(title: String, groupId: Long): Backlog = Backlog(groupId = groupId, title = title).also {
        BacklogRepository.addBacklog(it, null)
    }
}
