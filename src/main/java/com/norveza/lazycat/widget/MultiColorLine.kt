/*
 * Fills the view with horizontal colour bands stacked top to bottom, each band taking a fraction
 * of the height. changeSegment replaces the bands and redraws the view.
 */
package com.norveza.lazycat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class MultiColorLine(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    data class Segment(val percent: Float, val color: Int)

    private val paint = Paint()
    private val segmentList = arrayListOf<Segment>()

    /**
     * Copies the given list into the view's own list, so later changes to the caller's list do not
     * affect drawing.
     */
    fun changeSegment(segmentList: List<Segment>) {
        this.segmentList.clear()
        this.segmentList.addAll(segmentList)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var top = 0f
        segmentList.forEach {
            paint.color = it.color
            canvas.drawRect(
                0f, top * height.toFloat(),
                width.toFloat(),
                top * height.toFloat() + it.percent * height.toFloat(),
                paint
            )
            // top accumulates fractions: with 0.3 and 0.7, the bands cover 0–30% and 30–100% of
            // the height; if the fractions sum below 1, the rest stays unpainted.
            top += it.percent
        }
    }
}
