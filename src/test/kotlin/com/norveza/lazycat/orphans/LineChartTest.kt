/*
 * Builds a LineChart with an empty attribute set, lays it out at 800x600, and checks two things:
 * setting xAxisTitleList requests a new layout, and the private calPosition, called by reflection,
 * puts a series of zeros on one shared height in the lower half.
 */
package com.norveza.lazycat.orphans

import android.graphics.PointF
import android.view.View
import com.norveza.lazycat.AppTestRunner
import com.norveza.lazycat.widget.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** LineChart, which no screen holds today. */
@RunWith(AppTestRunner::class)
class LineChartTest {

    @Test
    fun newDataIsMeasuredAgainAndAllZeroValuesSitOnTheBottomLine() {
        val chart = LineChart(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        chart.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 800, 600)
        // No layout is pending right after layout(), so the next assertion shows that the title
        // setter itself requested one.
        assertEquals(false, chart.isLayoutRequested)
        chart.xAxisTitleList = listOf("1", "2", "3")
        assertTrue(chart.isLayoutRequested)
        val zeros = LineChart.LineChartData("a", listOf(0f, 0f, 0f))
        chart.series = listOf(zeros)
        val calPosition = LineChart::class.java.getDeclaredMethod("calPosition", Int::class.java, Int::class.java,
            Float::class.java, LineChart.LineChartData::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val points = calPosition.invoke(chart, 20, 0, 0f, zeros) as List<PointF>
        assertEquals(3, points.size)
        // the bottom line lies above the x titles, and no point is NaN
        assertTrue(points.all { it.y < 600f && it.y == points[0].y && it.y > 300f })
    }
}
