/*
 * Hub screen that lets the user add one of four home screen widgets, or open the widget tutorial.
 * When the launcher supports pinning on Android 8.0 or later, each button asks the system to pin
 * the matching provider. Otherwise it falls back to the tutorial screen.
 */
package com.norveza.lazycat.ui.activity

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.norveza.lazycat.databinding.ActAppWidgetHomeBinding
import com.norveza.lazycat.service.TimekeepingAppWidgetProvider
import com.norveza.lazycat.service.TodayTimekeepingAppWidgetProvider
import com.norveza.lazycat.service.TodayTodoSmallAppWidgetProvider
import com.norveza.lazycat.service.TodayTodoWideAppWidgetProvider

/**
 * 桌面小组件主页
 */
class AppWidgetActivity : BaseActivity<ActAppWidgetHomeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.back.setOnClickListener {
            finish()
        }
        binding.showCourse.setOnClickListener {
            startActivity(Intent(this, AppWidgetCourseActivity::class.java))
        }
        binding.timekeeping.setOnClickListener {
            addAppWidget(TimekeepingAppWidgetProvider::class.java)
        }
        binding.todayTimekeeping.setOnClickListener {
            addAppWidget(TodayTimekeepingAppWidgetProvider::class.java)
        }
        binding.todayTodo.setOnClickListener {
            addAppWidget(TodayTodoSmallAppWidgetProvider::class.java)
        }
        binding.todayTodoWide.setOnClickListener {
            addAppWidget(TodayTodoWideAppWidgetProvider::class.java)
        }
    }


    /**
     * 添加小组件
     */
    private fun addAppWidget(clazz: Class<*>) {
        val mAppWidgetManager = AppWidgetManager.getInstance(this@AppWidgetActivity)
        // requestPinAppWidget exists only from API 26, and even then the launcher may not support
        // it. Both checks must pass, or the user is sent to the manual tutorial instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && mAppWidgetManager.isRequestPinAppWidgetSupported
        ) {
            val myProvider = ComponentName(this@AppWidgetActivity, clazz)
            val successCallback = Intent(this@AppWidgetActivity, ToastActivity::class.java)
                .apply {
                    putExtra("message", "小组件已添加")
                }
            // All four widgets share request code 0 and the same intent contents, so they resolve
            // to one PendingIntent. FLAG_IMMUTABLE is required for PendingIntents on newer Android
            // versions.
            val successPendingIntent = PendingIntent.getActivity(
                this@AppWidgetActivity, 0, successCallback, PendingIntent.FLAG_IMMUTABLE
            )
            // 当调用requestPinAppWidget方法时，系统会返回一个对话框，询问用户是否要添加小部件。
            mAppWidgetManager.requestPinAppWidget(
                myProvider,
                null,
                successPendingIntent
            )
        } else {
            startActivity(Intent(this@AppWidgetActivity, AppWidgetCourseActivity::class.java))
        }
    }
}
