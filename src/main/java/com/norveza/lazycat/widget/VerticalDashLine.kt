/*
 * Draws one grey dashed vertical line, 1dp wide, centered horizontally and spanning the view's
 * full height.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

class VerticalDashLine(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
        color = Color.parseColor("#D6D6D6")
        // Alternates 4dp dashes with 4dp gaps, and phase 0 starts with a dash at the top edge.
        pathEffect = DashPathEffect(
            floatArrayOf(
                SizeUtils.dp2px(4f).toFloat(),
                SizeUtils.dp2px(4f).toFloat()
            ), 0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 水平居中
        val x = width / 2f
        // Runs from the top edge to the bottom edge at half the view's width.
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
