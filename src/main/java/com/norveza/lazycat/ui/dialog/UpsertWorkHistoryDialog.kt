/*
 * Runs a bottom-sheet dialog that creates or edits one work-history record and its link to a
 * backlog item. The day is held in selectedCalendar, the start as startTimeSeconds (an offset in
 * seconds from that calendar) and the length as the seek bar's progress. Date, time and seek-bar
 * handlers all change these three values and then redraw the labels through refreshTime.
 * saveHistory turns them into epoch millis, writes the record and its relation, adjusts the linked
 * backlogs' consumeTime and emits change events before dismissing.
 */
package com.norveza.lazycat.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.databinding.DlgAddWorkHistoryBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.ToastMaker
import com.norveza.lazycat.widget.OnSeekBarChangeListenerAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class UpsertWorkHistoryDialog : BaseBottomDialog<DlgAddWorkHistoryBinding>() {

    companion object {
        /**
         * Stores only "initTime" in the arguments, so a dialog built here always starts on the
         * create path unless "workHistoryId" is added to the arguments separately.
         */
        fun getInstance(initTime: Long): UpsertWorkHistoryDialog {
            val args = Bundle()
            args.putLong("initTime", initTime)
            return UpsertWorkHistoryDialog().also { it.arguments = args }
        }
    }

    private val dateFormat = SimpleDateFormat("M月d日", Locale.getDefault())

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private var selectedBacklog: Backlog? = null

    /**
     * Lazy, so it is first built from initTime after the arguments exist; initDataView and
     * onChangeDate later change it in place.
     */
    private val selectedCalendar: Calendar by lazy {
            Calendar.getInstance().apply { timeInMillis = initTime; TimeUtil.clearBelowHour(this) }
        }

    /**
     * Defaults to 36000 seconds, so a new record starts at 10:00 on the selected day.
     */
    private var startTimeSeconds = 10 * 3600

    private val backlogDao by lazy { AppDatabase.getDatabase(requireContext()).backlogDao() }

    private val workHistoryDao by lazy { AppDatabase.getDatabase(requireContext()).workHistoryDao() }

    private val backlogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao()
    }

    /**
     * Bundle.getLong gives 0 for a missing key, so this is null only when there are no arguments
     * at all; edit mode depends on whether getById finds a row.
     */
    private val oldWorkHistoryId: Long? by lazy { arguments?.getLong("workHistoryId") }

    private val initTime: Long by lazy {
        arguments?.getLong("initTime") ?: System.currentTimeMillis()
    }

    /**
     * 480 minutes. This is the top of the seek bar's range and the cap that setupStartTime and
     * setupEndTime apply.
     */
    private val maxWorkDurationSeconds = 8 * 3600

    private val minDiffSeconds = 5 * 60

    private val maxEndSeconds = 24 * 3600

    /**
     * 86100 seconds (23:55), the latest start that still leaves the 5-minute minimum before
     * midnight.
     */
    private val maxStartSeconds = 24 * 3600 - 5 * 60

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDataView()

        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirm.setOnClickListener { saveHistory() }
        binding.taskLayout.setOnClickListener { onChangeBacklog() }
        binding.dateLayout.setOnClickListener { onChangeDate() }
        binding.startTimeLayout.setOnClickListener { showTimePicker(true) }
        binding.endTimeLayout.setOnClickListener { showTimePicker(false) }

        // The listener ignores fromUser, so setWorkDuration's programmatic progress changes also
        // run changeWorkDuration.
        binding.workDurationSeekBar.setOnSeekBarChangeListener(
            object : OnSeekBarChangeListenerAdapter() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    changeWorkDuration(progress)
                }
            }
        )
    }

    /**
     * Resolves every relation row for this record to its backlog and drops relations whose backlog
     * no longer exists.
     */
    private fun WorkHistory.workHistory2BacklogList(): List<Backlog> {
        return backlogWorkHistoryDao.getByWorkHistoryId(id).mapNotNull { backlogWorkHistory ->
            backlogDao.getById(backlogWorkHistory.backlogId)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initDataView() {
        // Progress stores minutes minus 5, so a max of 475 gives durations from 5 to 480 minutes.
        binding.workDurationSeekBar.max = maxWorkDurationSeconds/60 - 5

        binding.date.text = dateFormat.format(selectedCalendar.time)

        // 如果是编辑模式，从WorkHistory中恢复数据
        val oldWorkHistory = oldWorkHistoryId?.let { workHistoryDao.getById(it) }
        // In edit mode the date, start, end and duration controls are disabled below, so
        // saveHistory keeps the stored length. The relation's durationMinutes therefore stays
        // correct when only the backlog changes.
        if (oldWorkHistory != null) {
            // 恢复日期和时间
            selectedCalendar.timeInMillis = oldWorkHistory.startTime
            TimeUtil.clearBelowHour(selectedCalendar)

            // 恢复开始时间和时长
            startTimeSeconds = ((oldWorkHistory.startTime - selectedCalendar.timeInMillis) / 1000).toInt()
            setWorkDuration(((oldWorkHistory.endTime - oldWorkHistory.startTime) / 1000 / 60).toInt())

            val durationSeconds = (oldWorkHistory.endTime - oldWorkHistory.startTime) / 1000
            val durationMinutes = (durationSeconds / 60).toInt()
            binding.workDuration.text = TimeUtil.formatMinutes2HM(durationMinutes)

            val linkedBacklogList = oldWorkHistory.workHistory2BacklogList()
            bindBacklogList(linkedBacklogList)

            binding.dateIndicator.visibility = View.GONE
            binding.startTimeIndicator.visibility = View.GONE
            binding.endTimeIndicator.visibility = View.GONE

            binding.dateLayout.isEnabled = false
            binding.startTimeLayout.isEnabled = false
            binding.endTimeLayout.isEnabled = false
            binding.workDurationSeekBar.isEnabled = false

            // With several linked backlogs only the first becomes selectedBacklog, so choosing a
            // new task is blocked to keep the other links intact.
            if (linkedBacklogList.size > 1) {
                binding.taskIndicator.visibility = View.GONE
                binding.taskLayout.isEnabled = false
            }
        } else {
            // 默认数据
            bindBacklogList(null)

            val endTimeCalendar = Calendar.getInstance()
            endTimeCalendar.time = selectedCalendar.time
            // The end label shows start + 1 hour (10:00 to 11:00 by default). setWorkDuration(60)
            // then keeps the stored length consistent with that label.
            endTimeCalendar.add(Calendar.SECOND, startTimeSeconds + 3600)

            binding.endTime.text = timeFormat.format(endTimeCalendar.time)
            setWorkDuration(60)
            binding.workDuration.text = TimeUtil.formatMinutes2HM(60)
        }

        refreshTime()
    }

    private fun onChangeBacklog() {
        SelectBacklogDialog2.getInstance { backlog ->
            bindBacklog(backlog)
        }.show(childFragmentManager, "selectBacklog")
    }

    private fun bindBacklog(backlog: Backlog?) {
        if (backlog != null) {
            bindBacklogList(arrayListOf(backlog))
        } else {
            bindBacklogList(null)
        }
    }

    /**
     * A null list means "no task". The task indicator then opens the picker, while a non-null list
     * turns it into a clear button that rebinds null.
     */
    private fun bindBacklogList(backlogList: List<Backlog>?) {
        selectedBacklog = backlogList?.firstOrNull()

        // Joins the titles with '&'. The trailing separator is removed below, so titles "A" and
        // "B" display as "A&B".
        val str = StringBuilder().apply {
            backlogList?.forEach {
                append(it.title)
                append('&')
            }
        }
        if (str.isEmpty()) {
            binding.task.text = "未关联任务"
        } else {
            str.deleteCharAt(str.length - 1)
            binding.task.text = str.toString()
        }

        val indicatorId = if (backlogList != null) {
            R.drawable.delete_cross
        } else {
            R.drawable.right_arrow_small3
        }
        binding.taskIndicator.setImageResource(indicatorId)
        if (backlogList != null) {
            binding.taskIndicator.setOnClickListener { bindBacklogList(null) }
        } else {
            binding.taskIndicator.setOnClickListener { binding.taskLayout.performClick() }
        }
    }

    private fun onChangeDate() {
        val currentYear = selectedCalendar.get(Calendar.YEAR)
        val currentMonth = selectedCalendar.get(Calendar.MONTH)
        val currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH)

        SelectYearMonthDayDialog.getInstance(currentYear, currentMonth, currentDay) { year, month, day ->
            selectedCalendar.set(year, month  - 1, day)
            binding.date.text = dateFormat.format(selectedCalendar.time)
        }.show(childFragmentManager, "selectYearMonthDay")
    }

    private fun showTimePicker(startOrEnd: Boolean) {
        val durationMinutes = getWorkDurationMinutes()
        val (startHour, startMinute) = TimeUtil.second2HourMinute(startTimeSeconds)
        val endTime = startTimeSeconds + durationMinutes * 60
        val (endHour, endMinute) = TimeUtil.second2HourMinute(endTime)
        // The picker opens only when the start converts to non-null hour and minute values. The
        // end values are passed through as returned.
        if (startHour != null && startMinute != null) {
            TimePickerDialog.getInstance(startHour = startHour,
                startMinute = startMinute,
                endHour = endHour,
                endMinute = endMinute,
                useEndPoint = !startOrEnd,
                rangeMaxDurationMinutes = maxWorkDurationSeconds/60,
                pointCallback = { hour, minutes ->
                    if (startOrEnd) {
                        setupStartTime(hour, minutes)
                    } else {
                        setupEndTime(hour, minutes)
                    }
                },
                rangeCallback = { startHour, startMinute, endHour, endMinute ->
                    setupTimeRange(startHour, startMinute, endHour, endMinute)
                }
            ).show(childFragmentManager, "timePicker")
        }
    }

    internal fun setupStartTime(hour: Int, minutes: Int) {
        // Takes the end before overwriting the start so the old end can be kept. For a 10:00 start
        // with 60 minutes, originEndTime is 39600 (11:00).
        val originEndTime = startTimeSeconds + getWorkDurationMinutes() * 60
        startTimeSeconds = TimeUtil.hourMinute2Second(hour, minutes)
        val diff = originEndTime - startTimeSeconds
        // A new start of 11:00 gives diff 0, so the length becomes 5 minutes. A start of 23:58 is
        // also pulled back to 23:55 first.
        if (diff < minDiffSeconds) {
            if (startTimeSeconds > maxStartSeconds) {
                startTimeSeconds = maxStartSeconds
            }
            setWorkDuration(minDiffSeconds/60)
        } else if (diff > maxWorkDurationSeconds) {
            setWorkDuration(maxWorkDurationSeconds/60)
        } else {
            setWorkDuration(diff/60)
        }
    }

    /**
     * The end is held fixed and the start moves to fit it. An end before 00:05 is first raised to
     * 00:05 so the start cannot go below zero.
     */
    internal fun setupEndTime(hour: Int, minutes: Int) {
        var endSeconds = TimeUtil.hourMinute2Second(hour, minutes)
        if (endSeconds < minDiffSeconds) {
            endSeconds = minDiffSeconds
        }
        val diff = endSeconds - startTimeSeconds
        // With a 10:00 start and a 09:00 end, diff is -3600, so the start becomes 08:55 with 5
        // minutes. With a 20:00 end, the start becomes 12:00 with 480 minutes.
        if (diff < minDiffSeconds) {
            startTimeSeconds = endSeconds - minDiffSeconds
            setWorkDuration(minDiffSeconds/60)
        } else if (diff > maxWorkDurationSeconds) {
            startTimeSeconds = endSeconds - maxWorkDurationSeconds
            setWorkDuration(maxWorkDurationSeconds/60)
        } else {
            setWorkDuration(diff/60)
        }
    }

    /**
     * Unlike the point setters, no clamping is done here; the range comes from the picker, which
     * is given rangeMaxDurationMinutes.
     */
    private fun setupTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int) {
        startTimeSeconds = TimeUtil.hourMinute2Second(startHour, startMinute)
        val endSecond = TimeUtil.hourMinute2Second(endHour, endMinute)
        // Start and end labels redraw in setWorkDuration, also when the length stays the same.
        setWorkDuration((endSecond - startTimeSeconds)/60)
    }

    private fun refreshTime() {
        // Works on a copy so that selectedCalendar stays at its base time while the start and then
        // the end are added.
        val startTimeCalendar = Calendar.getInstance()
        startTimeCalendar.time = selectedCalendar.time
        startTimeCalendar.add(Calendar.SECOND, startTimeSeconds)
        binding.startTime.text = timeFormat.format(startTimeCalendar.time)

        startTimeCalendar.add(Calendar.SECOND, getWorkDurationMinutes() * 60)
        binding.endTime.text = timeFormat.format(startTimeCalendar.time)
    }

    private fun changeWorkDuration(progress: Int) {
        val workDurationMinutes = getWorkDurationMinutes(progress)
        binding.workDuration.text = TimeUtil.formatMinutes2HM(workDurationMinutes)
        // 拉进度条的时候限制结束时间 小于 次日零点
        if (startTimeSeconds + workDurationMinutes * 60 > maxEndSeconds) {
            startTimeSeconds = maxEndSeconds - workDurationMinutes * 60
        }
        refreshTime()
    }

    private fun setWorkDuration(workDuration: Int) {
        // Lengths under 5 minutes map to progress 0; SeekBar itself limits values above its max.
        binding.workDurationSeekBar.progress = (workDuration - 5).coerceAtLeast(0)
        // The listener redraws only on a change; a moved start with the same length needs this.
        refreshTime()
    }

    private fun getWorkDurationMinutes() = getWorkDurationMinutes(binding.workDurationSeekBar.progress)

    private fun getWorkDurationMinutes(progress: Int) = progress + 5

    /**
     * Builds start and end exactly as refreshTime does, so what is saved matches the labels on
     * screen.
     */
    private fun saveHistory() {
        val calendar = Calendar.getInstance().apply { time = selectedCalendar.time }
        calendar.add(Calendar.SECOND, startTimeSeconds)
        val startMillis = calendar.timeInMillis
        calendar.add(Calendar.SECOND, getWorkDurationMinutes() * 60)
        val endMillis = calendar.timeInMillis

        // Records must end before the current time; otherwise a toast is shown and nothing is
        // written.
        if (endMillis >= System.currentTimeMillis()) {
            ToastMaker.showLong("只能添加之前时间的记录")
            return
        }

        // An id of 0 marks a new record that is inserted; addWorkHistory returns its id, which the
        // relation lookup below needs.
        val workHistory = workHistoryDao.getById(oldWorkHistoryId ?: -1L) ?: WorkHistory()
        workHistory.createDate = TimeUtil.parseDate2ConcatInt(selectedCalendar.time)
        workHistory.startTime = startMillis
        workHistory.endTime = endMillis
        val id = if (workHistory.id == 0L) {
            workHistoryDao.addWorkHistory(workHistory)
        } else {
            workHistoryDao.updateWorkHistory(workHistory)
            workHistory.id
        }

        // Holds the minutes to add to selectedBacklog afterward. It stays 0 when an existing
        // relation already points at the same backlog, so saving twice does not count time twice.
        var consumeDurationDiff = 0
        val backlogId = selectedBacklog?.id ?: -1L
        val relations = backlogWorkHistoryDao.getByWorkHistoryId(id)
        if (relations.isNotEmpty()) {
            // Only the first relation is moved between backlogs; the old backlog gives back the
            // minutes it was charged.
            val relationOld = relations[0]
            if (relationOld.backlogId != backlogId) {
                backlogDao.getById(relationOld.backlogId)?.let {
                    it.consumeTime -= relationOld.durationMinutes
                    backlogDao.upsert(it)
                }
                relationOld.backlogId = backlogId
                backlogWorkHistoryDao.upsert(relationOld)
                consumeDurationDiff = relationOld.durationMinutes
            }
        } else {
            val backlogWorkHistory = BacklogWorkHistory(
                backlogId = backlogId,
                workHistoryId = id,
                startTime = startMillis,
                endTime = endMillis,
                duration = endMillis - startMillis
            )
            consumeDurationDiff = backlogWorkHistory.durationMinutes
            backlogWorkHistoryDao.upsert(backlogWorkHistory)
        }
        selectedBacklog?.let {
            if (consumeDurationDiff != 0) {
                it.consumeTime += consumeDurationDiff
                backlogDao.upsert(it)
            }
        }

        // Events are emitted in the fragment's scope before dismissing. The backlog update is sent
        // only when a task is linked.
        lifecycleScope.launch {
            EventCenter.workHistoryChangedEvent.emit(Unit)
            if (backlogId != -1L) {
                EventCenter.backlogUpdateEvent.emit(backlogId)
            }
            dismissAllowingStateLoss()
        }
    }
}
