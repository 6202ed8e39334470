/*
 * Schedules and cancels broadcast alarms through the system AlarmManager, for task reminders
 * delivered to AlarmNotifyReceiver and for timekeeping wake-ups delivered to
 * WakeUpTimekeepingReceiver. Each alarm is keyed by its notifyId, used as the PendingIntent
 * request code together with the receiver class. setAlarm puts the content and task id into the
 * intent, builds a broadcast PendingIntent and hands it to setSystemAlarm, which picks an exact or
 * inexact API by platform level and permission. Removal rebuilds an intent with the same receiver
 * and request code in order to cancel.
 */
package com.norveza.lazycat.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.norveza.lazycat.service.AlarmNotifyReceiver
import com.norveza.lazycat.service.WakeUpTimekeepingReceiver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 通过系统AlarmManager添加或移除对应的提醒
 */
object AlarmUtil {
    /**
     * Logs the id and the trigger time as a readable local date, and only in debug builds.
     */
    private fun showDebug(notifyId: Int, triggerAtMillis: Long) {
        if (!AppUtils.isAppDebug()) {
            return
        }
        LogUtils.d("添加提醒:" + notifyId + "," + SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Calendar.getInstance().also {
            it.timeInMillis = triggerAtMillis
        }.time))
    }

    fun setAlarm(context: Context, notifyId: Int, content: String?, backlogId: Long, triggerAtMillis: Long) {
        setAlarm(
            context, notifyId, content, backlogId, triggerAtMillis, AlarmNotifyReceiver::class.java
        )
    }

    fun setAlarm(
        context: Context,
        notifyId: Int,
        content: String?,
        backlogId: Long?,
        triggerAtMillis: Long,
        receiverClass: Class<*>,
    ) {
        showDebug(notifyId, triggerAtMillis)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, receiverClass)
        content?.let {
            intent.putExtra("content", it)
        }
        // A null backlogId adds no taskId extra, which is how timekeeping alarms carry no task.
        backlogId?.let {
            intent.putExtra("taskId", it)
        }

        // Intents that differ only in extras match the same PendingIntent, so a second call with
        // the same notifyId and receiver replaces the earlier alarm and its extras.
        val pendingIntent = PendingIntent.getBroadcast(
            context, notifyId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        setSystemAlarm(alarmManager, triggerAtMillis, pendingIntent)
    }

    private fun setSystemAlarm(alarmManager: AlarmManager, triggerAtMillis: Long, pendingIntent: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later, without exact-alarm permission the alarm falls back to an
            // inexact RTC_WAKEUP that the system may defer.
            if (alarmManager.canScheduleExactAlarms()) {
                // The same PendingIntent is also given as the intent shown for the alarm clock.
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAtMillis, pendingIntent), pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    fun removeAlarm(context: Context, notifyId: Int) {
        removeAlarm(context, notifyId, AlarmNotifyReceiver::class.java)
    }

    fun removeAlarm(context: Context, notifyId: Int, receiverClassName: Class<*>) {
        LogUtils.d("移除提醒:$notifyId")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, receiverClassName)
        // Extras are left out because matching ignores them; only the receiver class and notifyId
        // must agree with the scheduled alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    fun setTimekeepingAlarm(context: Context, notifyId: Int, triggerAtMillis: Long) {
        setAlarm(
            context, notifyId, null, null, triggerAtMillis, WakeUpTimekeepingReceiver::class.java
        )
    }

    fun removeTimekeepingAlarm(context: Context, notifyId: Int) {
        removeAlarm(context, notifyId, WakeUpTimekeepingReceiver::class.java)
    }
}
