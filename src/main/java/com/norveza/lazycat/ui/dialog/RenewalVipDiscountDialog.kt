/*
 * Shows the near-expiry VIP notice on the coupon layout. getInstance stores the remaining days in
 * arguments. onViewCreated builds a title with the count in red at 24sp and wires the button to
 * open the VIP page with this dialog's own source label, then dismiss. Apart from the layout
 * binding and that label, the logic matches RenewalVipDialog.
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
import com.norveza.lazycat.databinding.DlgVipRemainNotifyRenewalDiscountBinding
import com.norveza.lazycat.ui.activity.VipActivity

/**
 * 会员即将到期-送优惠券
 */
class RenewalVipDiscountDialog : BaseDialog<DlgVipRemainNotifyRenewalDiscountBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to 1 only when arguments are null; a bundle missing the key gives 0.
        val remainDays = arguments?.getInt(ARG_INT_REMAIN_DAYS) ?: 1
        val ssb = SpannableStringBuilder("会员仅剩 ")
        ssb.append(remainDays.toString(), ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span starts at the current length minus the digit count, so it covers just the
        // number: for 3 it spans position 5 to 6 after the 5-character prefix.
        ssb.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(24F)), ssb.length - remainDays.toString().length, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.append(" 天啦！")
        binding.title.text = ssb
        binding.toRenewal.setOnClickListener {
            // This source label is different from the one in RenewalVipDialog, so the VIP page can
            // tell the two dialogs apart.
            VipActivity.startActivity(requireContext(), "会员即将到期送优惠券弹窗")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_INT_REMAIN_DAYS = "remainDays"

        /**
         * Stores the day count under ARG_INT_REMAIN_DAYS, the key that onViewCreated reads.
         */
        fun getInstance(remainDay: Int): RenewalVipDiscountDialog {
            return RenewalVipDiscountDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INT_REMAIN_DAYS, remainDay)
                }
            }
        }
    }
}
