/*
 * Draws a pie chart whose slices are sized by each entry's value, with a colored leader line and a
 * label for each slice. Setting pieDataList copies the entries in and triggers a redraw. onDraw
 * fits the pie into a centered square shrunk by fixed insets, then walks the entries clockwise
 * from the top. Each label sits left or right of the chart, depending on which half its slice's
 * mid-angle falls in.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The setter empties the held list and copies the new entries into it, so later changes to the
     * caller's list are not seen until the property is set again.
     */
    var pieDataList = arrayListOf<PieData>()
        set(value) {
            field.clear()
            field.addAll(value)
            invalidate()
        }
    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    private val titleLinePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }
    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = SizeUtils.sp2px(12f).toFloat()
        }
    private val tempRect = RectF()
    private val textRect = Rect()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pieDataList.isEmpty()) return
        val total = pieDataList.sumOf { it.value }
        // Picks the largest centered square; for a 300x200 view, left is 50 and right is 250,
        // giving a 200x200 square.
        if (width > height) {
            tempRect.left = (width - height) / 2f
            tempRect.top = 0f
            tempRect.right = width - tempRect.left
            tempRect.bottom = height.toFloat()
        } else {
            tempRect.left = 0f
            tempRect.top = (height - width) / 2f
            tempRect.right = width.toFloat()
            tempRect.bottom = height - tempRect.top
        }
        // Insets 10dp per side horizontally and 8dp vertically, so the bounds stop being square
        // and the pie is drawn as an oval slightly taller than wide.
        tempRect.inset(SizeUtils.dp2px(10f).toFloat(), SizeUtils.dp2px(8f).toFloat()) // 扩展 padding
        // Canvas angles run clockwise from 3 o'clock, so 270 starts the first slice at 12 o'clock.
        var startAngle = 270f
        pieDataList.forEachIndexed { index, pieData ->
            paint.color = colorList[index % colorList.size]
            titleLinePaint.color = paint.color
            // Values 1 and 3 give sweeps of 90 and 270 degrees.
            val sweepAngle = pieData.value / total.toFloat() * 360f
            // draw title line
            path.reset()
            val angle = startAngle + sweepAngle / 2
            // Half the shorter side plus 10dp, so the leader line ends outside the pie.
            val radius = min(tempRect.width(), tempRect.height()) / 2f + SizeUtils.dp2px(10f).toFloat()
            val lineDestX = tempRect.left + tempRect.width() / 2f + radius * cos(Math.toRadians(angle.toDouble()))
                .toFloat()
            val lineDestY = tempRect.top + tempRect.height() / 2f + radius * sin(Math.toRadians(angle.toDouble()))
                .toFloat()
            path.moveTo(tempRect.left + tempRect.width() / 2f, tempRect.top + tempRect.height() / 2f)
            path.lineTo(lineDestX, lineDestY)
            val fontHeight = textPaint.fontMetrics.run { descent - ascent }
            when {
                // Mid-angles in (270, 90] lie on the right half, so the text starts after the
                // line; for a first slice of 90 degrees the mid-angle is 315. The modulo handles
                // mid-angles past 360.
                angle % 360 > 270f || angle % 360 <= 90f -> {
                    var lineX = lineDestX + SizeUtils.dp2px(10f + 5f)
                    path.lineTo(lineX, lineDestY)
                    val y = textPaint.fontMetrics.run { lineDestY - top / 2 - bottom / 2 }
                    canvas.drawText(pieData.name, lineX + TITLE_LINE_SPACE, y, textPaint)
                }
                else -> {
                    var lineX = lineDestX - SizeUtils.dp2px(10f + 5f)
                    path.lineTo(lineX, lineDestY)
                    textPaint.getTextBounds(pieData.name, 0, pieData.name.length, textRect)
                    val y = textPaint.fontMetrics.run { lineDestY - top / 2 - bottom / 2 }
                    canvas.drawText(pieData.name, lineX - TITLE_LINE_SPACE - textRect.width(), y, textPaint)
                    textRect.offset(
                        (lineX - TITLE_LINE_SPACE - textRect.width()).toInt(),
                        (lineDestY + fontHeight / 2).toInt()
                    )
                }
            }
            // The line is drawn before its slice, so the arc covers the part inside the pie and
            // only the segment outside stays visible.
            canvas.drawPath(path, titleLinePaint)
            // draw chart
            canvas.drawArc(tempRect, startAngle, sweepAngle, true, paint)
            startAngle += sweepAngle
        }
    }


    companion object {
        private val colorList = listOf("#5c7bd9","#9edf7f","#ffdc60","#f96d6d","#73c0de").map { Color.parseColor(it) }
        private val TITLE_LINE_SPACE: Float = SizeUtils.dp2px(2f).toFloat()
    }
    data class PieData(
        val name:String,
        val value:Int
    )
}
