/*
 * Draws a line chart: one fixed-width segment per x title, six horizontal grid lines labelled from
 * 0 up to the largest value across all series, and one polyline per series. Each series can have
 * an optional filled area and hollow dots at its points. onMeasure and onDraw both derive the
 * largest value and the widest y label in the same way, so the measured width matches the drawn
 * layout. Setting xAxisTitleList or series stores a copy of the list, then triggers a new layout
 * and a redraw. The Paint objects, the Path and the Rect are reused on every draw call.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale
import kotlin.math.max

class LineChart(context: Context, attr: AttributeSet) : View(context, attr) {

    companion object {
        /**
         * Six grid lines give five intervals, so labels step by maxY / 5; with maxY 50 they read
         * 0.0, 10.0, 20.0, 30.0, 40.0, 50.0.
         */
        private const val Y_LINE_COUNT = 6
        /**
         * These dp sizes are converted to pixels once, when the companion is first initialised.
         */
        private val HORIZONTAL_PADDING = SizeUtils.dp2px(10f)
        private val LEFT_TITLE_TO_RIGHT_MARGIN = SizeUtils.dp2px(10f)
        private val BOTTOM_X_DIVIDER_HEIGHT = SizeUtils.dp2px(5f)
        private val BOTTOM_TITLE_VERTICAL_PADDING = SizeUtils.dp2px(2f)
        /**
         * Each x title owns one segment of this width, so the plot width grows linearly with the
         * number of titles.
         */
        private val X_SEGMENT_WIDTH = SizeUtils.dp2px(50f)

        /**
         * Series pick their colour by series index modulo this list's size, so a sixth series
         * reuses the first colour.
         */
        private val colorList: List<Int> = mutableListOf<String>(
            "#5c7bd9",
            "#9edf7f",
            "#ffdc60",
            "#f96d6d",
            "#73c0de"
        ).map { Color.parseColor(it) }
    }

    private val xAxisTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtils.sp2px(12f).toFloat()
    }
    private val yAxisTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtils.sp2px(13f).toFloat()
    }
    private val horizontalLinePaint = Paint().apply {
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }
    private val brokenLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = SizeUtils.dp2px(1.5f).toFloat()
        color = Color.parseColor("#5c7bd9")
        style = Paint.Style.STROKE
    }
    private val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#885c7bd9")
        style = Paint.Style.FILL
    }
    private val brokenLinePointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val brokenLinePath = Path()

    /**
     * This scratch rect is shared by every text measurement, and its contents hold only right
     * after the latest getTextBounds call.
     */
    private val tempRect = Rect()

    /**
     * Changing this only triggers a redraw, because the fill does not affect the measured size.
     */
    var showArea = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The setter stores a copy and requests layout, because onMeasure takes the view width from
     * the number of titles.
     */
    var xAxisTitleList: List<String> = mutableListOf()
        set(value) {
            field = value.toMutableList()
            requestLayout()
            invalidate()
        }

    /**
     * The setter requests layout because the largest value sets the y label width, and that label
     * width feeds the measured width.
     */
    var series: List<LineChartData> = mutableListOf()
        set(value) {
            field = value.toMutableList()
            requestLayout()
            invalidate()
        }

    /**
     * Formats all six labels with one decimal and returns the widest in pixels; with maxY 50 it
     * measures "0.0" through "50.0".
     */
    private fun calYAxisTitleMaxWidth(maxY: Float): Int {
        return (0 until Y_LINE_COUNT).maxOf {
            String.format(Locale.getDefault(), "%.1f", maxY / (Y_LINE_COUNT - 1) * it).also {
                yAxisTitlePaint.getTextBounds(it, 0, it.length, tempRect)
            }.let { tempRect.width() }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until both lists have content, which also protects the first() calls
        // below.
        if (xAxisTitleList.isNullOrEmpty() || series.isNullOrEmpty()) return

        // Largest value across all series. Every value list must be non-empty here, because max()
        // throws NoSuchElementException on an empty list.
        val maxY = series.first().value.max().let { first ->
            series.drop(1).fold(first) { acc, value ->
                max(acc, value.value.max())
            }
        }

        // This offset equals LEFT_TITLE_TO_RIGHT_MARGIN (both are 10dp), so the grid lines start
        // exactly at xBeginX.
        val dividerLineLength = SizeUtils.dp2px(10f)

        // The measured text height reserves the bottom band for x titles, and every vertical
        // position below is measured up from height minus this band.
        xAxisTitlePaint.getTextBounds("10", 0, 1, tempRect)
        val xAxisTitleHeight = tempRect.height()
        val yAxisTitleMaxWidth = calYAxisTitleMaxWidth(maxY)
        // Left edge of the first segment, made of the padding, the widest y label and the margin.
        val xBeginX = HORIZONTAL_PADDING + yAxisTitleMaxWidth + LEFT_TITLE_TO_RIGHT_MARGIN

        //X轴标题
        xAxisTitleList.forEachIndexed { index, title ->
            xAxisTitlePaint.getTextBounds(title, 0, title.length, tempRect)
            // Centres the title in its segment; with a 100px segment and a 30px-wide title, the
            // offset is 35px.
            val offset = (X_SEGMENT_WIDTH / 2f) - (tempRect.width() / 2f)
            // The baseline sits at the view's bottom edge.
            canvas.drawText(
                title,
                xBeginX + X_SEGMENT_WIDTH * index + offset,
                height.toFloat(),
                xAxisTitlePaint
            )
        }
        //X轴分割线
        val xDivCount = xAxisTitleList.size + 1
        // n titles have n + 1 segment boundaries, and each tick rises 5dp from the plot baseline.
        repeat(xDivCount) {
            val x = xBeginX * 1f + X_SEGMENT_WIDTH * it
            val y = height.toFloat() - xAxisTitleHeight - BOTTOM_TITLE_VERTICAL_PADDING
            canvas.drawLine(x, y, x, y - BOTTOM_X_DIVIDER_HEIGHT, horizontalLinePaint)
        }
        //Y轴横向分割线
        repeat(Y_LINE_COUNT) {
            // Bottom of the plot area; calPosition computes the same value, so grid lines and
            // points share one scale.
            val divYDistance = height.toFloat() - xAxisTitleHeight - BOTTOM_X_DIVIDER_HEIGHT -
                BOTTOM_TITLE_VERTICAL_PADDING
            // it = 0 lies on the baseline, and it = 5 lies one sixth of the plot height from the
            // top, which is where maxY is plotted.
            val y = divYDistance - divYDistance / (Y_LINE_COUNT) * it
            //Y轴标题
            val yTitle = String.format(Locale.getDefault(), "%.1f", (maxY / (Y_LINE_COUNT - 1) * it))
            yAxisTitlePaint.getTextBounds(yTitle, 0, yTitle.length, tempRect)
            // Right-aligns the label so that its right edge sits at HORIZONTAL_PADDING plus the
            // widest label width.
            val offset = yAxisTitleMaxWidth - tempRect.width() + HORIZONTAL_PADDING
            // Adding half the text height to the baseline roughly centres the label on its grid
            // line.
            canvas.drawText(yTitle, offset.toFloat(), y + tempRect.height() / 2f, yAxisTitlePaint)

            //横向分割线
            canvas.drawLine(
                dividerLineLength + (yAxisTitleMaxWidth * 1f + HORIZONTAL_PADDING),
                y,
                xBeginX * 1f + X_SEGMENT_WIDTH * xAxisTitleList.size,
                y,
                horizontalLinePaint
            )
        }

        //绘制折线图
        series.forEachIndexed { index, lineChartData ->
            val points = calPosition(xAxisTitleHeight, xBeginX, maxY, lineChartData)

            // The area is drawn before the line and the dots so they stay on top. The outline
            // drops from the baseline to the first point, follows the points, then returns to the
            // baseline under the last point.
            if (showArea) {
                brokenLinePath.reset()
                brokenLinePath.moveTo(
                    points.first().x,
                    height.toFloat() - xAxisTitleHeight - BOTTOM_X_DIVIDER_HEIGHT -
                        BOTTOM_TITLE_VERTICAL_PADDING
                )

                points.forEach {
                    brokenLinePath.lineTo(it.x, it.y)
                }
                brokenLinePath.lineTo(
                    points.last().x,
                    height.toFloat() - xAxisTitleHeight - BOTTOM_X_DIVIDER_HEIGHT -
                        BOTTOM_TITLE_VERTICAL_PADDING
                )
                // close() adds the baseline edge back to the starting corner, so the fill is
                // bounded below.
                brokenLinePath.close()
                canvas.drawPath(brokenLinePath, areaPaint)
            }

            // The same Path is reused, so reset() discards the area outline before the polyline is
            // built.
            brokenLinePath.reset()
            points.forEachIndexed { index, point ->
                if (index == 0) {
                    brokenLinePath.moveTo(point.x, point.y)
                } else {
                    brokenLinePath.lineTo(point.x, point.y)
                }
            }
            // index here is the series index from the outer lambda; the inner forEachIndexed's
            // index is scoped to that loop only.
            brokenLinePaint.color = colorList[index % colorList.size]
            canvas.drawPath(brokenLinePath, brokenLinePaint)

            points.forEach {
                // A white fill followed by a coloured stroke of the same radius gives a hollow
                // dot. The shared paint is reconfigured for each point because the previous point
                // left it in stroke mode.
                brokenLinePointPaint.apply {
                    style = Paint.Style.FILL
                    color = Color.WHITE
                }
                canvas.drawCircle(it.x, it.y, SizeUtils.dp2px(2.5f).toFloat(), brokenLinePointPaint)

                brokenLinePointPaint.apply {
                    style = Paint.Style.STROKE
                    color = colorList[index % colorList.size]
                    strokeWidth = SizeUtils.dp2px(1.25f).toFloat()
                }
                canvas.drawCircle(it.x, it.y, SizeUtils.dp2px(2.5f).toFloat(), brokenLinePointPaint)
            }
        }

    }

    /**
     * Maps one series to pixel points: x is the centre of its segment, and y is scaled so that
     * maxY reaches the top grid line.
     */
    private fun calPosition(
        xAxisTitleHeight: Int,
        xBeginX: Int,
        maxY: Float,
        lineData: LineChartData
    ): List<PointF> {
        val points = mutableListOf<PointF>()
        // Points exist only where both a value and a title exist; extra values are not plotted,
        // and extra titles get no point.
        val loop = minOf(lineData.value.size, xAxisTitleList.size)
        repeat(loop) { index ->
            val yTitleBottomY = height.toFloat() - xAxisTitleHeight -
                BOTTOM_X_DIVIDER_HEIGHT - BOTTOM_TITLE_VERTICAL_PADDING
            val yUiSegmentUnit = yTitleBottomY / (Y_LINE_COUNT)
            val yUivalueY = yTitleBottomY - yUiSegmentUnit

            xAxisTitlePaint.getTextBounds(
                xAxisTitleList[index], 0, xAxisTitleList[index].length,
                tempRect
            )

            // Centre of segment index; for index 2 this is xBeginX plus 2.5 segment widths.
            val xOffset: Float = (X_SEGMENT_WIDTH * 1f * index + xBeginX + X_SEGMENT_WIDTH / 2f)
            // This equals bottom − (bottom − unit) × value / maxY. With bottom 600 and unit 100,
            // maxY maps to 100 (the top line), 0 maps to 600, and maxY / 2 maps to 350. With maxY
            // 0 every value is 0 and sits at the bottom.
            val pointY: Float =
                yUivalueY + yUiSegmentUnit - yUivalueY * (if (maxY == 0f) 0f else lineData.value[index] / maxY)

            points.add(PointF(xOffset, pointY))
        }
        return points
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no data, the default measurement applies; otherwise the width is computed from
        // content.
        if (series.isNullOrEmpty() || xAxisTitleList.isNullOrEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val maxY = series.first().value.max().let { first ->
                series.drop(1).fold(first) { acc, value ->
                    max(acc, value.value.max())
                }
            }

            val yAxisTitleMaxWidth = calYAxisTitleMaxWidth(maxY)

            // The width ignores widthMeasureSpec. With 7 titles it is 20dp of padding, a 10dp
            // margin, 350dp of segments and the widest label; the height comes from the spec.
            setMeasuredDimension(
                HORIZONTAL_PADDING + yAxisTitleMaxWidth + LEFT_TITLE_TO_RIGHT_MARGIN +
                    xAxisTitleList.size * X_SEGMENT_WIDTH + HORIZONTAL_PADDING,
                MeasureSpec.getSize(heightMeasureSpec)
            )
        }
    }


    /**
     * value[i] is plotted over xAxisTitleList[i].
     */
    data class LineChartData(
        val name: String,
        val value: List<Float>
    )
}
