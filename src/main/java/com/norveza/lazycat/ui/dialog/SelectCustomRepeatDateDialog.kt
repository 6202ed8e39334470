/*
 * Bottom-aligned dialog for picking a custom repeat interval: a number wheel from 1 to 365, a
 * wheel of day, week, month and year labels, and a switch to skip official holidays. On open, the
 * incoming unit code and value are turned into wheel indexes. On confirm, the selections are
 * turned back into codes and passed to the callback before closing. The holiday switch is gated on
 * VIP status, and other users are sent to the VIP or login screen instead.
 */
package com.norveza.lazycat.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.databinding.DlgCustomRepeatDateBinding
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity

class SelectCustomRepeatDateDialog : BaseDialog<DlgCustomRepeatDateBinding>() {

    companion object {
        fun getInstance(
            repeatUnit: Int,
            repeatValue: Int,
            skipOfficialHoliday: Boolean,
            callback: (repeatUnit: Int, repeatValue: Int, skipOfficialHoliday: Boolean) -> Unit,
        ): SelectCustomRepeatDateDialog {
            return SelectCustomRepeatDateDialog().apply {
                arguments = Bundle().also {
                    it.putInt("repeatUnit", repeatUnit)
                    it.putInt("repeatValue", repeatValue)
                    it.putBoolean("skipOfficialHoliday", skipOfficialHoliday)
                }
            }.apply {
                this.callback = callback
            }
        }
    }

    private var callback: ((repeatUnit: Int, repeatValue: Int, skipOfficialHoliday: Boolean) -> Unit)? = null

    override val gravity: Int get() {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirm.setOnClickListener {
            // unit codes: 1 year, 2 month, 3 week, 6 day
            val repeatUnit = when (binding.unitWheel.selectedItem) {
                "天" -> 6
                "周" -> 3
                "月" -> 2
                "年" -> 1
                else -> 6
            }
            callback?.invoke(
                repeatUnit,
                binding.valueWheel.selectedItem.toInt(),
                binding.skipOfficialHoliday.isChecked,
            )
            dismissAllowingStateLoss()
        }

        val valueList = mutableListOf<String>()
        for (i in 1..365) {
            valueList.add(i.toString())
        }
        binding.valueWheel.setData(valueList)
        // The index is the value minus one, so repeatValue 30 selects index 29, the "30" entry; a
        // missing value defaults to 1, which is index 0.
        binding.valueWheel.setSelectIndex((arguments?.getInt("repeatValue", 1) ?: 1) - 1)

        val unitList = mutableListOf<String>()
        unitList.add("天")
        unitList.add("周")
        unitList.add("月")
        unitList.add("年")
        binding.unitWheel.setMinFontSize(SizeUtils.sp2px(15f))
        binding.unitWheel.setMaxFontSize(SizeUtils.sp2px(15f))
        binding.unitWheel.setData(unitList)
        // Bundle.getInt returns 0 for a missing key, which lands in the else branch below and
        // selects the first label, the same as code 6.
        val repeatUnit = arguments?.getInt("repeatUnit") ?: 6
        // Indexes follow the order of unitList, so code 1 picks index 3, the last label, and code
        // 3 picks index 1.
        when (repeatUnit) {
            1 -> binding.unitWheel.setSelectIndex(3)
            2 -> binding.unitWheel.setSelectIndex(2)
            3 -> binding.unitWheel.setSelectIndex(1)
            else -> binding.unitWheel.setSelectIndex(0)
        }

        // Set before the listener is attached, so restoring a checked state does not trigger the
        // VIP check.
        binding.skipOfficialHoliday.isChecked = arguments?.getBoolean("skipOfficialHoliday") ?: false
        binding.skipOfficialHoliday.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !UserInstance.isVip()) {
                // Unchecking re-enters this listener with isChecked false, which takes no branch,
                // so it does not loop.
                binding.skipOfficialHoliday.isChecked = false
                if (UserInstance.isLogin()) {
                    VipActivity.startActivity(requireContext(), "自定义重复-跳过法定节假日")
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }
        }
        binding.vipFlag.visibility = if (UserInstance.isVip()) View.GONE else View.VISIBLE
    }
}
