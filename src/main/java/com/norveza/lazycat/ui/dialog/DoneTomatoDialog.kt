/*
 * Shows a non-cancelable summary dialog after a tomato finishes, built from the done and total
 * counts in its arguments plus today's work history read from the database. onViewCreated fills
 * the count text, sums today's durations, starts a looping cat animation and, when every tomato is
 * done, swaps the middle layout for the completion layout. The skip and start buttons run the
 * callbacks that getInstance stored and then dismiss. Sharing opens a nested dialog and leaves
 * this one open.
 */
package com.norveza.lazycat.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.DlgDoneTomatoTimeBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.util.TimeUtil
import java.util.Locale

class DoneTomatoDialog : BaseDialog<DlgDoneTomatoTimeBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps can't close it, so the user must pick one of the buttons.
        this.isCancelable = false
        // Missing arguments fall back to 0; with both at 0, the check below counts as all done.
        val tomatoDone = arguments?.getInt(ARG_INT_TOMATO_DONE) ?: 0
        val tomatoTotal = arguments?.getInt(ARG_INT_TOMATO_TOTAL) ?: 0
        inflaterTomatoDone(tomatoDone, tomatoTotal)
        var todayWorkDuration = 0L
        // Sums the duration of every record between today's start and end times, read
        // synchronously here.
        backlogWorkHistoryDao.getByTimeRange(
            TimeUtil.getToadyStartTime(), TimeUtil.getToadyEndTime()
        )
            .forEach { todayWorkDuration += it.duration }
        // The sum is treated as milliseconds and truncated to whole minutes, e.g. 5,400,000 ms
        // gives 90 minutes and 119,999 ms gives 1.
        binding.workCount.text = String.format(
            Locale.getDefault(),
            "今日已专注%s",
            TimeUtil.minutesToHoursMinutesFormat((todayWorkDuration / 1000 / 60).toInt(), true)
        )
        // 猫咪动画
        inflaterTomatoCat()
        if (tomatoDone >= tomatoTotal) {
            // 番茄全部完成
            binding.middleLayout.visibility = View.GONE
            binding.completeLayout.visibility = View.VISIBLE
        }
        binding.skipRest.setOnClickListener {
            skipCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.startRest.setOnClickListener {
            startCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.toShare.setOnClickListener {
            // Uses childFragmentManager so the share dialog is nested under this one, which stays
            // shown behind it.
            ShareCompleteTomatoDialog().show(
                childFragmentManager,
                "completeTomato"
            )
        }
        binding.back2Home.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.setBackgroundResource(R.drawable.blur)
    }

    /**
     * Lazy because requireContext only works once attached; first used in onViewCreated.
     */
    private val backlogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao()
    }

    private fun inflaterTomatoDone(tomatoDone: Int, tomatoTotal: Int) {
        val builder = SpannableStringBuilder()
        builder.append("恭喜完成 ")
        // Only the done count gets the red span, e.g. done 3 of 4 shows 3 in red followed by /4
        // and the unit text.
        builder.append(tomatoDone.toString(), ForegroundColorSpan(Color.parseColor("#F64646")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("/$tomatoTotal 个番茄")
        binding.tomatoDone.text = builder
    }

    /**
     * Set only by getInstance, not kept in arguments; the ?.invoke calls skip them when null.
     */
    private var skipCallback: (() -> Unit)? = null
    private var startCallback: (() -> Unit)? = null

    companion object {
        const val ARG_INT_TOMATO_DONE = "tomatoDone"
        const val ARG_INT_TOMATO_TOTAL = "tomatoTotal"
        fun getInstance(
            tomatoDone: Int,
            tomatoTotal: Int,
            skipCallback: () -> Unit,
            startCallback: () -> Unit,
        ): DoneTomatoDialog {
            val bundle = Bundle()
            bundle.putInt(ARG_INT_TOMATO_DONE, tomatoDone)
            bundle.putInt(ARG_INT_TOMATO_TOTAL, tomatoTotal)
            val dialog = DoneTomatoDialog()
            dialog.arguments = bundle
            dialog.skipCallback = skipCallback
            dialog.startCallback = startCallback
            return dialog
        }
    }

    private fun inflaterTomatoCat() {
        val apngDrawable =
            APNGDrawable(ResourceStreamLoader(context, R.raw.cat_tomato)).apply {
                setLoopLimit(0)
            }
        Glide.with(this).load(apngDrawable).into(binding.catTomato)
    }
}
