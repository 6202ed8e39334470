package com.norveza.lazycat.bean

/**
 * 时间范围
 */
data class TimeRange(
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int? = null,
    val endMinute: Int? = null
)
