/*
 * Shows and edits the timekeeping preferences kept in Persistence, inside a bottom dialog. On view
 * creation it attaches every listener first and then fills the views from Persistence. Numeric
 * settings open a SelectedNumberWheelDialog, whose callback writes the picked value to the label
 * and to Persistence. Switches write to Persistence directly. Rest duration, continuous
 * timekeeping and rest-after-work go through checkNeedVip, which vetoes the change for non-VIP
 * users. Work-duration and vibrate changes also emit EventCenter.timekeepingSettingChangedEvent.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.databinding.DlgTimekeepingSettingsBinding
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import kotlinx.coroutines.launch
import java.util.Locale

class TimekeepingSettingsDialog : BaseBottomDialog<DlgTimekeepingSettingsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the values are restored, so restoring a switch to a state
        // other than its current one runs that switch's listener.
        viewBindListener()
        viewBindData()
    }

    private fun viewBindListener() {
        binding.cancel.setOnClickListener { dismissAllowingStateLoss() }
        // Confirm only dismisses, like cancel, because every choice is already saved to
        // Persistence when it is made.
        binding.confirm.setOnClickListener { dismissAllowingStateLoss() }
        binding.workDuration.setOnClickListener {
            val range = arrayListOf<String>().apply {
                (5..180).forEach { add("$it") }
            }
            // The wheel takes an index into range, and range starts at 5, so a stored 25 minutes
            // selects index 20. The offset must match the first value of the range.
            val current = Persistence.workUnitTime - 5
            val dialog = SelectedNumberWheelDialog.getInstance("默认专注时长", "每", "分钟", current, range) {
                binding.workDuration.text = String.format(Locale.getDefault(), "%s分钟", it)
                Persistence.workUnitTime = it.toInt()
                lifecycleScope.launch {
                    // Only this wheel and the vibrate switch emit the change event. Rest duration
                    // and work count save silently.
                    EventCenter.timekeepingSettingChangedEvent.emit(Unit)
                }
            }
            dialog.show(childFragmentManager, "selectedWheelDialog")
        }
        binding.restDuration.setOnClickListener {
            // Non-VIP users are sent to login or the VIP screen, and the wheel does not open.
            if (!checkNeedVip()) return@setOnClickListener
            val range = arrayListOf<String>().apply {
                (1..60).forEach { add("$it") }
            }
            // Range starts at 1, so a stored 5 minutes maps to index 4.
            val current = Persistence.restUnitTime - 1
            val dialog = SelectedNumberWheelDialog.getInstance("默认休息时长", "每", "分钟", current, range) {
                binding.restDuration.text = String.format(Locale.getDefault(), "%s分钟", it)
                Persistence.restUnitTime = it.toInt()
            }
            dialog.show(childFragmentManager, "selectedWheelDialog")
        }
        binding.workCount.setOnClickListener {
            val range = arrayListOf<String>().apply {
                (1..10).forEach { add("$it") }
            }
            // Same offset rule: a count of 3 is index 2 in the 1..10 range.
            val current = Persistence.workCountPerOnce - 1
            val dialog = SelectedNumberWheelDialog.getInstance("连续专注次数", "连续", "次", current, range) {
                binding.workCount.text = String.format(Locale.getDefault(), "%s次", it)
                Persistence.workCountPerOnce = it.toInt()
            }
            dialog.show(childFragmentManager, "selectedWheelDialog")
        }
        binding.continuousTimekeeping.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !checkNeedVip()) {
                // Unchecking here calls this listener again with isChecked false. That call takes
                // the else branch and stores false, so Persistence ends up off.
                binding.continuousTimekeeping.isChecked = false
            } else {
                Persistence.continuousWorking = isChecked
            }
        }
        binding.timekeepingEnd2Rest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !checkNeedVip()) {
                // Same re-entry as above: the forced uncheck stores false in
                // Persistence.restOnWorkDone.
                binding.timekeepingEnd2Rest.isChecked = false
            } else {
                Persistence.restOnWorkDone = isChecked
            }
        }
        binding.screenOnDuringTimekeeping.setOnCheckedChangeListener { _, isChecked ->
            Persistence.screenOnDuringWorking = isChecked
        }
        binding.changeTimekeepingVibrate.setOnCheckedChangeListener { _, isChecked ->
            Persistence.changeTimekeepingDurationVibrate = isChecked
            lifecycleScope.launch {
                EventCenter.timekeepingSettingChangedEvent.emit(Unit)
            }
        }
        binding.restVibrationEnabled.setOnCheckedChangeListener { _, isChecked ->
            Persistence.vibrateOnStartRest = isChecked
        }
        binding.restVoiceEnabled.setOnCheckedChangeListener { _, isChecked ->
            Persistence.soundOnStartRest = isChecked
        }
        initVipFlag()
    }

    /**
     * For VIP users, clears the marker drawables from the three VIP-only titles. Non-VIP users
     * keep whatever drawables the layout gives them.
     */
    private fun initVipFlag() {
        if (UserInstance.isVip()) {
            binding.restDurationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.continuousTimekeepingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.timekeepingEnd2RestTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun viewBindData() {
        binding.workDuration.text = String.format(Locale.getDefault(), "%s分钟", Persistence.workUnitTime)
        binding.restDuration.text = String.format(Locale.getDefault(), "%s分钟", Persistence.restUnitTime)
        binding.workCount.text = String.format(Locale.getDefault(), "%s次", Persistence.workCountPerOnce)
        binding.screenOnDuringTimekeeping.isChecked = Persistence.screenOnDuringWorking
        binding.changeTimekeepingVibrate.isChecked = Persistence.changeTimekeepingDurationVibrate
        binding.continuousTimekeeping.isChecked = Persistence.continuousWorking
        binding.timekeepingEnd2Rest.isChecked = Persistence.restOnWorkDone
        binding.restVibrationEnabled.isChecked = Persistence.vibrateOnStartRest
        binding.restVoiceEnabled.isChecked = Persistence.soundOnStartRest
    }

    /**
     * Returns true only for a VIP user. Otherwise it opens LoginActivity if the user is not logged
     * in, or VipActivity if they are, and returns false so the caller drops the change.
     */
    private fun checkNeedVip(): Boolean {
        if (!UserInstance.isVip()) {
            if (!UserInstance.isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
            } else {
                VipActivity.startActivity(requireContext(), "专注设置-付费项")
            }
            return false
        }
        return true
    }
}
