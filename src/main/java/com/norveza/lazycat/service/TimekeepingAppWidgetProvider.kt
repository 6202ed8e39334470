/*
 * Fills every placed timekeeping widget with the running timer, the linked backlog title and
 * today's work history count, and makes a tap open MainActivity. The count is read once per update
 * and shared by all widget ids. The timer text comes from the TimekeepingBean instance, with fixed
 * placeholder text when that instance is null.
 */
package com.norveza.lazycat.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.util.TimeUtil

class TimekeepingAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val workHistoryDao = AppDatabase.getDatabase(context).workHistoryDao()
        val todayConcatInt = TimeUtil.getTodayConcatInt()
        // Today is passed as both bounds of the range, so only today's records are counted.
        val count = workHistoryDao.getCountByCreateDataRange(todayConcatInt, todayConcatInt)
        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.aw_timekeeping)
            // When getInstance returns null, the let branch below writes placeholder time and
            // title instead.
            TimekeepingBean.getInstance()?.apply {
                val currentTime = currentTime()
                // Count-up shows elapsed time. Countdown shows what is left of the current work or
                // rest unit, for example 1500 minus 600 gives 900.
                val convert3DoubleValue = if (isCountUp) {
                    TimeUtil.convert3DoubleValue(currentTime)
                } else {
                    TimeUtil.convert3DoubleValue((if (isWorking) workUnitTime else restUnitTime) - currentTime)
                }
                views.setTextViewText(R.id.time, convert3DoubleValue)
                // A backlogId of zero or less, or an id with no stored row, falls back to the
                // fixed label.
                views.setTextViewText(
                    R.id.taskName,
                    getBacklog(context, backlogId)?.title ?: "自由模式"
                )
            } ?: let {
                views.setTextViewText(R.id.time, "0:00")
                views.setTextViewText(R.id.taskName, "关联任务")
            }
            views.setTextViewText(R.id.workCount, count.toString())

            // 设置点击事件
            val intent = Intent(context, MainActivity::class.java)
            // Every widget uses request code 0, so with FLAG_UPDATE_CURRENT all ids share one
            // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 and above.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.toTimekeeping, pendingIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Non-positive ids return null without opening the database.
     */
    private fun getBacklog(context: Context, backlogId: Long): Backlog? {
        return if (backlogId <= 0) null else {
            val backlogDao = AppDatabase.getDatabase(context).backlogDao()
            backlogDao.getById(backlogId)
        }
    }

}
