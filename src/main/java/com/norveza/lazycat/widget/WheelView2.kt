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

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Vertical wheel of text items. The item at the center line is the selected one; drags and flings
 * end with an item there. Items shrink and fade from maxFontSize at the center to minFontSize two
 * rows away.
 */
class WheelView2(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val data = arrayListOf<String>()

    private var minFontSize = SizeUtils.sp2px(14F)
    private var maxFontSize = SizeUtils.sp2px(20F)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var lastY = 0F

    /**
     * Distance scrolled in px; item n is at the center when this is n * ITEM_HEIGHT.
     */
    private var offsetY = 0F

    private val maxOffset: Int
        get() = (data.size - 1).coerceAtLeast(0) * ITEM_HEIGHT

    /**
     * Index of the item nearest the center line, also while a scroll is running.
     */
    private val centerIndex: Int
        get() = (offsetY / ITEM_HEIGHT).roundToInt().coerceIn(0, (data.size - 1).coerceAtLeast(0))

    /**
     * Text of the item at the center line, or "" while the wheel has no data.
     */
    val selectedItem: String
        @JvmName("selectedItemText") get() = data.getOrElse(centerIndex) { "" }

    /**
     * The same as selectedItem, for the callers that use the getter form.
     */
    fun getSelectedItem(): String = selectedItem

    /**
     * Replaces the items. The selected index is kept, moved onto the last item if the new list
     * is shorter.
     */
    fun setData(data: List<String>) {
        val index = centerIndex
        this.data.clear()
        this.data.addAll(data)
        setSelectIndex(index)
    }

    /**
     * Jumps to the item without animation. An index outside the data is clamped to the first or
     * last item, so it should be set after setData.
     */
    fun setSelectIndex(index: Int) {
        scroller.forceFinished(true)
        offsetY = (index.coerceIn(0, (data.size - 1).coerceAtLeast(0)) * ITEM_HEIGHT).toFloat()
        invalidate()
    }

    /**
     * Text size in px of the items farthest from the center.
     */
    fun setMinFontSize(size: Int) {
        minFontSize = size
        invalidate()
    }

    /**
     * Text size in px of the item at the center.
     */
    fun setMaxFontSize(size: Int) {
        maxFontSize = size
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content shows VISIBLE_COUNT rows, three characters of the largest size wide.
        setMeasuredDimension(
            resolveSize(maxFontSize * 3, widthMeasureSpec),
            resolveSize(ITEM_HEIGHT * VISIBLE_COUNT, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2F
        // Sizes and alpha reach their minimum two rows from the center.
        val fadeDistance = ITEM_HEIGHT * (VISIBLE_COUNT / 2F)
        data.forEachIndexed { index, text ->
            val y = centerY + index * ITEM_HEIGHT - offsetY
            val distance = abs(y - centerY)
            // Only rows that touch the view are drawn.
            if (distance > centerY + ITEM_HEIGHT) {
                return@forEachIndexed
            }
            val fraction = (1 - distance / fadeDistance).coerceIn(0F, 1F)
            paint.textSize = minFontSize + (maxFontSize - minFontSize) * fraction
            paint.color = if (distance < ITEM_HEIGHT / 2F) SELECTED_COLOR else NORMAL_COLOR
            paint.alpha = (255 * (0.3F + 0.7F * fraction)).toInt()
            // The text is centered vertically on its row.
            canvas.drawText(text, width / 2F, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (data.isEmpty()) {
            return false
        }
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                // Keeps a scrolling parent from taking the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // The items follow the finger and stop at the first and last item.
                offsetY = (offsetY - (event.y - lastY)).coerceIn(0F, maxOffset.toFloat())
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity.toInt()
                if (abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offsetY.toInt(), 0, -velocity, 0, 0, 0, maxOffset)
                    // The fling ends on the item nearest to where it would have stopped.
                    scroller.finalY = snap(scroller.finalY.toFloat())
                } else {
                    scroller.startScroll(0, offsetY.toInt(), 0, snap(offsetY) - offsetY.toInt(), SNAP_DURATION)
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
            offsetY = scroller.currY.toFloat()
            invalidate()
        }
    }

    private fun snap(offset: Float): Int =
        ((offset / ITEM_HEIGHT).roundToInt() * ITEM_HEIGHT).coerceIn(0, maxOffset)

    companion object {
        private val ITEM_HEIGHT = SizeUtils.dp2px(40F)
        private const val VISIBLE_COUNT = 5
        private const val SNAP_DURATION = 200
        private val SELECTED_COLOR = Color.parseColor("#1A1A1A")
        private val NORMAL_COLOR = Color.parseColor("#767676")
    }
}
