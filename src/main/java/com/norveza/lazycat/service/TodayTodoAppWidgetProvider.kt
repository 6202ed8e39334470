/*
 * Draws the today-backlog home-screen widgets and marks a backlog complete when one of its list
 * items is tapped. onUpdate builds each widget's RemoteViews: a list fed by BacklogWidgetService,
 * a done/total label for today, and a click template that broadcasts back to the same provider. A
 * tap arrives in onReceive as ACTION_DONE_TASK, and doneTask saves the COMPLETE status, plays a
 * sound, emits an update event and redraws both widget sizes.
 */
package com.norveza.lazycat.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.AppWidgetUtil
import com.norveza.lazycat.util.MediaUtil
import com.norveza.lazycat.util.TimeUtil

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 今日待办appwidget小组件提供者
 */
abstract class TodayTodoAppWidgetProvider : AppWidgetProvider() {

    /**
     * Custom action set on the list's click template and matched in onReceive.
     */
    companion object {
        const val ACTION_DONE_TASK = "doneTask"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_DONE_TASK) {
            // The template built in inflaterView puts no taskId, so the id comes from what the
            // tapped item merges into it; when it is absent, -1 is looked up.
            val backlogId = intent.getLongExtra("taskId", -1L)
            AppDatabase.getDatabase(context).backlogDao().getById(backlogId)?.also { proc ->
                doneTask(context, proc)
            }
        }

        // Still passed on so the standard widget broadcasts keep reaching onUpdate.
        super.onReceive(context, intent)
    }

    /**
     * 完成任务
     * @param context Context
     * @param backlog Backlog
     */
    private fun doneTask(context: Context, backlog: Backlog) {
        backlog.apply {
            status = BacklogStatus.COMPLETE
        }
        BacklogRepository.updateBacklog(backlog)
        MediaUtil.playAudioByResource(context, R.raw.task_done)
        // The refresh comes after the emit, so listeners hear of the change before the widgets are
        // redrawn. Both sizes list today's backlogs, so both are refreshed.
        GlobalScope.launch(Dispatchers.IO) {
            EventCenter.backlogUpdateEvent.emit(backlog.id)
            AppWidgetUtil.refreshAppWidget(context, TodayTodoSmallAppWidgetProvider::class.java)
            AppWidgetUtil.refreshAppWidget(context, TodayTodoWideAppWidgetProvider::class.java)
        }
    }

    /**
     * Each subclass picks its layout; every layout needs the list, emptyView and todayBacklogCount
     * ids that inflaterView fills.
     */
    protected abstract val layoutId: Int

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            inflaterView(context, appWidgetId, appWidgetManager)
        }
    }

    private fun inflaterView(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {
        val remoteViews = RemoteViews(context.packageName, layoutId)

        val intent = Intent(context, BacklogWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Encoding the intent into its data URI makes intents for different widget ids
            // unequal, so each widget gets its own adapter instead of sharing one.
            data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
        }
        remoteViews.setRemoteAdapter(R.id.list, intent)
        remoteViews.setEmptyView(R.id.list, R.id.emptyView)

        val today = TimeUtil.getTodayConcatInt()
        val list = AppDatabase.getDatabase(context).backlogDao().getByExecDateRange(today, today)
        // Abandoned backlogs count as finished too: with 5 backlogs today, 2 complete and 1
        // abandoned, the label reads 3/5, and with none it reads 0/0.
        val done = list.count { it.status == BacklogStatus.COMPLETE || it.status == BacklogStatus.ABANDON }
        val str = String.format(Locale.getDefault(), "%d/%d", done, list.size)
        remoteViews.setTextViewText(R.id.todayBacklogCount, str)

        // 动态点击
        val taskDoneIntent = Intent(context, javaClass).apply {
            // javaClass is the concrete subclass, so the tap is delivered back to the provider of
            // the widget that was tapped.
            action = ACTION_DONE_TASK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse(this.toUri(Intent.URI_INTENT_SCHEME))
        }
        // Request code 0 is shared, but the per-widget data URI keeps each PendingIntent separate,
        // and FLAG_MUTABLE lets the tapped item's fill-in extras be merged in.
        val pendingIntentTemplate = PendingIntent.getBroadcast(context, 0, taskDoneIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        remoteViews.setPendingIntentTemplate(R.id.list, pendingIntentTemplate)

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // Makes the remote adapter reload its rows so they match the count just set.
        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)
    }
}
