/*
 * Drives the focus-timer screen: it starts TimekeepingService with the chosen mode, work length
 * and task, sends it play, task and sound commands, and redraws itself from the service's flows.
 * TimekeepingBean.getInstance() is the shared running state; when it is null no timer is running
 * and the tab, seek bar and firstBacklogId act as settings for the next start. All service-driven
 * status changes go through onStatusChanged, which delegates view switching to
 * TimekeepingViewVisibleController and animation to TimekeepingAnim. Restoring an already running
 * timer waits until TimekeepingAlignSize has finished sizing the views. The completion dialog is
 * deferred to onResume if it arrives after the fragment state was saved.
 */
package com.norveza.lazycat.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.ServiceUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.databinding.FragTimekeepingBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.service.SuspendWindowService
import com.norveza.lazycat.service.TimekeepingBean
import com.norveza.lazycat.service.TimekeepingService
import com.norveza.lazycat.service.TimekeepingStatusCommand
import com.norveza.lazycat.service.TodayTimekeepingAppWidgetProvider
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.activity.WorkHistoryActivity
import com.norveza.lazycat.ui.dialog.DoneTomatoDialog
import com.norveza.lazycat.ui.dialog.SelectBacklogDialog2
import com.norveza.lazycat.ui.dialog.SelectTimekeepingSoundDialog
import com.norveza.lazycat.ui.dialog.TimeKeepingNo5MinutesHintDialog
import com.norveza.lazycat.ui.dialog.TimeKeepingUnfinishedHintDialog
import com.norveza.lazycat.ui.dialog.TimekeepingSettingsDialog
import com.norveza.lazycat.util.AppWidgetUtil
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.OnTabSelectedListenerAdapter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 计时
 */
class TimekeepingFragment : BaseFragment<FragTimekeepingBinding>() {

    /**
     * Set when a completion dialog could not be shown because state was already saved; onResume
     * shows it once and clears the flag.
     */
    private var needShowDoneTomatoDialog = false

