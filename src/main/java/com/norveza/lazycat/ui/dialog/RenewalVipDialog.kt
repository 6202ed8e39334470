/*
 * Dialog warning that VIP membership ends in a given number of days, with a button that opens the
 * VIP page and then closes. getInstance stores the day count in arguments. onViewCreated reads it
 * and renders the count in red at 24sp inside the title.
 */
package com.norveza.lazycat.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.databinding.DlgVipRemainNotifyBinding
import com.norveza.lazycat.ui.activity.VipActivity

class RenewalVipDialog : BaseDialog<DlgVipRemainNotifyBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 1 fallback applies only when arguments are null; a bundle without the key yields 0.
        val remainDays = arguments?.getInt(ARG_INT_REMAIN_DAYS) ?: 1
        val ssb = SpannableStringBuilder("会员仅剩 ")
        ssb.append(remainDays.toString(), ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The size span covers just the appended digits, starting at length minus their count: the
        // prefix "会员仅剩 " has 5 characters, so for 12 the span runs from 5 to 7.
        ssb.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(24F)), ssb.length - remainDays.toString().length, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" 天啦！")
        binding.title.text = ssb
        binding.toRenewal.setOnClickListener {
            // The string passed here tells the VIP page which dialog opened it.
            VipActivity.startActivity(requireContext(), "会员即将到期弹窗")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_INT_REMAIN_DAYS = "remainDays"

        fun getInstance(remainDays: Int): RenewalVipDialog {
            return RenewalVipDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INT_REMAIN_DAYS, remainDays)
                }
            }
        }
    }
}
