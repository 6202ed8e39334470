/*
 * WorkManager worker that, on each run, posts a notification with a fixed title and text on its
 * own channel and then reports success. The worker reads no input data, so every run shows the
 * same message.
 */
package com.norveza.lazycat.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norveza.lazycat.R

/**
 * WorkManager calls doWork on a background thread.
 */
class BacklogAlertWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {
    /**
     * Always returns success, so WorkManager never retries this work.
     */
    override fun doWork(): Result {
        // 显示通知
        showNotification("定时通知", "这是一条通过 WorkManager 实现的定时通知")

        // 返回任务完成状态
        val success = Result.success()

        return success
    }

    /**
     * Creates the channel if needed, then builds and posts the notification.
     */
    private fun showNotification(title: String, content: String) {
        // Cast from the system service.
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 创建通知渠道（适用于 Android 8.0 及以上版本）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the channel id here must equal the id passed to the builder, or
            // the notification is not shown.
            val channel = NotificationChannel(
                "workmanager_notification_channel",
                "WorkManager Notifications",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Recreating an existing channel leaves its settings unchanged.
            notificationManager.createNotificationChannel(channel)
        }

        // Auto-cancel removes the notification when the user taps it.
        val notification: Notification =
            NotificationCompat.Builder(applicationContext, "workmanager_notification_channel")
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build()

        // Fixed id 2, so each run replaces the previous notification.
        notificationManager.notify(2, notification)
    }
}
