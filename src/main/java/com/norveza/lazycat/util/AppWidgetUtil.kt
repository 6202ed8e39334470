/*
 * Asks every placed instance of a given widget provider to reload, by sending it the standard
 * update broadcast with all its widget ids.
 */
package com.norveza.lazycat.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * App桌面小部件的工具类方法
 */
object AppWidgetUtil {

    /**
     * 刷新桌面小部件重新加载数据
     */
    fun refreshAppWidget(context: Context?, clazz: Class<*>) {
        context ?: return
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, clazz)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // With no widgets of that provider placed, nothing is sent; a null context also returns
        // early.
        if (appWidgetIds.isEmpty()) {
            return
        }
        val intent = Intent(context, clazz)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        context.sendBroadcast(intent)
    }
}
