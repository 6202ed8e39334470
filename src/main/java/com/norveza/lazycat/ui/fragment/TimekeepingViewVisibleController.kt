/*
 * Switches the timekeeping screen's views between an idle setup state, a running state and a
 * paused state, for either a work or a rest period. hideDynamicView turns off every switchable
 * view, and the show methods only turn on what their state needs. Calling a show method without
 * hiding first therefore leaves views from the earlier state visible. Count-up versus countdown is
 * read from the live TimekeepingBean when one exists, and otherwise from the selected tab.
 */
package com.norveza.lazycat.ui.fragment

import android.animation.ValueAnimator
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.databinding.FragTimekeepingBinding
import com.norveza.lazycat.service.TimekeepingBean

class TimekeepingViewVisibleController(
    private val binding: FragTimekeepingBinding,
    private val fragment: Fragment,
    private val timekeepingAnim: TimekeepingAnim,
) {

    /**
     * Built on first access from the fragment's context at that moment, then reused by every later
     * call.
     */
    private val restCat by lazy {
        APNGDrawable(ResourceStreamLoader(fragment.context, R.raw.timekeeping_rest))
    }

    private val animCat by lazy {
        APNGDrawable(ResourceStreamLoader(fragment.context, R.raw.work_anim))
    }


    private val animCatTeaser by lazy {
        APNGDrawable(ResourceStreamLoader(fragment.context, R.raw.time_keeping_cat_teaser))
    }

    /**
     * 隐藏所有主界面上的所有可切换界面
     */
    fun hideDynamicView() {
        binding.seekBar.isVisible = false
        // The hint is made invisible rather than gone, so it keeps its layout space while the
        // other views collapse.
        binding.hint.isInvisible = true
        binding.todayWork.isVisible = false
        binding.skipRest.isVisible = false
        binding.runningLayout.isVisible = false
        binding.catImage.isVisible = false
        binding.catTeaser.isVisible = false
        binding.animCat.isVisible = false
        binding.animCatTeaser.isVisible = false
        binding.workHistory.isVisible = false
    }

    /**
     * 填充初始化界面
     */
    fun showInitStatusView() {
        // 展示基础UI
        binding.catImage.isVisible = true
        // 处理不同的正计时或者倒计时模式的显示
        if (isCountingUp()) {
            // In count-up mode the ruler is hidden but still takes its space, unlike the gone
            // state set by hideDynamicView.
            binding.seekBar.isInvisible = true
            binding.hint.isInvisible = true
        } else {
            binding.seekBar.isVisible = true
            binding.hint.text = "滑动标尺可修改专注时长"
            binding.hint.isVisible = true
        }
        // 初始化工作时长界面
        initWorkTimeView()
        binding.todayWork.isVisible = true
        // 如果动画在展示中，直接回退
        timekeepingAnim.runningButtonSplitAnim.childAnimations.forEach {
            (it as ValueAnimator).reverse()
        }
        binding.workHistory.isVisible = true
    }

    /**
     * 初始化工作时长信息，主要指番茄钟时长，是否启用震动
     */
    fun initWorkTimeView() {
        binding.seekBar.setVibrate(Persistence.changeTimekeepingDurationVibrate)
        binding.seekBar.setMaxProgress(175)
        // The ruler position is the unit time minus 5, so a unit time of 25 sits at 20 and the
        // maximum of 175 stands for 180.
        binding.seekBar.setProgress(Persistence.workUnitTime - 5)
        // 正计时时，实际值为00:00
        if (isCountingUp()) {
            binding.time.text = "00:00"
        }
    }

    /**
     * 展示工作计时或者休息计时状态下的视图
     */
    fun showRunningStatusView(workOrRest: Boolean) {
        if (workOrRest) {
            binding.catImage.setImageResource(R.drawable.work_cat)
            binding.resumeOrPause.setImageResource(R.drawable.timekeeping_pause)
            binding.hint.text = "滑动标尺可修改专注时长"
            binding.runningLayout.isVisible = true
            binding.animCat.isVisible = true
            binding.animCatTeaser.isVisible = true
            // Glide.with(fragment) ties these loads to the fragment's lifecycle.
            Glide.with(fragment).load(animCat).into(binding.animCat)
            Glide.with(fragment).load(animCatTeaser).into(binding.animCatTeaser)
        } else {
            Glide.with(fragment).load(restCat).into(binding.catImage)
            binding.hint.text = "休息片刻，更有利于提高专注效率哦"
            binding.catImage.isVisible = true
            binding.hint.isVisible = true
            binding.skipRest.isVisible = true
        }
    }

    /**
     * 显示暂停或者空闲中的视图
     */
    fun showPauseStatusView(workOrRest: Boolean) {
        if (workOrRest) {
            binding.catImage.setImageResource(R.drawable.work_cat)
            binding.resumeOrPause.setImageResource(R.drawable.timekeeping_start)
            binding.runningLayout.isVisible = true
            binding.catTeaser.isVisible = true
            // Gone, not just invisible, so the animated cats leave the layout while the static
            // teaser shows.
            binding.animCat.isGone = true
            binding.animCatTeaser.isGone = true
        } else {
            binding.catImage.setImageResource(R.drawable.rest_cat)
            binding.hint.text = "休息片刻，更有利于提高专注效率哦"
            binding.hint.isVisible = true
            binding.skipRest.isVisible = true
        }
        binding.catImage.isVisible = true
    }

    private val timekeepingBean: TimekeepingBean?
        get() {
            return TimekeepingBean.instance
        }


    /**
     * Prefers the running bean's mode; with no bean, tab position 1 means count up and any other
     * tab means countdown.
     */
    private fun isCountingUp(): Boolean {
        return if (timekeepingBean != null) {
            timekeepingBean!!.isCountUp
        } else binding.timekeepingOrder.selectedTabPosition == 1
    }
}
