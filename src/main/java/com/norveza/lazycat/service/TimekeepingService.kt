/*
 * Runs a foreground timer that alternates work and rest periods, driven by a one-second scheduled
 * tick that is posted back onto the lifecycle coroutine scope. Callers start it with an intent
 * whose extras set up the shared TimekeepingBean. They then steer it through the companion's send
 * functions, whose flows are only collected once the first onStartCommand binds them. Commands go
 * through onPlayStatusChanged, ticks through timeTick, and period switches through status2Rest and
 * status2Work, each updating the bean, the notification, audio and a backup alarm. Results go out
 * on the companion's read-only flows, and STOP or COMPLETE records history before the service
 * stops itself.
 */
package com.norveza.lazycat.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.service.TimekeepingBean.TimekeepingStatus.WORK2REST
import com.norveza.lazycat.service.TimekeepingBean.TimekeepingStatus.WORK_PAUSE
import com.norveza.lazycat.service.TimekeepingStatusCommand.COMPLETE
import com.norveza.lazycat.service.TimekeepingStatusCommand.PAUSE
import com.norveza.lazycat.service.TimekeepingStatusCommand.RESUME
import com.norveza.lazycat.service.TimekeepingStatusCommand.START
import com.norveza.lazycat.service.TimekeepingStatusCommand.STOP
import com.norveza.lazycat.ui.activity.MainActivity
import com.norveza.lazycat.util.AlarmUtil
import com.norveza.lazycat.util.AppWidgetUtil
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.VibrationUtil

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 计时服务
 */
class TimekeepingService : LifecycleService() {
    /**
     * Handle of the current fixed-rate tick; it is replaced on each start and cancelled on pause,
     * stop and destroy.
     */
    private var timekeepingFuture: ScheduledFuture<*>? = null

    /**
     * The single thread only schedules ticks; the timer state itself is changed on the main thread
     * through lifecycleScope.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    private val timekeepingTask: Runnable = Runnable {
        // The tick runs on the main thread, like the commands and tickReceiver that also change
        // the timer.
        lifecycleScope.launch {
            timeTick()
        }
    }

    /**
     * Built lazily on first use with the service as context; it plays the background and cue audio
     * and resolves a bean's backlog.
     */
    internal val resourceManager by lazy {
        TimekeepingResourceManager(this)
    }

    /**
     * Writes finished work into history, resolving each bean's backlog through the resource
     * manager.
     */
    private val historyController by lazy {
        TimekeepingHistoryController {
            resourceManager.getBacklog(it)
        }
    }

    /**
     * Values sent on workOrRestStatusChanged; WORK2REST marks a finished work period that waits
     * for the user before rest begins.
     */
    enum class WorkRestStatus {
        WORK, WORK2REST, REST
    }

    /**
     * Reads the shared instance on every access instead of caching it; most methods copy it into a
     * local and return early on null.
     */
    internal val timekeepingBean: TimekeepingBean?
        get() = TimekeepingBean.instance

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A repeat start neither reinitialises nor binds the collectors a second time, so each
        // command is still handled once.
        if (isServiceRunning) {
            // 已经在运行了。
            return START_NOT_STICKY
        }

        // Extras are read only when no timer exists yet. A null intent falls back to count-up, the
        // saved work unit in seconds and backlog -1, as after a sticky restart; a saved
        // workUnitTime of 25 gives 1500.
        if (timekeepingBean == null) {
            val isCountUp =
                intent?.getBooleanExtra(ARG_BOOL_IS_COUNT_UP, true) ?: true
            val workUnitTime =
                intent?.getIntExtra(ARG_INT_WORK_UNIT_TIME, Persistence.workUnitTime * 60) ?: (Persistence.workUnitTime * 60)

            val backlogId =
                intent?.getLongExtra(ARG_LONG_BACKLOG_ID, -1) ?: -1L

            // 首次初始化
            TimekeepingBean.initInstance(
                isCountUp, Persistence.timekeepingSoundResourceId,
                backlogId, workUnitTime
            )
        }

