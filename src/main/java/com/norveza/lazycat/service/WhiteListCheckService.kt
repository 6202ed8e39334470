/*
 * Watches the foreground app once a second while a focus session runs and pulls this app back in
 * front when another app is in use. onCreate fills the whitelist with this app and the default
 * launcher, then starts a self-reposting check on the main looper that ends once isRunning returns
 * false. Each check reads usage stats for the most recently used package and, if it is not
 * whitelisted, moves this app's task to the front or launches MainActivity.
 */
package com.norveza.lazycat.service

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.ui.activity.MainActivity

class WhiteListCheckService(private val context: Context, private val isRunning: () -> Boolean) {

    /**
     * 白名单列表
     */
    private val whiteList = arrayListOf<String>()

    private val startTime = System.currentTimeMillis()

    /**
     * Bound to the main looper, so every check runs on the main thread.
     */
    private val handle = Handler(Looper.getMainLooper())

    /**
     * 获取默认桌面的包名
     *
     * @param context Context
     * @return String
     */
    private fun getDefaultLauncherPackage(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        return resolveInfo?.activityInfo?.packageName
    }

    /**
     * Must be called to start the checks; a second call appends the entries again and posts a
     * second check chain.
     */
    fun onCreate() {
        // 添加白名单应用
        whiteList.add(Utils.getApp().packageName)
        getDefaultLauncherPackage(Utils.getApp())?.also { whiteList.add(it) }

        // 每1s检测一次当前运行前台应用是否处于白名单中
        handle.post(checkRunnable)
    }

    private val checkRunnable = object : Runnable {
        override fun run() {
            // Returning without reposting ends the loop for good; nothing here restarts it.
            if (isRunning() == false) {
                return
            }
            controlTimekeeping()
            handle.postDelayed(this, 1000)
        }
    }


    private fun controlTimekeeping() {
        // 获取当前前台应用
        val foremostApp = getForegroundApp()
        foremostApp?.also {
            if (!whiteList.contains(it)) {
                LogUtils.d("非白名单应用:$foremostApp。启动拦截页面")

                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val packageName = context.packageName

                manager.appTasks.forEach { task ->
                    val intent = task.taskInfo.baseIntent
                    if (intent.component?.packageName == packageName) {
                        task.moveToFront()
                        // Returns from controlTimekeeping itself, so MainActivity is only started
                        // when no task of this app exists.
                        return
                    }
                }
                val targetIntent = Intent(context, MainActivity::class.java)
                context.startActivity(targetIntent)
            }
        }
    }

    private fun getForegroundApp(): String? {
        val usageStatsManager = Utils.getApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val time = System.currentTimeMillis()
        val appList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            time - 30 * 1000,
            time
        )
        if (appList != null && appList.isNotEmpty()) {
            // The app with the latest lastTimeUsed in the past 30 s wins: if the launcher was used
            // 5 s ago and another app 20 s ago, the launcher is returned and nothing happens.
            // Without usage access the list is empty and null is returned.
            return appList.maxByOrNull { it.lastTimeUsed }?.packageName
        }
        return null
    }
}