    /**
     * Time of the last accepted start click, used to ignore start clicks that come less than 1000
     * ms apart.
     */
    private var startTime: Long = 0

    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }

    private val backlogWorkHistoryDao: BacklogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao()
    }

    /**
     * Task linked to the next start, sent as the "backlogId" extra; -1 means no task and shows the
     * placeholder label.
     */
    private var firstBacklogId: Long = -1

    /**
     * 动画
     */
    private val timekeepingAnim: TimekeepingAnim by lazy {
        TimekeepingAnim(binding, this)
    }

    /**
     * 视图显示相关
     */
    private val viewController: TimekeepingViewVisibleController by lazy {
        TimekeepingViewVisibleController(binding, this, timekeepingAnim)
    }

    /**
     * 对齐时间控件和按钮
     */
    private val timekeepingAlignSize: TimekeepingAlignSize by lazy {
        // The callback runs after the deferred alignment from postAlignSize; initAnim links the
        // animations before recoverIfNeed may replay the start view and animation.
        TimekeepingAlignSize(binding) {
            initAnim()
            recoverIfNeed()
        }
    }

    /**
     * initTab must run before initData, because startTimekeeping reads the selected tab and seek
     * bar; restoring a running timer is left to the alignment callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        refreshSoundEnable()
        initViewListenerBind()
        viewController.initWorkTimeView()
        refreshWorkPerDayCount()
        bindEvent()
        timekeepingAlignSize.postAlignSize()
        initData()
        refreshTodayTimekeepingAppWidget()
    }

    /**
     * 需要恢复吗
     */
    private fun recoverIfNeed() {
        // 计时不存在
        timekeepingBean ?: return
        // Replays the START path so a timer that already exists gets its running view back;
        // tryRecoveryView then switches to the pause view if it is not playing.
        onStatusChanged(TimekeepingStatusCommand.START)
    }

    /**
     * 尝试恢复视图状态，如果需要
     */
    private fun tryRecoveryView() {
        // When paused, shows the pause view and asks the service for a tick now, so the time text
        // updates at once instead of staying at its initial value.
        TimekeepingBean.getInstance()?.run {
            // 播放中
            if (isPlaying) {
                return
            }
            viewController.showPauseStatusView(isWorking)
            lifecycleScope.launch {
                TimekeepingService.tickNow()
            }
        }
    }

    /**
     * With no shared bean nothing is restored; otherwise the service is started again only when
     * isExists() is true, and the bean's task is re-applied so the label matches.
     */
    private fun initData() {
        val bean = TimekeepingBean.getInstance() ?: return
        if (TimekeepingBean.isExists()) {
            startTimekeeping()
        }
        onChangeTask(bean.backlogId)
    }

    /**
     * Tab 0 is the pomodoro countdown and tab 1 is count-up; other code checks position 1 to mean
     * count-up.
     */
    private fun initTab() {
        binding.timekeepingOrder.addTab(binding.timekeepingOrder.newTab().setText("番茄钟"))
        binding.timekeepingOrder.addTab(binding.timekeepingOrder.newTab().setText("正计时"))

        // Tab 0 is selected before the listener is attached, then the mode of a running timer is
        // restored after it.
        binding.timekeepingOrder.getTabAt(0)?.select()
        binding.timekeepingOrder.setOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        binding.seekBar.visibility = View.VISIBLE
                        binding.hint.visibility = View.VISIBLE
                        viewController.initWorkTimeView()
                    }

                    else -> {
                        binding.seekBar.visibility = View.INVISIBLE
                        binding.hint.visibility = View.INVISIBLE
                        // Count-up has no preset length, so the display starts from zero and the
                        // seek bar is hidden.
                        binding.time.text = "00:00"
                    }
                }
            }
        })
        TimekeepingBean.getInstance()?.run {
            if (isCountUp) {
                binding.timekeepingOrder.getTabAt(1)?.select()
            } else {
                binding.timekeepingOrder.getTabAt(0)?.select()
            }
        }
    }

    /**
     * 计时状态变化
     */
    private fun onStatusChanged(status: TimekeepingStatusCommand) {
        // Every status first clears the transient views before the matching state view is shown.
        viewController.hideDynamicView()

        when (status) {
            TimekeepingStatusCommand.START -> {
                onTimekeepingStart()
            }

            TimekeepingStatusCommand.PAUSE -> {
                onTimekeepingPause()
            }

            TimekeepingStatusCommand.RESUME -> {
                onTimekeepingResume()
            }

            // STOP and COMPLETE share one path; inside it only COMPLETE also shows the completion
            // dialog.
            TimekeepingStatusCommand.STOP -> {
                onTimekeepingStop(status)
            }

            TimekeepingStatusCommand.COMPLETE -> {
                onTimekeepingStop(status)
            }

            else -> {}
        }
    }

    /**
     * 计时开始
     */
    private fun onTimekeepingStart() {
        // The floating-window button is only offered while a timer exists and is hidden again on
        // stop.
        binding.floating.visibility = View.VISIBLE
        // Keep-screen-on follows the setting; it is cleared on stop and in onDestroy.
        if (Persistence.screenOnDuringWorking) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Shown as running in work first; tryRecoveryView replaces it with the pause view if the
        // timer is not playing.
        viewController.showRunningStatusView(true)
        timekeepingAnim.startTimekeepingAnim(false)
        tryRecoveryView()
    }

    /**
     * 计时暂停
     */
    private fun onTimekeepingPause() {
        val bean = timekeepingBean ?: return
        viewController.showPauseStatusView(bean.isWorking)
    }

    /**
     * 计时恢复
     */
    private fun onTimekeepingResume() {
        val bean = timekeepingBean ?: return
        viewController.showRunningStatusView(bean.isWorking)
    }

    /**
     * 计时停止
     */
    private fun onTimekeepingStop(status: TimekeepingStatusCommand) {
        // Resets the screen to its idle state and refreshes today's total and the home-screen
        // widget, since a stop can add work history.
        binding.floating.visibility = View.GONE
        if (status == TimekeepingStatusCommand.COMPLETE) {
            safeShowTomatoDialog()
        }
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewController.showInitStatusView()
        refreshWorkPerDayCount()
        refreshTodayTimekeepingAppWidget()
    }

    /**
     * 刷新今日计时组件
     */
    private fun refreshTodayTimekeepingAppWidget() {
        AppWidgetUtil.refreshAppWidget(
            context,
            TodayTimekeepingAppWidgetProvider::class.java
        )
    }


    private fun bindEvent() {
        // These collectors use the view lifecycle, so they stop when the view is destroyed and
        // never touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.startWorkBacklog
                .collect { backlogId ->
                    val backlog = backlogDao.getById(backlogId) ?: return@collect
                    onChangeTask(backlog.id)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.timekeepingSettingChangedEvent
                .collect {
                    viewController.initWorkTimeView()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            TimekeepingService.tickChanged
                .collect { current ->
                    val bean = timekeepingBean ?: return@collect
                    // The total is the unit length of the current phase; for example, with
                    // workUnitTime 1500 and current 300 a countdown shows 1200 seconds left.
                    val total =
                        if (bean.isWorking) {
                            bean.workUnitTime
                        } else {
                            bean.restUnitTime
                        }
                    onTimeChanged(current, total)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            TimekeepingService.playStatusChanged
                .collect { status ->
                    onStatusChanged(status)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            TimekeepingService.workOrRestStatusChanged
                .collect { workOrRest ->
                    when (workOrRest) {
                        TimekeepingService.WorkRestStatus.WORK -> {
                            status2Work()
                        }

                        // The end of a work phase shows the completion dialog instead of switching
                        // views here.
                        TimekeepingService.WorkRestStatus.WORK2REST -> {
                            safeShowTomatoDialog()
                        }

                        TimekeepingService.WorkRestStatus.REST -> {
                            status2Rest()
                        }

                        else -> {

                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.workHistoryChangedEvent
                .collect {
                    refreshWorkPerDayCount()
                }
        }
    }

    /**
     * 状态切换到工作时
     */
    private fun status2Work() {
        viewController.hideDynamicView()
        // 连续工作时直接继续计时，否则暂停等待开始
        if (Persistence.continuousWorking) {
            viewController.showRunningStatusView(true)
        } else {
            viewController.showPauseStatusView(true)
        }
        // The sound toggle is only offered during work and is hidden in status2Rest.
        binding.soundEnable.visibility = View.VISIBLE
    }

    /**
     * 状态切换的休息时
     */
    private fun status2Rest() {
        val bean = timekeepingBean ?: return
        viewController.hideDynamicView()
        viewController.showRunningStatusView(bean.isWorking)
        binding.soundEnable.visibility = View.GONE
    }

    /**
     * 安全的显示番茄钟完成弹窗
     */
    private fun safeShowTomatoDialog() {
        // show() commits a fragment transaction, which is not allowed after state is saved, so the
        // dialog is deferred to onResume.
        if (childFragmentManager.isStateSaved) {
            needShowDoneTomatoDialog = true
            return
        }
        showDoneTomatoDialog()
    }

    private fun showDoneTomatoDialog() {
        // Without a running bean the count falls back to the per-round setting.
        val cnt = TimekeepingBean.getInstance()?.tomatoCount ?: Persistence.workCountPerOnce
        DoneTomatoDialog.getInstance(
            cnt,
            Persistence.workCountPerOnce,
            {
                // First callback: switches the service back to work and then resumes it.
                lifecycleScope.launch {
                    TimekeepingService.sendWorkOrRest(true)
                    // Without continuous work the switch pauses by itself; RESUME goes after that pause.
                    if (!Persistence.continuousWorking) TimekeepingService.playStatusChanged.first { it == TimekeepingStatusCommand.PAUSE }
                    TimekeepingService.sendPlayStatus(TimekeepingStatusCommand.RESUME)
                }
            },
            {
                // Second callback: shows the rest-side pause view, then sends RESUME to the
                // service.
                viewController.hideDynamicView()
                viewController.showPauseStatusView(false)
                changePlayStatus(TimekeepingStatusCommand.RESUME)
            }
        )
            .show(childFragmentManager, "doneTomato")
    }

    private fun refreshSoundEnable() {
        val soundId = timekeepingBean?.clockTickSoundResourceId
            ?: Persistence.timekeepingSoundResourceId
        // A sound id of 0 means no ticking sound; the running timer's choice wins over the saved
        // default.
        val drawableId = if (soundId != 0) {
            R.drawable.sound_open
        } else {
            R.drawable.sound_close
        }
        binding.soundEnable.setImageResource(drawableId)
    }

    /**
     * 初始化动画
     */
    private fun initAnim() {
        timekeepingAnim.run {
            // Chains runningButtonSplitAnim to play after the first child animation of workAnim.
            workAnim.play(runningButtonSplitAnim).after(workAnim.childAnimations[0])
        }
    }

    /**
     * 跳过休息
     */
    private fun skipRest() {
        lifecycleScope.launch {
            // Sending true switches the service straight to a work phase.
            TimekeepingService.sendWorkOrRest(true)
        }
    }

    /**
     * 开始番茄钟
     */
    private fun startTimekeeping() {
        val intent = Intent(context, TimekeepingService::class.java)
        intent.putExtra("isCountUp", binding.timekeepingOrder.selectedTabPosition == 1)
        // Work length in seconds: the seek bar starts at 5 minutes, so progress 20 gives (20 + 5)
        // × 60 = 1500.
        intent.putExtra("workUnitTime", (binding.seekBar.progress + 5) * 60)
        intent.putExtra("backlogId", firstBacklogId)
        ServiceUtils.startService(intent)
    }

    /**
     * 暂停/恢复计时
     */
    private fun resumeOrPause() {
        // Toggles based on the bean's isPlaying; with no running timer the click does nothing.
        val bean = timekeepingBean ?: return
        val command = if (bean.isPlaying) {
            TimekeepingStatusCommand.PAUSE
        } else {
            TimekeepingStatusCommand.RESUME
        }
        lifecycleScope.launch {
            changePlayStatus(command)
        }
    }

    /**
     * 停止计时
     */
    private fun stop() {
        // Count-up runs of at least 5 minutes (300 s) stop at once; shorter runs, or a missing
        // bean, pause first and ask, with yes stopping and no resuming.
        if (isCountingUp()) {
            val bean = TimekeepingBean.getInstance()
            if (bean != null && bean.currentTime() >= 5 * 60) {
                changePlayStatus(TimekeepingStatusCommand.STOP)
            } else {
                changePlayStatus(TimekeepingStatusCommand.PAUSE)
                TimeKeepingNo5MinutesHintDialog.getInstance {
                    if (it) {
                        changePlayStatus(TimekeepingStatusCommand.STOP)
                    } else {
                        changePlayStatus(TimekeepingStatusCommand.RESUME)
                    }
                }
                    .show(childFragmentManager, "TimeKeepingNo5MinutesHint")
            }
        } else {
            // A pomodoro is always paused and confirmed through the unfinished-hint dialog before
            // stopping.
            changePlayStatus(TimekeepingStatusCommand.PAUSE)
            TimeKeepingUnfinishedHintDialog.getInstance {
                if (it) {
                    changePlayStatus(TimekeepingStatusCommand.STOP)
                } else {
                    changePlayStatus(TimekeepingStatusCommand.RESUME)
                }
            }
                .show(childFragmentManager, "timekeepingUnfinishedHint")
        }
    }

    /**
     * Only sends the command; the view changes when the service answers through playStatusChanged.
     */
    private fun changePlayStatus(command: TimekeepingStatusCommand) {
        lifecycleScope.launch {
            TimekeepingService.sendPlayStatus(command)
        }
    }

    private fun toChangeTask() {
        SelectBacklogDialog2.getInstance {
            onChangeTask(it.id)
        }
            .show(childFragmentManager, "selectBacklog")
    }

    /**
     * The service is told only when a timer is running; the id is always kept for the next start
     * and shown.
     */
    private fun onChangeTask(id: Long) {
        if (timekeepingBean != null) {
            lifecycleScope.launch {
                TimekeepingService.sendBacklogChange(id)
            }
        }
        firstBacklogId = id
        refreshBacklogViewById(id)
    }

    private fun refreshBacklogViewById(id: Long) {
        // -1 and ids the DAO cannot find both fall back to the "关联任务" placeholder.
        if (id == -1L) {
            refreshBacklogView(null)
            return
        }
        refreshBacklogView(backlogDao.getById(id))
    }

    private fun refreshBacklogView(backlog: Backlog?) {
        if (backlog != null) {
            binding.task.text = backlog.title
        } else {
            binding.task.text = "关联任务"
        }
    }

    /**
     * Reads the singleton on every access, so two reads can see different states.
     */
    private val timekeepingBean: TimekeepingBean?
        get() = TimekeepingBean.getInstance()

    /**
     * 判断当前是正计时还是番茄钟
     */
    private fun isCountingUp(): Boolean {
        // A running timer's own mode wins; when idle the selected tab decides.
        return timekeepingBean?.isCountUp ?: (binding.timekeepingOrder.selectedTabPosition == 1)
    }

    /**
     * 时间变化了
     */
    private fun onTimeChanged(current: Int, total: Int) {
        if (isCountingUp()) {
            binding.time.text = TimeUtil.convert3DoubleValue(current)
        } else {
            // Countdown shows the time left; count-up shows the elapsed time.
            binding.time.text = TimeUtil.convert3DoubleValue(total - current)
        }
        // 命中心跳，每分钟刷新一次今日所有时长
        if (current != 0 && current % 60 == 0) {
            // Fires at 60, 120 and so on, but not at 0.
            refreshWorkPerDayCount()
        }
    }

    /**
     * 刷新今日所有时长
     */
    private fun refreshWorkPerDayCount() {
        // 今天的总时长
        val list = backlogWorkHistoryDao.getByTimeRange(
            TimeUtil.getToadyStartTime(),
            TimeUtil.getToadyEndTime()
        )
        // Durations are treated as milliseconds and cut to whole minutes; for example 150000 ms
        // gives 2 minutes.
        val duration = list.sumOf { it.duration }
        val minutes = (duration / 1000 / 60).toInt()
        binding.todayWork.text =
            String.format(
                Locale.getDefault(),
                "今日已专注:%s",
                TimeUtil.minutesToHoursMinutesFormat(minutes, true)
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag belongs to the activity window, so it is cleared here even if the timer was
        // never stopped.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Shows a completion dialog that was deferred while state was saved, once, then clears the
        // flag.
        if (!needShowDoneTomatoDialog) {
            return
        }
        needShowDoneTomatoDialog = false
        showDoneTomatoDialog()
    }

    private fun changeSoundBGM() {
        // The dialog starts on the running timer's sound, or the saved default when idle; the
        // choice is saved, sent to the service, and reflected in the icon.
        val currentId = timekeepingBean?.clockTickSoundResourceId
            ?: Persistence.timekeepingSoundResourceId
        SelectTimekeepingSoundDialog.getInstance(currentId)
        { item ->
            Persistence.timekeepingSoundResourceId = item.soundResId
            lifecycleScope.launch {
                TimekeepingService.sendChangeBGM(item.soundResId)
            }
            refreshSoundEnable()
        }.show(childFragmentManager, "selectTimekeepingBGM")
    }

    private fun initViewListenerBind() {
        binding.soundEnable.setOnClickListener {
            changeSoundBGM()
        }
        binding.menu.setOnClickListener {
            TimekeepingSettingsDialog().show(childFragmentManager, "timekeepingSettings")
        }
        binding.task.setOnClickListener {
            toChangeTask()
        }
        binding.seekBar.setCallback {
            // Previews the chosen length with the same plus-5-minutes rule that startTimekeeping
            // sends.
            binding.time.text = TimeUtil.convert3DoubleValue((it + 5) * 60)
        }
        binding.start.setOnClickListener {
            val end = System.currentTimeMillis()
            // Clicks within 1000 ms of the last accepted start are dropped, so the service is not
            // started twice.
            if ((end - startTime) < 1000) {
                return@setOnClickListener
            }
            startTime = System.currentTimeMillis()
            startTimekeeping()
        }
        binding.resumeOrPause.setOnClickListener {
            resumeOrPause()
        }
        binding.stop.setOnClickListener {
            stop()
        }
        binding.skipRest.setOnClickListener {
            skipRest()
        }
        binding.floating.setOnClickListener {
            showFloatingView()
        }
        binding.workHistory.setOnClickListener {
            startActivity(Intent(context, WorkHistoryActivity::class.java))
        }
    }

    /**
     * Registered in a field initializer so registration happens before the fragment starts; the
     * result code is ignored and the permission is checked again instead.
     */
    private val requestOverlayPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            requireContext().run {
                if (Settings.canDrawOverlays(this)) {
                    startService(Intent(this, SuspendWindowService::class.java))
                }
            }
        }

    /**
     * The floating window needs a login, then VIP, then the overlay permission; each missing step
     * opens its own screen and stops here.
     */
    private fun showFloatingView() {
        val context = context ?: return
        if (!UserInstance.isLogin()) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }

        if (!UserInstance.isVip()) {
            VipActivity.startActivity(requireContext(), "专注-悬浮窗")
            return
        }

        if (!Settings.canDrawOverlays(context)) {
            // 没有授权，跳转到设置页面
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            requestOverlayPermission.launch(intent)
        } else {
            context.startService(Intent(context, SuspendWindowService::class.java))
        }
    }
}
