/*
 * Shows one backlog item, loaded by the id in the fragment arguments, in a bottom dialog where the
 * title, description, group, status, date setting and estimated time can be edited. Choices from
 * the group picker, date picker and menu only update the views and the selected* fields; nothing
 * is written while the dialog is open. On dismissal the row is reloaded and updateBacklog copies
 * the form text and any selections into it, saves it through BacklogRepository and emits its id on
 * EventCenter.backlogUpdateEvent. The updateStart flag limits that write-back to one per dialog
 * instance.
 */
package com.norveza.lazycat.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norveza.lazycat.bean.DateSetting
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.DlgBacklogDetailBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.util.TimeUtil
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Create it through getInstance so that the id argument is present; without it onViewCreated
 * closes the dialog at once.
 */
class BacklogDetailDialog : BaseBottomDialog<DlgBacklogDetailBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // -1 stands for both a missing bundle and a missing key, and either one closes the dialog
        // before any listener is attached.
        val backlogId = arguments?.getLong(ARG_LONG_BACKLOG_ID, -1) ?: -1
        if (backlogId == -1L) {
            dismissAllowingStateLoss()
            return
        }

        // The DAO is called synchronously on the thread running onViewCreated, not inside a
        // coroutine.
        val backlog = backlogDao.getById(backlogId)
        if (backlog == null) {
            dismissAllowingStateLoss()
            return
        }
        val groupId = backlog.groupId
        // The default and all groups are matched against the BacklogGroup constants first; only
        // other ids go through the group DAO, which may return null.
        val group = when (groupId) {
            BacklogGroup.defaultGroup.id -> BacklogGroup.defaultGroup
            BacklogGroup.allGroup.id -> BacklogGroup.allGroup
            else -> backlogGroupDao.getById(backlog.groupId)
        }

        if (group == null) {
            // The fields were never filled, so there is nothing to write back.
            updateStart = true
            dismissAllowingStateLoss()
            return
        }

        // The icon starts from the stored status; selectedStatus stays null until the user changes
        // it.
        setupStatusView(backlog.status)

        binding.group.text = group.name
        binding.group.setOnClickListener {
            // The picker opens on the last choice if there is one, else on the stored group; a
            // pick only changes the label and selectedGroupId until dismissal saves it.
            val groupId = selectedGroupId ?: group.id
            val dialog = SelectBacklogGroupDialog.getInstance(groupId) {
                binding.group.text = it.name
                selectedGroupId = it.id
            }
            dialog.show(childFragmentManager, "selectBacklogGroup")
        }

        binding.menu.setOnClickListener {
            // The first callback marks the item abandoned; the second asks for confirmation before
            // deleting.
            val dialog = BacklogDetailMenuDialog.getInstance(
                {
                    selectedStatus = BacklogStatus.ABANDON
                    changeStatus(BacklogStatus.ABANDON)
                },
                {
                    val confirmDialog = DeleteBacklogConfirmDialog.getInstance(
                        "确定删除该任务吗？"
                    ) {
                        // This deletes the Backlog loaded when the dialog opened, not a reloaded
                        // copy.
                        deleteBacklog(backlog)
                    }
                    confirmDialog.show(childFragmentManager, "deleteConfirm")
                },
            )
            dialog.show(childFragmentManager, "menu")
        }

        binding.status.setOnClickListener {
            // The current status is the pending choice, else the stored one. RUNNING goes to
            // COMPLETE and any other status goes to RUNNING, so tapping an abandoned item makes it
            // RUNNING, not COMPLETE.
            val con = selectedStatus ?: backlog.status
            if (con == BacklogStatus.RUNNING) {
                changeStatus(BacklogStatus.COMPLETE)
            } else {
                changeStatus(BacklogStatus.RUNNING)
            }
        }

        binding.time.setOnClickListener {
            // selectedDateSetting was already filled by setupTimeViewByBacklog, so it is only null
            // when the backlog has no dates; backlog2DateSetting then returns null again and a
            // default DateSetting() is opened.
            val dateSetting = selectedDateSetting ?: backlog2DateSetting(backlog) ?: DateSetting()
            val startDatePickerDialog =
                DateSettingsDialog.getInstance(dateSetting) {
                    selectedDateSetting = it
                    setupTimeView(it)
                }
            startDatePickerDialog.show(childFragmentManager, "dateSetting")
        }

        setupTimeViewByBacklog(backlog)

        binding.title.setText(backlog.title)

        binding.description.setText(backlog.description)

        binding.confirm.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // This only sets visibility: the field is filled and parsed on save either way, so even
        // when hidden it carries the stored minutes through hours and back, e.g. 90 becomes "1.5"
        // and then 90 again.
        binding.estimatedTime.visibility = if (UserInstance.getUserInfo()?.privateBeta == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // stored in minutes, edited in hours
        binding.estimatedTime.setText((backlog.estimateTime / 60f).toString())
    }

    /**
     * Null means the user made no choice; updateBacklog applies group and status only when they
     * are non-null.
     */
    private var selectedGroupId: Long? = null
    private var selectedStatus: BacklogStatus? = null
    /**
     * Unlike the other two, this is filled from the stored backlog when the dialog opens and is
     * passed to setDateSetting even when it is null.
     */
    private var selectedDateSetting: DateSetting? = null

    /**
     * Updates the icon and the pending status together. Only COMPLETE plays the sound, and the
     * player releases itself in its completion listener.
     */
    private fun changeStatus(status: BacklogStatus) {
        setupStatusView(status)
        selectedStatus = status
        if (status == BacklogStatus.COMPLETE) {
            val mediaPlayer = MediaPlayer.create(context, com.norveza.lazycat.R.raw.task_done)
            mediaPlayer.setOnCompletionListener { mp ->
                mp.release()
            }
            mediaPlayer.start()
        }
    }

    /**
     * The dismiss at the end leads to onDismiss, which reloads the row by id before it writes
     * anything back.
     */
    private fun deleteBacklog(backlog: Backlog) {
        BacklogRepository.deleteBacklog(backlog)
        notifyBacklogChanged(backlog.id)
        dismissAllowingStateLoss()
    }

    /**
     * emit is a suspend call, so it runs in the fragment's lifecycleScope.
     */
    private fun notifyBacklogChanged(backlogId: Long) {
        lifecycleScope.launch {
            EventCenter.backlogUpdateEvent.emit(backlogId)
        }
    }

    /**
     * Set once the write-back has run, or by the missing-group exit, so later dismiss calls do not
     * save again.
     */
    private var updateStart = false

    /**
     * Overwrites the title and description from the text fields. The estimate is read in hours and
     * stored in minutes, with empty or unparsable text giving 0 ("1.5" gives 90).
     */
    private fun updateBacklog(backlog: Backlog) {
        if (updateStart) return
        updateStart = true
        backlog.title = binding.title.text.toString()
        val estimatedTime = binding.estimatedTime.text.toString().toFloatOrNull() ?: 0f
        backlog.estimateTime = (estimatedTime * 60).toInt()
        backlog.description = binding.description.text.toString()

        if (selectedGroupId != null) {
            backlog.groupId = selectedGroupId!!
        }

        if (selectedStatus != null) {
            backlog.status = selectedStatus!!
        }

        backlog.setDateSetting(selectedDateSetting)

        // The reminder minutes are passed next to the row and are null when there is no date
        // setting.
        BacklogRepository.updateBacklog(backlog, selectedDateSetting?.startBeforeRemind)
        notifyBacklogChanged(backlog.id)
    }


    /**
     * The DAOs are lazy because requireContext only works once the fragment is attached; they are
     * first used in onViewCreated.
     */
    private val backlogDao by lazy() {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }

    private val backlogGroupDao by lazy() {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }

    private val backlogNotifyDao by lazy() {
        AppDatabase.getDatabase(requireContext()).backlogNotifyDao()
    }

    /**
     * Both stored dates being 0 means there is no schedule. Stored seconds are split into hour and
     * minute, and reminder offsets come from the notify rows for this backlog.
     */
    private fun backlog2DateSetting(backlog: Backlog): DateSetting? {
        if (backlog.startDate == 0 && backlog.endDate == 0) {
            return null
        }
        val startDate = concatDate2TimeMs(backlog.startDate)
        val endDate = concatDate2TimeMs(backlog.endDate)

        val startTime = TimeUtil.second2HourMinute(backlog.startTime)
        val endTime = TimeUtil.second2HourMinute(backlog.endTime)

        val beforeNotifies = backlogNotifyDao.getByBacklogId(backlog.id)
        val beforeStartRemind = ArrayList(beforeNotifies.map { it.beforeMinutes })
        // When the end date cannot be parsed, the item counts as a single day: selectedTimeMs and
        // startTimeMs both hold the start and endTimeMs is null, so setupTimeView uses its
        // single-day branch.
        return DateSetting(
            selectedTimeMs = if (endDate == null) startDate else null, // 单日
            startTimeMs = startDate,
            endTimeMs = endDate,
            startHour = startTime.first,
            startMinute = startTime.second,
            endHour = endTime.first,
            endMinute = endTime.second,
            startBeforeRemind = beforeStartRemind,
            repeatSize = backlog.repeat,
        )
    }

    private fun setupTimeViewByBacklog(backlog: Backlog) {
        selectedDateSetting = backlog2DateSetting(backlog)
        setupTimeView(selectedDateSetting)
    }

    /**
     * The stored int is parsed by TimeUtil; when that returns null, the return inside the elvis
     * leaves the whole function with null.
     */
    private fun concatDate2TimeMs(concat: Int): Long? {
        val startDate = TimeUtil.parseFromConcatDate(concat)
        return Calendar.getInstance().also { it.time = startDate ?: return null }.timeInMillis
    }

    /**
     * Grey placeholders are used for no setting and for a setting with neither a date range nor a
     * single date. A start and end date give a range label, and only a single date gives "date
     * HH:mm-HH:mm". Each time is appended only when both its hour and its minute are non-null.
     */
    private fun setupTimeView(dateSetting: DateSetting?) {
        if (dateSetting == null) {
            binding.time.text = "设置时间"
            binding.time.setTextColor(Color.parseColor("#767676"))
        } else {
            val startDateMs = dateSetting.startTimeMs
            val endDateMs = dateSetting.endTimeMs
            val startHour = dateSetting.startHour
            val startMinute = dateSetting.startMinute
            val endHour = dateSetting.endHour
            val endMinute = dateSetting.endMinute

            if (startDateMs != null && endDateMs != null) {
                val startCalendar = Calendar.getInstance().also { it.timeInMillis = startDateMs }
                val endCalendar = Calendar.getInstance().also { it.timeInMillis = endDateMs }
                val sb = StringBuilder()
                sb.append(TimeUtil.compressDateWithToday(startCalendar))
                if (startHour != null && startMinute != null) {
                    val timeStr = TimeUtil.formatHourMinute2HHmm(startHour, startMinute)
                    sb.append(timeStr)
                }
                sb.append(" - ")
                sb.append(TimeUtil.compressDateWithToday(endCalendar))
                if (endHour != null && endMinute != null) {
                    val timeStr = TimeUtil.formatHourMinute2HHmm(endHour, endMinute)
                    sb.append(timeStr)
                }
                binding.time.text = sb.toString()
                binding.time.setTextColor(Color.parseColor("#1A1A1A"))
            } else if (dateSetting.selectedTimeMs != null) {
                val calendar =
                    Calendar.getInstance().also { it.timeInMillis = dateSetting.selectedTimeMs!! }
                val dateStr = TimeUtil.compressDateWithToday(calendar)
                val sb = StringBuilder()
                sb.append(dateStr)
                if (startHour != null && startMinute != null) {
                    val timeStr = TimeUtil.formatHourMinute2HHmm(startHour, startMinute)
                    sb.append(" ")
                    sb.append(timeStr)
                }
                if (endHour != null && endMinute != null) {
                    val timeStr = TimeUtil.formatHourMinute2HHmm(endHour, endMinute)
                    sb.append("-")
                    sb.append(timeStr)
                }
                binding.time.text = sb.toString()
                binding.time.setTextColor(Color.parseColor("#1A1A1A"))
            } else {
                binding.time.setTextColor(Color.parseColor("#767676"))
                binding.time.text = "日期"
            }
        }
    }

    /**
     * The when is used as an expression and must be exhaustive, so a new BacklogStatus value needs
     * an icon here.
     */
    private fun setupStatusView(status: BacklogStatus) {
        binding.status.setImageResource(
            when (status) {
                BacklogStatus.RUNNING -> com.norveza.lazycat.R.drawable.checkbox_circle_nocheck_small
                BacklogStatus.COMPLETE -> com.norveza.lazycat.R.drawable.status_done
                BacklogStatus.ABANDON -> com.norveza.lazycat.R.drawable.status_abandon
            }
        )
    }

    /**
     * Every close path (back, confirm, delete, the early exits in onViewCreated, the back key and
     * an outside tap) goes through here, so pending edits are written back before closing. The row
     * is reloaded by id, and nothing is saved if it is no longer found.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val backlogId = arguments?.getLong(ARG_LONG_BACKLOG_ID, -1) ?: -1
        val backlog = backlogDao.getById(backlogId)
        if (backlog != null) {
            // updateBacklog returns at once when updateStart is already set, for example after the
            // missing-group exit.
            updateBacklog(backlog)
        }
        super.onDismiss(dialog)
    }

    companion object {
        private const val ARG_LONG_BACKLOG_ID = "backlogId"
        /**
         * This is the only shown place that sets the id argument read in onViewCreated and
         * onDismiss.
         */
        fun getInstance(
            backlogId: Long,
        ): BacklogDetailDialog {
            val dialog = BacklogDetailDialog()
            val bundle = Bundle()
            bundle.putLong(ARG_LONG_BACKLOG_ID, backlogId)
            dialog.arguments = bundle
            return dialog
        }
    }
}
