/*
 * Logs when it fires and starts TimekeepingService, choosing the start call by Android version.
 */
package com.norveza.lazycat.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.blankj.utilcode.util.LogUtils

import java.text.SimpleDateFormat
import java.util.Locale

class WakeUpTimekeepingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogUtils.d("唤醒专注接收器触发 时间:" + SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()))

        // From Android 8, services can't be started plainly from the background, so a foreground
        // start is used and the service must then call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(Intent(context, TimekeepingService::class.java))
        } else {
            context.startService(Intent(context, TimekeepingService::class.java))
        }
    }
}
