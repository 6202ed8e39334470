package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller

import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.util.VibrationUtil

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Horizontal ruler scrolled by dragging, one graduation per progress step and a longer one every
 * 5 steps. The graduation under the center line is the progress; drags and flings end on a
 * graduation.
 */
class GraduationSeekBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val graduationPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#BFBFBF")
        strokeWidth = SizeUtils.dp2px(1F).toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A1A1A")
        strokeWidth = SizeUtils.dp2px(2F).toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var lastX = 0F

    /**
     * Distance scrolled in px; progress p is under the center line when this is
     * p * GRADUATION_SPACE.
     */
    private var offsetX = 0F
    private var maxProgress = 100

    private val maxOffset: Int
        get() = maxProgress * GRADUATION_SPACE

    private var vibrate = false
    private var callback: ((Int) -> Unit)? = null

    /**
     * The last value given to the callback, so a scroll reports each graduation once.
     */
    private var reportedProgress = 0

    /**
     * The graduation nearest the center line, 0..maxProgress, also while a scroll is running.
     */
    val progress: Int
        get() = (offsetX / GRADUATION_SPACE).roundToInt().coerceIn(0, maxProgress)

    /**
     * Whether each graduation passed while scrolling gives a vibration tick.
     */
    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    /**
     * A progress beyond the new maximum moves onto it, without calling the callback.
     */
    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        offsetX = offsetX.coerceAtMost(maxProgress * GRADUATION_SPACE.toFloat())
        invalidate()
    }

    /**
     * Moves to the graduation without animation and calls the callback with it, so a label bound
     * to the callback shows the value set here too.
     */
    fun setProgress(progress: Int) {
        scroller.forceFinished(true)
        offsetX = progress.coerceIn(0, maxProgress) * GRADUATION_SPACE.toFloat()
        reportedProgress = this.progress
        callback?.invoke(reportedProgress)
        invalidate()
    }

    /**
     * Called with the new progress whenever it changes, by scrolling or by setProgress.
     */
    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    private fun moveTo(offset: Float) {
        offsetX = offset
        val current = progress
        if (current != reportedProgress) {
            reportedProgress = current
            if (vibrate) {
                VibrationUtil.vibrateTick(context)
            }
            callback?.invoke(current)
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(SizeUtils.dp2px(300F), widthMeasureSpec),
            resolveSize(SizeUtils.dp2px(48F), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2F
        val centerY = height / 2F
        // Only the graduations inside the view are drawn.
        val first = ((offsetX - centerX) / GRADUATION_SPACE).toInt().coerceAtLeast(0)
        val last = (((offsetX + centerX) / GRADUATION_SPACE).toInt() + 1).coerceAtMost(maxProgress)
        for (i in first..last) {
            val x = centerX + i * GRADUATION_SPACE - offsetX
            val half = (if (i % 5 == 0) LONG_GRADUATION else SHORT_GRADUATION) / 2F
            canvas.drawLine(x, centerY - half, x, centerY + half, graduationPaint)
        }
        canvas.drawLine(centerX, centerY - INDICATOR / 2F, centerX, centerY + INDICATOR / 2F, indicatorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = event.x
                // Keeps a paging or scrolling parent from taking the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // The ruler follows the finger and stops at 0 and at maxProgress.
                moveTo((offsetX - (event.x - lastX)).coerceIn(0F, maxOffset.toFloat()))
                lastX = event.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.xVelocity.toInt()
                if (abs(velocity) > minFlingVelocity) {
                    scroller.fling(offsetX.toInt(), 0, -velocity, 0, 0, maxOffset, 0, 0)
                    // The fling ends on the graduation nearest to where it would have stopped.
                    scroller.finalX = snap(scroller.finalX.toFloat())
                } else {
                    scroller.startScroll(offsetX.toInt(), 0, snap(offsetX) - offsetX.toInt(), 0, SNAP_DURATION)
                }
                tracker.recycle()
                velocityTracker = null
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.currX.toFloat())
        }
    }

    private fun snap(offset: Float): Int =
        ((offset / GRADUATION_SPACE).roundToInt() * GRADUATION_SPACE).coerceIn(0, maxOffset)

    companion object {
        private val GRADUATION_SPACE = SizeUtils.dp2px(10F)
        private val SHORT_GRADUATION = SizeUtils.dp2px(12F)
        private val LONG_GRADUATION = SizeUtils.dp2px(24F)
        private val INDICATOR = SizeUtils.dp2px(36F)
        private const val SNAP_DURATION = 200
    }
}
