/*
 * Draws a grey ring with a green, round-capped arc over it. The arc starts at the top and sweeps
 * clockwise 360 degrees times progress, and setting progress triggers a redraw.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.min

class CircleProgress(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val circlePaint: Paint
    private val progressPaint: Paint
    private val circleRect: RectF

    init {
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = circleStrokeWidth
            color = Color.parseColor("#CCCCCC")
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = circleStrokeWidth
            color = Color.GREEN
            strokeCap = Paint.Cap.ROUND
        }
        circleRect = RectF()
    }

    /**
     * The value is not clamped: 0.25 draws a quarter turn and 1 a full ring.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制背景圆圈
        val realRadius = min(width, height)
        canvas.drawCircle(
            width / 2f, height / 2f, realRadius / 2f - circleStrokeWidth, circlePaint
        )
        // 绘制进度
        if (width > height) {
            circleRect.left = (width - height) / 2f + circleStrokeWidth
            circleRect.top = 0f + circleStrokeWidth
            circleRect.right = width - circleRect.left
            circleRect.bottom = height - circleStrokeWidth
        } else {
            circleRect.left = 0f + circleStrokeWidth
            circleRect.top = (height - width) / 2f + circleStrokeWidth
            circleRect.right = width - circleStrokeWidth
            circleRect.bottom = height - circleRect.top
        }
        canvas.drawArc(circleRect, -90f, 360 * progress, false, progressPaint)
    }

    companion object {
        val circleStrokeWidth = SizeUtils.dp2px(10F).toFloat()
    }
}
