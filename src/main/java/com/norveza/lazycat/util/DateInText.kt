/*
 * A date found in a string, its all-day flag, and its character span with end exclusive.
 */
package com.norveza.lazycat.util

import java.util.Date

data class DateInText(
    val isAllDayTime: Boolean,
    val date: Date,

    /**
     * 字符串开始位置
     */
    val start: Int,

    /**
     * 字符串结束位置
     */
    val end: Int
)
