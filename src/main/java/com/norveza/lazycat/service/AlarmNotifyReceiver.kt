/*
 * Receives the scheduled reminder broadcast for a backlog, carrying its id and text as extras.
 * Without notification permission it logs and stops. Otherwise it loads the backlog and, if it
 * repeats, asks BacklogRepository.addNotify to schedule the next reminder once the earliest
 * reminder time has been reached. It then makes sure the channel exists and posts a high-priority
 * notification that opens MainActivity. The database reads run on the broadcast thread.
 */
package com.norveza.lazycat.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.LogUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The receiver keeps no state between broadcasts; each call reads everything it needs from the
 * intent and the database.
 */
class AlarmNotifyReceiver : BroadcastReceiver() {

    /**
     * The two ARG keys are the extras the sender must put into the alarm intent.
     */
    companion object {
        /**
         * Read with a -1 default, which matches no backlog row and so skips rescheduling.
         */
        const val ARG_LONG_TASK_ID = "taskId"
        /**
         * A missing content extra gives an empty notification text.
         */
        const val ARG_STR_CONTENT = "content"
        /**
         * Both the channel creation and the builder must use this same id.
         */
        private const val CHANNEL_ID = "AlarmNotify"

        /**
         * A fixed id, so each new reminder replaces the one still shown. It differs from the
         * timekeeping foreground notification (id 1).
         */
        private const val NOTIFY_ID = 3
    }

    /**
     * The order matters: the permission check, then rescheduling, then channel creation, then
     * notify.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Logs the time the broadcast fired, using the device locale.
        LogUtils.d(
            "日程提醒接收器触发 时间:" + SimpleDateFormat(
                "yyyy-MM-dd kk:mm:ss",
                Locale.getDefault()
            ).format(System.currentTimeMillis())
        )
        // 检查权限（Android 13+）
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Logs why no reminder is shown.
            LogUtils.w("没有通知权限，无法发出日程提醒通知")
            // Returning here also skips the rescheduling below, so a repeating backlog gets no
            // next alarm while permission is denied.
            return
        }
        // 获取待办事项，重复事项需要安排下一次提醒
        val backlog = AppDatabase.getDatabase(context).backlogDao()
            .getById(intent.getLongExtra(ARG_LONG_TASK_ID, -1))
        // Only repeating backlogs are rescheduled; a null backlog or a null repeat skips this
        // block.
        if (backlog?.repeat != null) {
            // Loads every reminder row of the backlog so the earliest offset can be found.
            val backlogNotifyList =
                AppDatabase.getDatabase(context).backlogNotifyDao()
                    .getByBacklogId(backlog.id)
            // A startDate that cannot be parsed yields null, which skips rescheduling.
            val startDate: Date? = TimeUtil.parseFromConcatDate(backlog.startDate)
            if (startDate != null) {
                // Picks the largest lead time, meaning the smallest beforeMinutes value; the list
                // must not be empty, because minOf throws on an empty list.
                val minutesBefore = backlogNotifyList.minOf { it.beforeMinutes }
                // Example: a start of 09:00 and minutesBefore 15 give a threshold of 08:45, so
                // rescheduling happens only once the current time reaches 08:45.
                if (System.currentTimeMillis() >= (startDate.time - minutesBefore * 60 * 1000L)) {
                    // Passes the whole reminder list so the repository can schedule the next
                    // reminders.
                    backlog.let { BacklogRepository.addNotify(it, backlogNotifyList) }
                }
            }
        }

        // The compat manager reports permission through the earlier check, which is why that check
        // is needed.
        val notificationManager = NotificationManagerCompat.from(context)
        // The channel id must match the channel created below.
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        // PRIORITY_HIGH affects devices before Android 8; later ones use the channel's importance
        // instead.
        val builder = notificationBuilder
            .setContentTitle("日程提醒")
            .setContentText(intent.getStringExtra(ARG_STR_CONTENT) ?: "")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 1,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        // The notification is built before the channel exists, which is allowed because only
        // notify needs the channel.
        val notification = builder.build()
        // 创建通知渠道（Android 8.0+）
        createNotificationChannel(context)


        // On Android 8 and later, notify needs an existing channel, so createNotificationChannel
        // must run first.
        notificationManager.notify(NOTIFY_ID, notification)
    }

    /**
     * Calling this on every broadcast is harmless: recreating an existing channel keeps its
     * user-set importance.
     */
    private fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_DEFAULT makes a sound but does not pop up as a heads-up notification.
            val channel = NotificationChannel(
                CHANNEL_ID,
                "日程提醒",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Fetched by class; the call is null-safe below.
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            // Does nothing if the system service is unavailable.
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
