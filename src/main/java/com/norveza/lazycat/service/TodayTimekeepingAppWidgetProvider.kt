/*
 * Fills each today-summary widget with today's work history count and the total duration of
 * today's backlog segments, shown in hours and minutes. Both values are read once per update,
 * before the loop, and written to every widget id. No click handler is set here.
 */
package com.norveza.lazycat.service

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.norveza.lazycat.R
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.util.TimeUtil

/**
 * 桌面小部件，今日工作详情
 */
class TodayTimekeepingAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val workHistoryDao = AppDatabase.getDatabase(context).workHistoryDao()
        val todayConcatInt = TimeUtil.getTodayConcatInt()
        val historyCount =
            workHistoryDao.getCountByCreateDataRange(todayConcatInt, todayConcatInt)

        // Durations are summed first and the total is then truncated to whole minutes. Two
        // 90-second segments give 3.
        AppDatabase.getDatabase(context).backlogWorkHistoryDao()
            .getByTimeRange(TimeUtil.getToadyStartTime(), TimeUtil.getToadyEndTime())
            .sumOf { it.duration }.div(1000).div(60).toInt().apply {
                for (appWidgetId in appWidgetIds) {
                    val views = RemoteViews(
                        context.packageName,
                        R.layout.aw_today_work_duration
                    )
                    views.setTextViewText(R.id.workCount, historyCount.toString())
                    // Inside apply, this is the whole-minute total, and formatMinutes2HM turns it
                    // into hours and minutes for display.
                    views.setTextViewText(R.id.workDuration, TimeUtil.formatMinutes2HM(this))
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
    }

}
