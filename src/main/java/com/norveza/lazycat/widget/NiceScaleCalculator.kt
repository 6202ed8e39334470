/*
 * Computes rounded axis bounds and a tick spacing from a data range, then lists the tick values
 * between those bounds. niceNum snaps a number to 1, 2, 5 or 10 times a power of ten.
 */
package com.norveza.lazycat.widget

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

object NiceScaleCalculator {

    /**
     * 计算美观的刻度范围
     * @param min 数据最小值
     * @param max 数据最大值
     * @return Triple(niceMin, niceMax, tickSpacing) 美观的最小值、最大值和刻度间距
     */
    fun calculateNiceScale(min: Double, max: Double): Triple<Double, Double, Double> {
        // Throws IllegalArgumentException when min is not below max, so the range is always
        // positive.
        require(min < max) { "Min must be less than max" }

        val range = max - min

        // 计算合适的刻度间距
        val tickSpacing = niceNum(niceNum(range, false) / 5, true)

        val niceMin = floor(min / tickSpacing) * tickSpacing
        val niceMax = ceil(max / tickSpacing) * tickSpacing

        return Triple(niceMin, niceMax, tickSpacing)
    }

    /**
     * 生成刻度值列表
     * @param min 最小值
     * @param max 最大值
     * @param tickSpacing 刻度间距
     * @return 刻度值列表
     */
    fun generateTicks(min: Double, max: Double, tickSpacing: Double): List<Double> {
        val ticks = mutableListOf<Double>()
        var tick = min

        // The 1e-10 tolerance keeps max in the list despite floating error, and rounding to ten
        // decimals stops the sums drifting, as in 0.1 + 0.2.
        while (tick <= max + 1e-10) {
            ticks.add(tick)
            tick = BigDecimal((tick + tickSpacing).toString())
                .setScale(10, RoundingMode.HALF_UP)
                .toDouble()
        }

        return ticks
    }

    // 计算适合的数字
    private fun niceNum(num: Double, round: Boolean): Double {
        if (num == 0.0) return 0.0

        val exp = floor(log10(abs(num)))
        val f = abs(num) / 10.0.pow(exp)
        // With round set, the nearest of 1, 2, 5 or 10 is chosen; without it, the smallest that is
        // not below f is chosen. So 44 becomes 50, while 7.2 rounded becomes 10.
        val nice = when {
            round -> when {
                f < 1.5 -> 1.0
                f < 3.0 -> 2.0
                f < 7.0 -> 5.0
                else -> 10.0
            }
            else -> when {
                f <= 1.0 -> 1.0
                f <= 2.0 -> 2.0
                f <= 5.0 -> 5.0
                else -> 10.0
            }
        }
        // Scales the result back by the exponent and restores the sign of num.
        return nice * 10.0.pow(exp) * (if (num < 0) -1 else 1)
    }
}
