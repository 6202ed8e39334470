/*
 * Bottom sheet for picking reminder offsets, in minutes before an event, that hands the chosen
 * offsets back through a callback. getInstance puts the mode flag and the already chosen minutes
 * into the arguments bundle and keeps the callback in a field. onViewCreated builds the option
 * list from those arguments and gives it to the adapter. On confirm, each selected item except the
 * -1 sentinel is returned as a RemindBean. Custom offsets, whether restored from the arguments or
 * added through the nested custom dialog, are appended as extra items that start out selected.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.norveza.lazycat.adapter.RemindTimeAdapter
import com.norveza.lazycat.bean.RemindTimeItem
import com.norveza.lazycat.databinding.DlgRemindSettingsBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import java.util.Locale

class RemindSettingsDialog : BaseBottomDialog<DlgRemindSettingsBinding>() {

    /**
     * Set only by getInstance and held in memory, not in the arguments; when it is null, confirm
     * still dismisses but reports nothing.
     */
    private var callback: ((List<RemindBean>) -> Unit)? = null

    /**
     * Builds the options in order: the -1 "no reminder" sentinel, then four presets chosen by
     * isTimeBound, then one custom item for each saved minute that matches no preset. Example:
     * saved [5, 90] with isTimeBound true selects the 5-minute preset and appends a selected
     * custom item for 90.
     */
    private fun initTimeList(): List<RemindTimeItem> {
        val timeList = mutableListOf(
            RemindTimeItem("无提醒", -1, "", false)
        )
        // With no arguments this is null, which the == true check treats like false, so the set of
        // day-based presets with the 9:00 notes is used.
        val isTimeBound = arguments?.getBoolean("isTimeBound", false)
        if (isTimeBound == true) {
            timeList.add(RemindTimeItem("准时", 0, "", false))
            timeList.add(RemindTimeItem("提前5分钟", 5, "", false))
            timeList.add(RemindTimeItem("提前30分钟", 30, "", false))
            timeList.add(RemindTimeItem("提前1天", 1440, "", false))
        } else {
            timeList.add(RemindTimeItem("当天", 0, "（上午9:00）", false))
            timeList.add(RemindTimeItem("提前1天", 1440, "（上午9:00）", false))
            timeList.add(RemindTimeItem("提前3天", 4320, "（上午9:00）", false))
            timeList.add(RemindTimeItem("提前一周", 10080, "（上午9:00）", false))
        }
        val curRemindList = arguments?.getIntegerArrayList("selectedRemind") ?: arrayListOf()
        // When nothing was saved, the sentinel is selected so the list never opens with no choice
        // shown.
        if (curRemindList.isEmpty()) {
            timeList.first().selected = true
        } else {
            val optionalTimeList = timeList.map { it.minute }
            val containsTimeList = mutableListOf<Int>()
            curRemindList.forEach { minute ->
                if (optionalTimeList.contains(minute)) {
                    containsTimeList.add(minute)
                    // first() cannot throw here because contains was checked just above; a
                    // duplicate saved minute selects the same item again.
                    timeList.first {
                        minute == it.minute
                    }.selected = true
                }
            }
            // Leaves only the minutes that match no preset; this changes the list read from the
            // arguments.
            curRemindList.removeAll(containsTimeList.toSet())
            // Remaining minutes are custom reminders: split into days, hours and minutes
            curRemindList.forEach { minute ->
                val days = minute / 1440
                // Example: 1530 gives days 1 and a remainder of 90, so hours 1 and minutes 30.
                val remainderHour = minute % 1440
                val hours = remainderHour / 60
                val minutes = remainderHour % 60
                // Custom items are created already selected, so they pass the confirm filter
                // unless the user deselects them.
                timeList.add(
                    RemindTimeItem(
                        String.format(
                            Locale.getDefault(),
                            "提前%d天%d小时%d分钟",
                            days,
                            hours,
                            minutes
                        ), minute, "", true, true
                    )
                )
            }
        }
        return timeList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RemindTimeAdapter().apply {
            setList(initTimeList())
        }
        binding.list.adapter = adapter
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // Drops the -1 sentinel even when it is selected, so choosing only "no reminder"
            // returns an empty list.
            val remindBeans = adapter.data.filter { it.minute != -1 && it.selected }
                .map { RemindBean(it.title, it.minute) }
            callback?.invoke(remindBeans)
            dismissAllowingStateLoss()
        }
        binding.customRemind.setOnClickListener {
            // Custom reminders are for VIP users only: others go to login, or to the VIP page if
            // already logged in, and no dialog opens.
            if (!UserInstance.isVip()) {
                if (!UserInstance.isLogin()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    VipActivity.startActivity(requireContext(), "提醒设置-自定义提醒")
                }
                return@setOnClickListener
            }
            CustomRemindTimeDialog.getInstance { days: Int, hours: Int, minutes: Int ->
                val title = String.format(Locale.getDefault(), "提前%d天%d小时%d分钟", days, hours, minutes)
                // Converts the picked time back to minutes, e.g. 1 day, 2 hours and 5 minutes give
                // 1440 + 120 + 5 = 1565.
                adapter.addData(
                    RemindTimeItem(
                        title, days * 1440 + hours * 60 + minutes, "", true, true
                    )
                )
            }.show(childFragmentManager, "customRemind")
        }
        binding.vipTag.isGone = UserInstance.isVip()
    }

    companion object {
        fun getInstance(
            isTimeBound: Boolean,
            curRemindMinutes: List<Int>,
            callback: (list: List<RemindBean>) -> Unit
        ): RemindSettingsDialog {
            val args = Bundle().apply {
                putBoolean("isTimeBound", isTimeBound)
                // The bundle needs an ArrayList, so the list is copied; initTimeList later changes
                // this copy, not the caller's list.
                putIntegerArrayList("selectedRemind", ArrayList(curRemindMinutes))
            }
            return RemindSettingsDialog().apply {
                arguments = args
                this.callback = callback
            }
        }
    }
}
