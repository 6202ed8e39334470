package com.norveza.lazycat.model

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.DbKit.alarmManager
import com.norveza.lazycat.model.DbKit.alarms
import com.norveza.lazycat.model.DbKit.app
import com.norveza.lazycat.model.DbKit.concat
import com.norveza.lazycat.model.DbKit.day
import com.norveza.lazycat.service.AlarmNotifyReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** A reminder fires: the scheduled alarm is delivered to AlarmNotifyReceiver as the host does. */
@RunWith(AppTestRunner::class)
class ReminderTest {

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)!!).activeNotifications

    private fun dailyBacklog(title: String, startDate: Int, startTime: Int, remind: Int): Backlog {
        val daily = RepeatSize(RepeatMode.UNIT, Calendar.DAY_OF_YEAR, 1)
        return Backlog(title = title, startDate = startDate, startTime = startTime,
            repeatMode = daily.mode.value, repeatUnit = daily.unit, repeatValue = daily.value).also {
            BacklogRepository.addBacklog(it, listOf(remind))
        }
    }

    private fun fireOnlyAlarm() {
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        TestKit.idle()
    }


    @Test
    fun reminderPostsNotificationAndArmsTheNextOccurrence() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a daily backlog from yesterday, 10:00, reminded 5 minutes before: the next reminder is tomorrow 09:55
        val backlog = dailyBacklog("喝水", concat(day(-1)), 10 * 3600, 5)
        val next = listOf(day(1).timeInMillis + 9 * 3600_000L + 55 * 60_000L, backlog.id, "喝水", AlarmNotifyReceiver::class.java.name)
        assertEquals(setOf(next), alarms())

        fireOnlyAlarm()

        val posted = notifications.single()
        assertEquals("日程提醒", posted.notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("喝水", posted.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("AlarmNotify", posted.notification.channelId)
        // not the timer's foreground notification (TimekeepingService.startForeground(1, …))
        assertNotEquals(1, posted.id)
        assertEquals(setOf(next), alarms())
    }

    @Test
    fun aRepeatingReminderFiresOnceThenArmsTheNextDay() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // a daily backlog today, two seconds ahead, reminded on time: delivered at its time
        val startTime = ((System.currentTimeMillis() - day(0).timeInMillis) / 1000).toInt() + 2
        val backlog = dailyBacklog("开会", concat(day(0)), startTime, 0)
        Thread.sleep(day(0).timeInMillis + startTime * 1000L - System.currentTimeMillis() + 50)
        fireOnlyAlarm()
        assertEquals(1, notifications.size)
        // not re-armed at the time just passed, which a device would fire again at once
        assertEquals(setOf(listOf(day(1).timeInMillis + startTime * 1000L, backlog.id, "开会", AlarmNotifyReceiver::class.java.name)), alarms())
    }

    @Test
    fun receiverRules() {
        // without the notification permission nothing is posted and nothing re-armed
        val first = dailyBacklog("晨跑", concat(day(-1)), 10 * 3600, 5)
        fireOnlyAlarm()
        assertEquals(0, notifications.size)
        assertEquals(emptySet<Any>(), alarms())
        BacklogRepository.deleteBacklog(first)

        // a reminder two days (2880 minutes) ahead of its day: once it has come, the receiver
        // re-arms the backlog's reminders (its minutes are counted as minutes, not milliseconds)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val date = day(2)
        val startTime = ((System.currentTimeMillis() - day(0).timeInMillis) / 1000).toInt() + 60
        val second = dailyBacklog("交房租", concat(date), startTime, 2880)
        val at = listOf(day(0).timeInMillis + startTime * 1000L, second.id, "交房租", AlarmNotifyReceiver::class.java.name)
        assertEquals(setOf(at), alarms())
        fireOnlyAlarm()
        assertEquals(1, notifications.size)
        assertEquals(setOf(at), alarms())
    }
}
