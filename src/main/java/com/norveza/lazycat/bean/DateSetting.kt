/*
 * Carries a calendar date choice, which is either a single time or a repeat range, plus clock
 * times, reminder values and repeat size. Every field is nullable and defaults to null, so callers
 * must check which parts were set.
 */
package com.norveza.lazycat.bean

import java.io.Serializable
import java.util.ArrayList

data class DateSetting(
    val selectedTimeMs: Long? = null, //从日历里面选择单次时间时的时间
    val startTimeMs: Long? = null, //从日历里面选择重复开始时间时的时间
    val endTimeMs: Long? = null, //从日历里面选择重复结束时间时的时间
    val startHour: Int ?= null, //时间设置中选择的时间
    val startMinute: Int ?= null,
    val endHour: Int ?= null, //重复时间 结束时间
    val endMinute: Int ?= null,
    val startBeforeRemind: ArrayList<Int>? = null,
    val repeatSize: RepeatSize? = null,
) : Serializable
