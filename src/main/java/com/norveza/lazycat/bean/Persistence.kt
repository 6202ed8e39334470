/*
 * Exposes app settings and one app-info flag as typed properties stored in two named
 * SharedPreferences stores through SPUtils. Every getter reads its store on each access and falls
 * back to a default when the key is absent. Every setter writes straight through, so this object
 * caches nothing and a later read sees the new value at once.
 */
package com.norveza.lazycat.bean

import com.blankj.utilcode.util.SPUtils
import com.norveza.lazycat.R

object Persistence {

    /**
     * Looked up on every access instead of being kept in a field; holds the timer, notification
     * and list-display keys.
     */
    private val settingsSPUtils: SPUtils
        get() = SPUtils.getInstance("settings")

    /**
     * A separate store used only by agreePrivatePolicy.
     */
    private val appInfoSPUtils: SPUtils
        get() = SPUtils.getInstance("appInfo")

    /**
     * 工作单位时长，默认为25
     */
    var workUnitTime: Int
        get() = settingsSPUtils.getInt("workUnitDuration", 25)
        set(value) {
            // Stored as given with no range check; the same holds for the other two counts below.
            settingsSPUtils.put("workUnitDuration", value)
        }

    /**
     * 休息时长，默认为5
     */
    var restUnitTime: Int
        get() = settingsSPUtils.getInt("restDuration", 5)
        set(value) {
            settingsSPUtils.put("restDuration", value)
        }

    /**
     * 每一轮工作的次数
     */
    var workCountPerOnce: Int
        get() = settingsSPUtils.getInt("workCountPerOnce", 3)
        set(value) {
            settingsSPUtils.put("workCountPerOnce", value)
        }

    /**
     * 是否保持屏幕点亮
     */
    var screenOnDuringWorking: Boolean
        get() = settingsSPUtils.getBoolean("screenOnDuringWorking")
        set(value) {
            // The getter passes no default, so SPUtils returns false until this key is first
            // written.
            settingsSPUtils.put("screenOnDuringWorking", value)
        }

    /**
     * 启动计时时以及停止计时后是否震动
     */
    var changeTimekeepingDurationVibrate: Boolean
        get() = settingsSPUtils.getBoolean("changeTimekeepingDurationVibrate", false)
        set(value) {
            settingsSPUtils.put("changeTimekeepingDurationVibrate", value)
        }

    /**
     * 是否连续工作到一轮结束
     */
    var continuousWorking: Boolean
        get() = settingsSPUtils.getBoolean("continuousWorking")
        set(value) {
            // Like screenOnDuringWorking, this reads false while unset.
            settingsSPUtils.put("continuousWorking", value)
        }

    /**
     * 是否在一个工作任务完成之后立即休息
     */
    var restOnWorkDone: Boolean
        get() = settingsSPUtils.getBoolean("restOnWorkDone")
        set(value) {
            // Also reads false while unset.
            settingsSPUtils.put("restOnWorkDone", value)
        }

    /**
     * 是否在开始休息时震动
     */
    var vibrateOnStartRest: Boolean
        get() = settingsSPUtils.getBoolean("vibrateOnStartRest", true)
        set(value) {
            // This flag and the three after it default to true when never written.
            settingsSPUtils.put("vibrateOnStartRest", value)
        }

    /**
     * 是否在开始休息时发出提示音
     */
    var soundOnStartRest: Boolean
        get() = settingsSPUtils.getBoolean("soundOnStartRest", true)
        set(value) {
            settingsSPUtils.put("soundOnStartRest", value)
        }

    /**
     * 是否显示通知
     */
    var notifyEnabled: Boolean
        get() = settingsSPUtils.getBoolean("notifyEnabled", true)
        set(value) {
            settingsSPUtils.put("notifyEnabled", value)
        }

    /**
     * 是否通知新版本信息
     */
    var notifyNewVersion: Boolean
        get() = settingsSPUtils.getBoolean("notifyNewVersion", true)
        set(value) {
            settingsSPUtils.put("notifyNewVersion", value)
        }

    /**
     * 上次通知的新版本号
     */
    var lastNotifyVersion: Int
        get() = settingsSPUtils.getInt("lastNotifyVersion", 1)
        set(value) {
            // Reads 1 when no version has been recorded yet.
            settingsSPUtils.put("lastNotifyVersion", value)
        }

    /**
     * 计时提示音的资源Id，默认为 second资源Id
     */
    var timekeepingSoundResourceId: Int
        get() = settingsSPUtils.getInt("timekeepingSoundResourceId", R.raw.second)
        set(value) {
            // Persists the raw resource id integer; an unset key reads back as R.raw.second.
            settingsSPUtils.put("timekeepingSoundResourceId", value)
        }

    /**
     * 是否显示待办的描述
     */
    var showBacklogDescription: Boolean
        get() = settingsSPUtils.getBoolean("showBacklogDescription", false)
        set(value) {
            settingsSPUtils.put("showBacklogDescription", value)
        }

    /**
     * 是否显示完成的任务列表
     */
    var showCompleteBacklog: Boolean
        get() = settingsSPUtils.getBoolean("showCompleteBacklog", true)
        set(value) {
            settingsSPUtils.put("showCompleteBacklog", value)
        }

    /**
     * 是否同意隐私协议
     */
    var agreePrivatePolicy: Boolean
        get() = appInfoSPUtils.getBoolean("agreePrivatePolicy", false)
        set(value) {
            // Kept in appInfo rather than settings, so it does not share a store with any setting
            // above.
            appInfoSPUtils.put("agreePrivatePolicy", value)
        }
}