        isServiceRunning = true

        // Moves the service to the foreground at once, showing the current time.
        refreshNotification()
        // The flows keep no replay, so companion send calls made before this point have no
        // collector and are dropped.
        bindEvent()

        // START picks up whatever state the bean is in: running, manually paused or waiting
        // between work and rest.
        onPlayStatusChanged(START)

        return START_STICKY
    }

    /**
     * Low importance keeps the notification, which is rebuilt every second, free of sound.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "计时服务",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    /**
     * The copy is taken before the change, so a count-up timer records the elapsed work under the
     * old backlog; passing the same id does nothing.
     */
    internal fun onBacklogChanged(backlogId: Long) {
        val timekeepingBean = timekeepingBean ?: return
        if (timekeepingBean.backlogId == backlogId) return
        val lastTimekeepingBean = timekeepingBean.copy()
        // 更改
        timekeepingBean.backlogId = backlogId
        timekeepingBean.save2File()

        if (timekeepingBean.isCountUp) {
            // 计入正向计时记录
            historyController.recordWork(lastTimekeepingBean)
        }
    }

    /**
     * Cancelling the old future first keeps only one schedule; the first tick comes one second
     * after scheduling.
     */
    private fun startTimekeepingTask() {
        timekeepingFuture?.cancel(true)
        timekeepingFuture = executor.scheduleAtFixedRate(
            timekeepingTask,
            1000,
            1000,
            TimeUnit.MILLISECONDS
        )
    }

    private fun cancelTimekeepingTask() {
        timekeepingFuture?.cancel(true)
    }

    /**
     * Each collector runs in lifecycleScope and ends when the service is destroyed. A true from
     * sendWorkOrRest starts work as a user action, and false ends the work period early.
     */
    private fun bindEvent() {
        lifecycleScope.launch {
            playStatusReceiver.collect {
                onPlayStatusChanged(it)
            }
        }

        lifecycleScope.launch {
            workOrRestReceiver.collect {
                if (it) {
                    status2Work(true)
                } else {
                    status2Rest()
                }
            }
        }

        lifecycleScope.launch {
            backlogChangeReceiver.collect {
                onBacklogChanged(it)
            }
        }

        lifecycleScope.launch {
            changeBgmReceiver.collect {
                timekeepingBean?.changeTickSound(it)
                resourceManager.refreshBgmPlayerContent(timekeepingBean?.clockTickSoundResourceId)
            }
        }

        lifecycleScope.launch {
            tickReceiver.collect {
                timeTick()
            }
        }
    }

    /**
     * Called on every tick; calling startForeground again with id 1 replaces the shown
     * notification. Count-up shows elapsed time, while a countdown shows what is left of the
     * current period: workUnitTime 1500 at currentTime 90 shows 1410.
     */
    private fun refreshNotification() {
        val timekeepingBean = timekeepingBean ?: return

        // 点击打开应用
        val pageIntent = Intent(this, MainActivity::class.java)
        pageIntent.putExtra("page", 1)
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes its
        // extras.
        val pageTransmit = PendingIntent.getActivity(
            this,
            0,
            pageIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val title = if (timekeepingBean.isWorking) {
            "正在进行中:${resourceManager.getBacklog(timekeepingBean)?.title ?: "自由模式"}"
        } else {
            "休息中"
        }
        val currentTime = timekeepingBean.currentTime()
        val content = if (timekeepingBean.isCountUp) {
            TimeUtil.convert3DoubleValue(currentTime)
        } else {
            if (timekeepingBean.isWorking) {
                TimeUtil.convert3DoubleValue(timekeepingBean.workUnitTime - currentTime)
            } else {
                TimeUtil.convert3DoubleValue(timekeepingBean.restUnitTime - currentTime)
            }
        }

        val notification = NotificationCompat.Builder(
            this,
            CHANNEL_ID
        )
            .setContentTitle(title)   // 设置标题
            .setContentText(content) // 设置内容文本
            .setSmallIcon(R.mipmap.ic_launcher)  // 设置小图标
            .setContentIntent(pageTransmit) // 设置点击跳转
            .build()

        startForeground(1, notification)
    }

    /**
     * 为了后台执行能力，需要提前注册事件通知work、rest更改
     */
    private fun registerAlarm2NotifyWorkOrRestChanged(willIsWorking: Boolean) {
        val timekeepingBean = timekeepingBean ?: return
        // A count-up timer has no fixed end, so no alarm is set.
        if (timekeepingBean.isCountUp) {
            return
        }

        // Seconds left in the period about to run; workUnitTime 1500 at currentTime 300 gives
        // 1200.
        val delaySec: Int =
            (if (willIsWorking) {
                timekeepingBean.workUnitTime
            } else {
                timekeepingBean.restUnitTime
            }) - timekeepingBean.currentTime()

        // 10秒延长，这里需要根据系统的性能确定要延长多长
        val delayMills = 1000 * delaySec + 10 * 1000

        // Wall-clock trigger: 1200 s left gives now plus 1,210,000 ms, ten seconds past the
        // expected switch.
        val triggerTimeMills = System.currentTimeMillis() + delayMills

        // unregisterAlarm removes it by the same id.
        AlarmUtil.setTimekeepingAlarm(
            this,
            WORK_OR_REST_NOTIFY_ID,
            triggerTimeMills
        )
    }

    private fun unregisterAlarm() {
        AlarmUtil.removeTimekeepingAlarm(this, WORK_OR_REST_NOTIFY_ID)
    }

    /**
     * Handles commands from onStartCommand, sendPlayStatus, and the PAUSE or COMPLETE that
     * status2Work and status2Rest feed back through playStatusReceiver.
     */
    internal fun onPlayStatusChanged(status: TimekeepingStatusCommand) {
        // 空安全检查
        val timekeepingBean = timekeepingBean ?: return
        LogUtils.d("收到事件:$status")
        when (status) {
            START -> {
                // While playing, START reattaches sound, ticking and the alarm, as on first
                // launch.
                if (timekeepingBean.isPlaying) {
                    // 已经启动状态
                    resourceManager.refreshBgmPlayerContent(timekeepingBean.clockTickSoundResourceId)
                    startTimekeepingTask()
                    resourceManager.playBgm()

                    registerAlarm2NotifyWorkOrRestChanged(timekeepingBean.isWorking)
                } else if (timekeepingBean.status == WORK_PAUSE) {
                    // 该状态为手动恢复时
                    timekeepingBean.resumeTime()
                } else if (timekeepingBean.status == WORK2REST) {
                    // 转换为休息状态的动作
                    lifecycleScope.launch {
                        _workRestStatusChanged.emit(WorkRestStatus.WORK2REST)
                    }
                }
            }

            PAUSE -> {
                // 通知取消
                unregisterAlarm()

                timekeepingBean.manualPause()
                cancelTimekeepingTask()
                resourceManager.pauseBgm()
            }

            // Background sound plays only in work periods, and the alarm is set again from the
            // remaining time.
            RESUME -> {
                timekeepingBean.resume()
                startTimekeepingTask()
                if (timekeepingBean.isWorking) {
                    resourceManager.playBgm()
                }

                registerAlarm2NotifyWorkOrRestChanged(timekeepingBean.isWorking)
            }

            STOP, COMPLETE -> {
                unregisterAlarm()

                cancelTimekeepingTask()
                // The bean is copied before it is cleared, so history and the backlog update still
                // see its final values.
                val lastTimekeepingBean = this.timekeepingBean?.copy()
                TimekeepingBean.clearTimekeeping()

                // Runs after any history recording; the final status is sent here and not below,
                // and the service then stops itself.
                val finalEvent: () -> Unit = {
                    lifecycleScope.launch {
                        EventCenter.backlogUpdateEvent.emit(lastTimekeepingBean?.backlogId ?: -1L)
                        _playStatusChanged.emit(status)
                        stopSelf()
                    }
                }

                if (lastTimekeepingBean?.isCountUp == true) {
                    // Auto-commit needs at least five minutes: 299 s gives 299,000 < 300,000 and
                    // false, while 300 s gives true.
                    var isAutoCommit = lastTimekeepingBean.currentTime() * 1000 >= 5 * 60 * 1000
                    historyController.recordWork(lastTimekeepingBean, isAutoCommit, finalEvent)
                } else {
                    finalEvent()
                }

                // Returns so the shared emit below is skipped for STOP and COMPLETE.
                return
            }
            else -> {

            }
        }

        // A START that lands in a rest period also sends REST, 350 ms after the status.
        lifecycleScope.launch {
            _playStatusChanged.emit(status)

            if (status == START && !timekeepingBean.isWorking) {
                delay(350L)
                _workRestStatusChanged.emit(WorkRestStatus.REST)
            }
        }
    }

    /**
     * Runs once a second from the executor, and on demand through tickNow.
     */
    internal fun timeTick() {
        val timekeepingBean = timekeepingBean ?: return
        val currentTime = timekeepingBean.currentTime()
        if (AppUtils.isAppDebug()) {
            println("timeTick:${TimeUtil.convert3DoubleValue(currentTime)}")
        }

        val isWorking = timekeepingBean.isWorking

        // Stamped on every tick. A count-up work period never ends here, while rest always ends at
        // restUnitTime in both modes.
        timekeepingBean.lastTime = System.currentTimeMillis()

        if (isWorking) {
            if (!timekeepingBean.isCountUp && currentTime >= timekeepingBean.workUnitTime) {
                status2Rest()
            }
        } else {
            if (currentTime >= timekeepingBean.restUnitTime) {
                status2Work(false)
            }
        }

        refreshNotification()

        // currentTime() is read again so that listeners see the value after any switch made above.
        lifecycleScope.launch {
            _timeTickEvent.emit(timekeepingBean.currentTime())
        }

        // 通知小部件，定时更新
        AppWidgetUtil.refreshAppWidget(this, TimekeepingAppWidgetProvider::class.java)
    }

    /**
     * Ends a work period: it plays the rest cues, records the work and counts one more tomato.
     */
    internal fun status2Rest() {
        LogUtils.d("转换为休息状态")

        unregisterAlarm()

        val timekeepingBean = timekeepingBean ?: return

        if (Persistence.soundOnStartRest) {
            resourceManager.playRestAudio()
        }

        if (Persistence.vibrateOnStartRest) {
            VibrationUtil.vibrate(this, 1000L)
        }

        resourceManager.pauseBgm()

        historyController.recordWork(timekeepingBean)

        val currentTomatoCount : Int = timekeepingBean.tomatoCount
        ++timekeepingBean.tomatoCount
        // With workCountPerOnce 4, the fourth finished period (count 3 before the increment)
        // completes the session through playStatusReceiver, which reaches the STOP and COMPLETE
        // branch.
        if (currentTomatoCount + 1 >= Persistence.workCountPerOnce) {
            timekeepingBean.changeStatus2Complete()
            lifecycleScope.launch {
                playStatusReceiver.emit(COMPLETE)
            }
        } else {
            // Otherwise rest starts at once with its alarm, or ticking stops in WORK2REST and
            // waits for the user.
            if (Persistence.restOnWorkDone) {
                // 将要设为休息状态
                timekeepingBean.changeWorkOrRest(false)
                registerAlarm2NotifyWorkOrRestChanged(false)

                lifecycleScope.launch {
                    _workRestStatusChanged.emit(WorkRestStatus.REST)
                }
            } else {
                // 将要手动暂停,作为过渡到rest的状态。
                timekeepingBean.change2Work2Rest()
                cancelTimekeepingTask()

                lifecycleScope.launch {
                    _workRestStatusChanged.emit(WorkRestStatus.WORK2REST)
                }
            }
        }
    }

    /**
     * When fromUser is true, listeners first get a tick of 0. Without continuousWorking, the new
     * work period is paused at once through the command flow.
     */
    internal fun status2Work(fromUser: Boolean) {
        LogUtils.d("转换为工作状态")
        timekeepingBean?.changeWorkOrRest(true)
        registerAlarm2NotifyWorkOrRestChanged(true)

        lifecycleScope.launch {
            if (fromUser) {
                _timeTickEvent.emit(0)
            }
            _workRestStatusChanged.emit(WorkRestStatus.WORK)

            if (!Persistence.continuousWorking) {
                playStatusReceiver.emit(PAUSE)
            }
        }

        resourceManager.playStartWorkAudio()
    }


    /**
     * The executor is shut down for good, so ticking cannot resume in this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        isServiceRunning = false
        stopForeground(STOP_FOREGROUND_REMOVE)

        cancelTimekeepingTask()
        executor.shutdownNow()
        resourceManager.clearAudio()
    }


    /**
     * Static flows link callers to the running service; the mutable ones stay private and are
     * exposed read-only, except backlogChangeReceiver. None replays, so listeners only get events
     * sent while they collect.
     */
    companion object {
        /**
         * 通知事件
         */
        private val _workRestStatusChanged = MutableSharedFlow<WorkRestStatus>()
        val workOrRestStatusChanged: SharedFlow<WorkRestStatus> = _workRestStatusChanged

        /**
         * 时间通知事件
         */
        private val _timeTickEvent = MutableSharedFlow<Int>()
        val tickChanged: SharedFlow<Int> = _timeTickEvent

        /**
         * 状态通知事件
         */
        private val _playStatusChanged = MutableSharedFlow<TimekeepingStatusCommand>()
        val playStatusChanged: SharedFlow<TimekeepingStatusCommand> = _playStatusChanged

        /**
         * Inbound command flows, each collected once in bindEvent.
         */
        private val playStatusReceiver = MutableSharedFlow<TimekeepingStatusCommand>()
        private val workOrRestReceiver = MutableSharedFlow<Boolean>()
        val backlogChangeReceiver = MutableSharedFlow<Long>()
        private val changeBgmReceiver = MutableSharedFlow<Int>() // 变换背景声音，以bgmResourceId来变换。
        private val tickReceiver = MutableSharedFlow<Unit>()

        suspend fun sendPlayStatus(playStatusCommand: TimekeepingStatusCommand) {
            playStatusReceiver.emit(playStatusCommand)
        }

        suspend fun sendWorkOrRest(isWorking: Boolean) {
            workOrRestReceiver.emit(isWorking)
        }

        suspend fun sendBacklogChange(backlogId: Long) {
            backlogChangeReceiver.emit(backlogId)
        }

        suspend fun sendChangeBGM(bgmResourceId: Int) {
            changeBgmReceiver.emit(bgmResourceId)
        }

        /**
         * Forces an immediate tick outside the one-second schedule.
         */
        suspend fun tickNow() {
            tickReceiver.emit(Unit)
        }

        const val ARG_BOOL_IS_COUNT_UP = "isCountUp"
        const val ARG_INT_WORK_UNIT_TIME = "workUnitTime"
        const val ARG_LONG_BACKLOG_ID = "backlogId"

        /**
         * 本服务是否在运行
         */
        var isServiceRunning = false

        /**
         * The property getter already takes the JVM name isServiceRunning, so this function needs
         * another name.
         */
        @JvmName("isServiceRunningNow")
        fun isServiceRunning() = isServiceRunning

        /**
         * 通知标识
         */
        const val WORK_OR_REST_NOTIFY_ID = -1

        /**
         * Used both to create the channel and to build the notification; the channel is only
         * created on API 26 and above.
         */
        const val CHANNEL_ID = "CountdownService"
    }
}
