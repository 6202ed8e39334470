/*
 * Holds one day's focus minutes and where that day sits relative to today.
 */
package com.norveza.lazycat.bean

data class ThermodynamicItem(
    val day: Int,
    /**
     * 专注时长
     */
    val workTimeMinutes: Int,
    /**
     * todayType: 1：今天，2：未来的一天，0：开始日期之前的一天
     */
    val todayType: Int
)
