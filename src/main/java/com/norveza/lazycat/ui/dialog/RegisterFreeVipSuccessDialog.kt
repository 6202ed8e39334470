/*
 * Shows a success message whose day count is styled red, bold and larger than the text around it.
 */
package com.norveza.lazycat.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.databinding.DlgRegisterFreeVipSuccessBinding

class RegisterFreeVipSuccessDialog : BaseDialog<DlgRegisterFreeVipSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val span = SpannableStringBuilder()
        span.append("恭喜您已成功获得 ")
        span.append("7", ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The range from length-1 to length covers only the "7" just appended; after the
        // 9-character prefix, that is index 9 to 10.
        span.setSpan(StyleSpan(Typeface.BOLD), span.length - 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // sp2px converts 18sp to pixels because this AbsoluteSizeSpan constructor takes pixels.
        // The exclusive end keeps the " 天会员" appended next unstyled.
        span.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(18F)), span.length - 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append(" 天会员")

        binding.description.text = span

        binding.commit.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
