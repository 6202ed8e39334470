/*
 * Renders a bar chart as a custom View. setBeans and setYValue store the data and clear any
 * selection, and onDraw rebuilds the whole layout from them on each pass. onDraw measures the
 * y-label column and the x-title block and gets tick values from NiceScaleCalculator. It then
 * draws the labels, dashed grid lines, rounded-top bars, an optional value popup and the two axis
 * lines. A single tap picks a bar column through the gesture detector, stores it in selectedIndex
 * and redraws, so onDraw and the tap handler must split the width into columns the same way.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils

class BasicBarChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val axisTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#767676")
        textSize = SizeUtils.sp2px(12F).toFloat()
    }

    private val barPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = BAR_COLOR
    }

    private val horizontalLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D6D6D6")
        (SizeUtils.dp2px(8F).toFloat()).let {
            pathEffect = DashPathEffect(floatArrayOf(it, it), 0F)
        }
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(0.5F).toFloat()
    }
    private val baseLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D6D6D6")
        strokeWidth = SizeUtils.dp2px(0.5F).toFloat()
    }
    private val popTextPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = SizeUtils.sp2px(12F).toFloat()
    }
    private val popBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#99000000")
    }

    /**
     * Scratch objects shared by every measuring and drawing step. Each use overwrites them, so a
     * value read from tempRect is only valid until the next getTextBounds call.
     */
    private val tempRect: Rect = Rect()
    private val tempPath: Path = Path()

    /**
     * One column per bean, in draw order from left to right; selectedIndex is an index into this
     * list.
     */
    internal val beans: ArrayList<BasicBarBean> = ArrayList()
    private var yValue: BasicBarYValue = BasicBarYValue(60)

    /**
     * -1 means no bar is selected. An index with no matching bean highlights nothing.
     */
    internal var selectedIndex: Int = -1

    /**
     * Created on the first touch event, since only onTouchEvent uses it.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (beans.isEmpty()) {
                        return false
                    }
                    val leftSpace = calYTitleWidth() + Y_TITLE_MARGIN_RIGHT
                    // Integer column width, the same as in onDraw. For example, width 1000,
                    // leftSpace 100 and 7 beans give 128, and a tap at x 1000 yields index 7,
                    // which no bar has, so nothing is highlighted.
                    val itemWidth = (width - leftSpace) / beans.size
                    if (e.x > leftSpace) {
                        selectedIndex = ((e.x - leftSpace) / itemWidth).toInt()
                        invalidate()
                    } else {
                        selectedIndex = -1
                        invalidate()
                    }
                    return true
                }
            }
        )
    }

    /**
     * The label column width comes from the text width of yValue.max, not from the tick labels
     * onDraw draws, so it changes only through setYValue.
     */
    internal fun calYTitleWidth(): Int {
        val yValue = yValue.max.toString()
        axisTextPaint.getTextBounds(yValue, 0, yValue.length, tempRect)
        return tempRect.width()
    }

    /**
     * Measures the title with the most line breaks, or a fixed sample title when there are no
     * beans. For example, 2 lines with 30px text bounds and 8px spacing give 68px.
     */
    private fun calXTitleHeight(): Int {
        val xTitle: String =
            beans.maxByOrNull { it.title.count { it == '\n' } }?.title ?: "8点"
        val lines = xTitle.split("\n").size
        axisTextPaint.getTextBounds(xTitle, 0, xTitle.length, tempRect)
        return tempRect.height() * lines + LINE_SPACING * (lines - 1)
    }

    /**
     * The elements are copied into beans, so later changes to the caller's list do not reach the
     * chart. The selection is cleared because an old index could point at a different bar or none.
     */
    fun setBeans(values: List<BasicBarBean>) {
        selectedIndex = -1
        beans.clear()
        beans.addAll(values)
        invalidate()
    }

    fun setYValue(yValue: BasicBarYValue) {
        this.selectedIndex = -1
        // The data class copy keeps the chart from sharing the caller's instance.
        this.yValue = yValue.copy()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val yTitleWidth = calYTitleWidth()
        val xTitleHeight = calXTitleHeight()

        // startX is the plot's left edge. startY is the pixel row of the lowest tick, above the x
        // titles, their top margin and the bottom margin.
        val startX = (Y_TITLE_MARGIN_RIGHT + yTitleWidth).toFloat()
        val startY = height - BOTTOM_MARGIN - xTitleHeight - X_TITLE_MARGIN_TOP.toFloat()

        // The range starts at 0, so the scale always includes zero. Only negative values lower the
        // min and only positive values raise the max. With no positive value the max falls back to
        // 60, so an empty chart still gets ticks.
        var yValueMin = 0
        var yValueMax = 0
        for (item in beans) {
            val value = item.value
            if (value < yValueMin) {
                yValueMin = value
                continue
            }
            if (value > yValueMax) {
                yValueMax = value
            }
        }
        if (yValueMax == 0) {
            yValueMax = 60
        }

        // 使用调整后的最大值计算刻度
        val (adjustedMin, adjustedMax, numTicks) = NiceScaleCalculator.calculateNiceScale(yValueMin.toDouble(), yValueMax.toDouble())
        val ticks = NiceScaleCalculator.generateTicks(adjustedMin, adjustedMax, numTicks)

        // Pixel gap between neighbouring ticks, spread from startY up to TOP_SPACE. For example,
        // startY 500, TOP_SPACE 60 and 5 ticks give 110px.
        val yTicksLineOffset = (startY - TOP_SPACE) / (ticks.size - 1)
        for ((offset, value) in ticks.withIndex()) {
            val yTitle = value.toInt().toString()
            val startYLine = startY - yTicksLineOffset * offset
            // 计算y坐标
            axisTextPaint.getTextBounds(yTitle, 0, yTitle.length, tempRect)
            // The lowest tick skips the dashed line because the solid x axis is drawn on that row
            // at the end.
            if (offset != 0) {
                canvas.drawLine(startX, startYLine, width.toFloat(), startYLine, horizontalLinePaint)
            }
            // Labels start at x 0, with their baseline half a text height below the tick row,
            // which centres them on the line.
            canvas.drawText(yTitle, 0f, tempRect.height() / 2 + startYLine, axisTextPaint)
        }

        canvas.save()
        // From here y is measured up from the bottom margin, so negative y goes upward. Each
        // column saves and restores this origin.
        canvas.translate(0f, height - BOTTOM_MARGIN.toFloat())
        for ((index, item) in beans.withIndex()) {
            val title = item.title
            val valueY = item.value
            val leftSpaceAlone = Y_TITLE_MARGIN_RIGHT + yTitleWidth
            // Integer division as in the tap handler, so taps land in the columns that are drawn.
            val itemWidth = ((width - leftSpaceAlone) / beans.size).toFloat()
            // Column centre. For example, leftSpace 100, itemWidth 128 and index 2 give 100 + 256
            // + 64 = 420.
            val titleStartX = leftSpaceAlone + index * itemWidth + itemWidth - itemWidth / 2
            //绘制x轴的title
            run {
                val titles = title.split("\n")
                val titleLongest = titles.maxBy { it.length }
                axisTextPaint.getTextBounds(titleLongest, 0, titleLongest.length, tempRect)
                // Every line uses the height of the longest line, so baselines are evenly spaced.
                val oneHeight = tempRect.height()
                tempRect.bottom += oneHeight * (titles.size - 1)
                var titleStartY: Int
                canvas.save()
                // Shifts up by the whole title block so the lines fill the band just above the
                // bottom margin.
                canvas.translate(0f, -xTitleHeight.toFloat())
                for ((i, titleOne) in titles.withIndex()) {
                    // For example, oneHeight 30 and spacing 8 give baselines 30 and 68.
                    titleStartY = (i + 1) * oneHeight + i * LINE_SPACING
                    axisTextPaint.getTextBounds(titleOne, 0, titleOne.length, tempRect)
                    canvas.drawText(titleOne, titleStartX - tempRect.width() / 2f, titleStartY.toFloat(), axisTextPaint)
                }
                canvas.restore()
            }
            // 绘制bar
            run {
                canvas.save()
                // Bar height is value / (ticks.last() - ticks.first()) of the plot height; e.g. ticks
                // 0..60 in 4 steps give scale 3/60, so a value of 30 reaches 1.5 tick gaps.
                val scale = (ticks.size - 1).toFloat() / (ticks.last() - ticks.first()).toFloat()
                // This moves y=0 to the line of value zero, so bars grow from there.
                canvas.translate(0f, -xTitleHeight.toFloat() - X_TITLE_MARGIN_TOP + ticks.first().toFloat() * yTicksLineOffset * scale)
                // Each bar is 8dp wide around the column centre.
                val left = titleStartX - SizeUtils.dp2px(4F)
                val right = titleStartX + SizeUtils.dp2px(4F)
                // A zero value draws no bar, but its popup still shows when it is selected.
                if (valueY != 0) {
                    tempPath.reset()
                    // The path starts BAR_RADIUS below the bar top and rises along the left side
                    // into an arc. The arc sweeps 180 degrees over an oval BAR_RADIUS tall, so the
                    // rounded cap reaches exactly the bar top. The right side then runs down to y
                    // 0.
                    tempPath.moveTo(left, -valueY.toFloat() * yTicksLineOffset * scale + BAR_RADIUS)
                    tempPath.arcTo(
                        left,
                        -valueY.toFloat() * yTicksLineOffset * scale,
                        right,
                        -valueY.toFloat() * yTicksLineOffset * scale + BAR_RADIUS,
                        180F,
                        180F,
                        false
                    )
                    tempPath.lineTo(right, 0F)
                    tempPath.lineTo(left, 0F)
                    tempPath.close()
                    // barPaint is shared by all bars, so its colour is set again for every bar.
                    barPaint.color = if (index == selectedIndex) {
                        BAR_SELECTED_COLOR
                    } else BAR_COLOR
                    canvas.drawPath(tempPath, barPaint)
                }
                // 绘制弹出文案
                if (index == selectedIndex) {
                    // The formatter is called again on each draw of the selected bar.
                    val popText = popValue2Txt.invoke(valueY)
                    popTextPaint.getTextBounds(popText, 0, popText.length, tempRect)

                    val popLeft = titleStartX - tempRect.width() / 2f - SizeUtils.dp2px(6F)
                    val popRight = titleStartX + tempRect.width() / 2f + SizeUtils.dp2px(6F)
                    // The box is the text width plus 6dp on each side and the text height plus 6dp
                    // tall. Its bottom works out to 4dp above the bar top, so the 4dp arrow below
                    // it ends exactly at the bar top.
                    val popTop = -valueY * yTicksLineOffset * scale - tempRect.height() - SizeUtils.dp2px(10F)
                    val popBottom = popTop + tempRect.height() + SizeUtils.dp2px(6F)

                    // 绘制小箭头
                    tempPath.reset()
                    val arrowTipX = popLeft + (popRight - popLeft) / 2F
                    tempPath.moveTo(arrowTipX - SizeUtils.dp2px(4F), popBottom)
                    tempPath.lineTo(arrowTipX + SizeUtils.dp2px(4F), popBottom)
                    tempPath.lineTo(arrowTipX, popBottom + SizeUtils.dp2px(4F))
                    tempPath.close()
                    canvas.drawPath(tempPath, popBackgroundPaint)
                    // 绘制背景小矩形
                    canvas.drawRoundRect(
                        popLeft, popTop, popRight, popBottom,
                        POP_BACKGROUND_RADIUS.toFloat(), POP_BACKGROUND_RADIUS.toFloat(), popBackgroundPaint
                    )
                    // 绘制背景小矩形上的文字
                    canvas.drawText(popText, popLeft + SizeUtils.dp2px(6F), popBottom - SizeUtils.dp2px(4F), popTextPaint)
                }
                canvas.restore()
            }
        }
        // Back to view coordinates, so the axis lines below use startX and startY measured from
        // the top.
        canvas.restore()
        // Y轴的线
        canvas.drawLine(startX, startY.toFloat(), startX, 0f, baseLinePaint)
        // X轴的线
        canvas.drawLine(startX, startY.toFloat(), width.toFloat(), startY.toFloat(), baseLinePaint)
    }

    /**
     * By default the value is followed by a fixed suffix.
     */
    var popValue2Txt: (Int) -> String = { "${it}分钟" }
    /**
     * A plain fun named setPopValue2Txt would clash on the JVM with the property's own setter, so
     * Java sees it as changePopValue2Txt. Both set the same lambda.
     */
    @JvmName("changePopValue2Txt") fun setPopValue2Txt(l: (Int) -> String) { popValue2Txt = l }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the spec size whatever its mode, and height is always 200dp.
        val mWidth = MeasureSpec.getSize(widthMeasureSpec)
        val mHeight = SizeUtils.dp2px(200F)
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true so the view keeps receiving the rest of each gesture after
        // ACTION_DOWN. Selection only changes in onSingleTapUp.
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Sizes are converted to pixels once, when the companion is initialised.
     */
    companion object {
        private const val BAR_COLOR = Color.BLACK
        private val BAR_SELECTED_COLOR = Color.parseColor("#767676")
        private val Y_ROW_HEIGHT = SizeUtils.dp2px(30F)
        internal val Y_TITLE_MARGIN_RIGHT = SizeUtils.dp2px(12F)
        private val TOP_SPACE = SizeUtils.dp2px(22F)
        private val X_TITLE_MARGIN_TOP = SizeUtils.dp2px(4F)
        private val BOTTOM_MARGIN = SizeUtils.dp2px(4F)
        private val BAR_RADIUS = SizeUtils.dp2px(8F)
        private val POP_BACKGROUND_RADIUS = SizeUtils.dp2px(6F)
        private val LINE_SPACING = SizeUtils.dp2px(3F)
    }
}
