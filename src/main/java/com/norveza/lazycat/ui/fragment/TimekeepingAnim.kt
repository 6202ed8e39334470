/*
 * Moves the timekeeping screen between its idle and running layouts with Android property
 * animators on a view binding. startTimekeepingAnim emits true on EventCenter.workingEvent and
 * plays workAnim, which slides the order view up, slides the top-right layout right, grows the
 * start button to 62dp and enlarges the time text. runningButtonSplitAnim swaps the start button
 * for the running layout and pushes stop and resume/pause 58dp apart. When that split ends with
 * resume/pause back at 0, it restores the start button, reverses workAnim's size animators, emits
 * false and clears animStarted.
 */
package com.norveza.lazycat.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.databinding.FragTimekeepingBinding
import com.norveza.lazycat.model.EventCenter
import kotlinx.coroutines.launch

class TimekeepingAnim(
    private val binding: FragTimekeepingBinding,
    private val lifecycleOwner: LifecycleOwner
) {
    // 扩大画面
    val workAnim by lazy {
        // All start and end values are read from view sizes once, when workAnim is first accessed,
        // and are not refreshed on later plays.
        AnimatorSet().apply {
            val oA1 = ObjectAnimator.ofFloat(
                binding.timekeepingOrder,
                "translationY",
                0f,
                -binding.timekeepingOrder.height.toFloat()
            )
            val oA2 = ObjectAnimator.ofFloat(
                binding.topRightLayout,
                "translationX",
                0f,
                binding.menu.width.toFloat()
            )
            // Goes from the button's current width to 62dp, changing layout params on every frame,
            // so each frame triggers a relayout.
            val oA3 = ValueAnimator.ofInt(binding.start.width, SizeUtils.dp2px(62f)).apply {
                addUpdateListener {
                    binding.start.updateLayoutParams {
                        width = (it.animatedValue as Int)
                    }
                }
            }
            val oA4 = ValueAnimator.ofInt(binding.start.height, SizeUtils.dp2px(62f)).apply {
                addUpdateListener {
                    binding.start.updateLayoutParams {
                        height = (it.animatedValue as Int)
                    }
                }
            }
            // Values are in sp, so the time text grows from 24sp to 36sp.
            val oA5 = ValueAnimator.ofFloat(24f, 36f).apply {
                addUpdateListener {
                    binding.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, (it.animatedValue as Float))
                }
            }
            playTogether(oA1, oA2, oA3, oA4, oA5)
        }
    }

    // 暂停/继续按钮分开
    val runningButtonSplitAnim by lazy {
        AnimatorSet().apply {
            val oA1 = ObjectAnimator.ofFloat(
                binding.stop,
                "translationX",
                0f,
                -SizeUtils.dp2px(58f).toFloat()
            )
            val oA2 = ObjectAnimator.ofFloat(
                binding.resumeOrPause,
                "translationX",
                0f,
                SizeUtils.dp2px(58f).toFloat()
            )
            oA2.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // backToStartAnim
                    if (binding.resumeOrPause.translationX == 0f) {
                        binding.runningLayout.visibility = View.GONE
                        binding.start.visibility = View.VISIBLE
                        // Only the ValueAnimators, for button size and text size, are reversed
                        // here. The order and top-right translations keep their end values.
                        workAnim.childAnimations.forEach {
                            if (it is ValueAnimator) {
                                it.reverse()
                            }
                        }
                        lifecycleOwner.lifecycleScope.launch {
                            EventCenter.workingEvent.emit(false)
                        }
                        // Clearing the flag here lets startTimekeepingAnim run again.
                        animStarted = false
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })

            playTogether(oA1, oA2)
            addListener(object : Animator.AnimatorListener {
                // This runs at the start of every play of the set, before either button moves.
                override fun onAnimationStart(animation: Animator) {
                    binding.runningLayout.visibility = View.VISIBLE
                    binding.start.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    private var animStarted = false
    fun startTimekeepingAnim(toEnd: Boolean) {
        // Repeated calls do nothing until animStarted is cleared again.
        if (animStarted) return
        animStarted = true

        lifecycleOwner.lifecycleScope.launch {
            EventCenter.workingEvent.emit(true)
        }
        workAnim.start()
        // end() jumps every child to its final value at once, and the flag is cleared immediately
        // instead of waiting for the split's reverse end.
        if (toEnd) {
            workAnim.end()
            animStarted = false
        }
    }
}
