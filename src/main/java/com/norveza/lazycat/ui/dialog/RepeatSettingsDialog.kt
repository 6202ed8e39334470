/*
 * Shows a bottom-anchored dialog for choosing how a reminder repeats, and reports the choice as a
 * RepeatSize through the callback. getInstance puts the reminder time and the previous repeat into
 * the arguments. onViewCreated builds bold titles with gray date hints from them, checks the radio
 * that matches the old repeat, and restores the custom state. The custom fields are shared by
 * three parts: the restored value, the nested custom-repeat picker, and confirm(). confirm() reads
 * them only when the custom radio is checked.
 */
package com.norveza.lazycat.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.RepeatMode
import com.norveza.lazycat.bean.RepeatSize
import com.norveza.lazycat.databinding.DlgNotifyRepeatSettingsBinding
import com.norveza.lazycat.util.NumberUtil
import java.util.Calendar

// Unit codes: 1 = year, 2 = month, 3 = week, 6 = day
class RepeatSettingsDialog : BaseDialog<DlgNotifyRepeatSettingsBinding>() {

    companion object {
        /**
         * The callback is kept in a field, not in the Bundle. A null oldRepeat leaves the layout's
         * default radio checked.
         */
        fun getInstance(
            dateTime: Long,
            oldRepeat: RepeatSize?,
            callback: ((RepeatSize?) -> Unit)
        ): RepeatSettingsDialog {
            val args = Bundle()
            args.putLong("dateTime", dateTime)
            args.putSerializable("repeat", oldRepeat)
            val instance = RepeatSettingsDialog()
            instance.arguments = args
            instance.callback = callback
            return instance
        }
    }

    /**
     * Gets exactly one value per confirm; null means no repeat.
     */
    private var callback: ((RepeatSize?) -> Unit)? = null
    /**
     * The custom defaults are every 1 day without skipping holidays. A restored CUSTOM repeat or
     * the nested picker replaces them.
     */
    private var skipHoliday = false
    private var customUnit = 6
    private var customValue = 1

    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so this value is null only when there are no
        // arguments at all.
        val dateTime = arguments?.getLong("dateTime")
        // Appends rather than replaces, so any layout text stays in front of the bold title, and
        // the gray hint below goes after it.
        binding.everyWeek.append("每周".let {
            val result = SpannableString(it)
            result.setSpan(StyleSpan(Typeface.BOLD), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return@let result
        })
        binding.everyMonth.append("每月".let {
            val result = SpannableString(it)
            result.setSpan(StyleSpan(Typeface.BOLD), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return@let result
        })
        binding.everyYear.append("每年".let {
            val result = SpannableString(it)
            result.setSpan(StyleSpan(Typeface.BOLD), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return@let result
        })
        // Uses assignment instead of append, so any layout text on this button is replaced.
        binding.everyWorkDay.text = "每周工作日".let {
            val result = SpannableString(it)
            result.setSpan(StyleSpan(Typeface.BOLD), 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return@let result
        }
        if (dateTime != null) {
            val c = Calendar.getInstance()
            c.timeInMillis = dateTime
            // Calendar.MONTH is zero-based, hence the +1. For example, March 5 gives a month hint
            // of "（5日）" and a year hint of "（3月5日）".
            binding.everyWeek.append(genGrayTextSpan("（周${NumberUtil.toWeekDay(c.get(Calendar.DAY_OF_WEEK))}）"))
            binding.everyMonth.append(genGrayTextSpan("（${c.get(Calendar.DAY_OF_MONTH)}日）"))
            binding.everyYear.append(genGrayTextSpan("（${c.get(Calendar.MONTH) + 1}月${c.get(Calendar.DAY_OF_MONTH)}日）"))
        }
        binding.everyWorkDay.append(genGrayTextSpan("（周一至周五）"))
        // The safe cast gives null for a missing or foreign value, which leaves the default
        // selection in place.
        val repeatSize = arguments?.getSerializable("repeat") as? RepeatSize
        if (repeatSize != null) {
            when (repeatSize.mode) {
                RepeatMode.UNIT -> {
                    // A unit code other than 6, 3, 2 or 1 checks no radio.
                    when (repeatSize.unit) {
                        6 -> binding.everyDay.isChecked = true
                        3 -> binding.everyWeek.isChecked = true
                        2 -> binding.everyMonth.isChecked = true
                        1 -> binding.everyYear.isChecked = true
                    }
                }
                RepeatMode.WORK_DAY -> binding.everyWorkDay.isChecked = true
                RepeatMode.LEGAL_WORK_DAY -> binding.legalWorkDay.isChecked = true
                // All three custom fields are restored here, so reopening the picker or confirming
                // reuses the saved settings rather than the defaults.
                RepeatMode.CUSTOM -> {
                    binding.customRepeat.isChecked = true
                    customUnit = repeatSize.unit
                    customValue = repeatSize.value
                    skipHoliday = repeatSize.skipLegalHoliday
                    refreshCustomRepeatDescription(repeatSize.unit, repeatSize.value)
                }
                else -> {}
            }
        }
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // confirm runs before dismissing, so the checked radio is read while the views still
        // exist.
        binding.confirm.setOnClickListener {
            confirm()
            dismissAllowingStateLoss()
        }
        binding.customRepeatValue.setOnClickListener {
            // The picker starts from the current custom values, and its result overwrites them and
            // the label. It does not check the customRepeat radio by itself.
            SelectCustomRepeatDateDialog.getInstance(customUnit, customValue, skipHoliday) { unit, value, isSkipHoliday ->
                customUnit = unit
                customValue = value
                skipHoliday = isSkipHoliday
                refreshCustomRepeatDescription(unit, value)
            }.show(childFragmentManager, "customRepeat")
        }
    }

    /**
     * Any unit outside 1–3 is shown as days. For example, unit 3 with value 2 gives "每2周重复".
     */
    private fun refreshCustomRepeatDescription(unit: Int, value: Int) {
        val unitDescription = when (unit) {
            1 -> "年"
            2 -> "月"
            3 -> "周"
            else -> "天"
        }
        binding.customRepeatValue.text = String.format("每%d%s重复", value, unitDescription)
    }

    private fun genGrayTextSpan(text: String): Spanned {
        val span = SpannableStringBuilder()
        span.append(text)
        // The gray color spans the whole given text.
        span.setSpan(ForegroundColorSpan(Color.parseColor("#767676")), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * noRepeat reports null. If the checked id matches no branch, for example -1 when nothing is
     * checked, the callback is not called at all.
     */
    private fun confirm() {
        when (binding.repeatType.checkedRadioButtonId) {
            R.id.noRepeat -> {
                callback?.invoke(null)
            }
            R.id.everyDay -> {
                callback?.invoke(RepeatSize(RepeatMode.UNIT, 6))
            }
            R.id.everyWeek -> {
                callback?.invoke(RepeatSize(RepeatMode.UNIT, 3))
            }
            R.id.everyMonth -> {
                callback?.invoke(RepeatSize(RepeatMode.UNIT, 2))
            }
            R.id.everyYear -> {
                callback?.invoke(RepeatSize(RepeatMode.UNIT, 1))
            }
            R.id.everyWorkDay -> {
                callback?.invoke(RepeatSize(RepeatMode.WORK_DAY))
            }
            R.id.legalWorkDay -> {
                callback?.invoke(RepeatSize(RepeatMode.LEGAL_WORK_DAY))
            }
            R.id.customRepeat -> {
                callback?.invoke(RepeatSize(RepeatMode.CUSTOM, customUnit, customValue, skipHoliday))
            }
        }
    }
}
