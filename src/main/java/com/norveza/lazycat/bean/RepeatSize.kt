/*
 * Describes how an item repeats and turns that rule into a Chinese label for a given timestamp.
 */
package com.norveza.lazycat.bean

import com.norveza.lazycat.util.NumberUtil
import java.io.Serializable
import java.util.Calendar

data class RepeatSize(
    val mode: RepeatMode,
    val unit: Int = 0,
    val value: Int = 1,
    val skipLegalHoliday: Boolean = false,
) : Serializable {

    /**
     * Builds the label from a fresh Calendar set to time; under UNIT, only unit codes 1, 2, 3 and
     * 6 have labels (yearly, monthly, weekly, daily), and any other code yields an empty string.
     */
    fun getName(time: Long) = Calendar.getInstance().run {
        timeInMillis = time
        when (mode) {
            RepeatMode.UNIT -> when (unit) {
                // Calendar.MONTH counts from zero, hence +1, so a time in March shows 3月.
                1 -> "每年（${get(Calendar.MONTH) + 1}月${get(Calendar.DAY_OF_MONTH)}日）"
                2 -> "每月（${get(Calendar.DAY_OF_MONTH)}日）"
                3 -> "每周（周${NumberUtil.toWeekDay(get(Calendar.DAY_OF_WEEK))}）"
                6 -> "每日"
                else -> ""
            }

            RepeatMode.WORK_DAY -> "每周工作日（周一至周五）"
            RepeatMode.LEGAL_WORK_DAY -> "法定工作日"
            // For example, value 2 with unit 3 gives 每2周重复, and any unit other than 1 to 3 counts
            // in days.
            RepeatMode.CUSTOM -> "每%d%s重复".format(
                value, when (unit) {
                    1 -> "年"
                    2 -> "月"
                    3 -> "周"
                    else -> "天"
                }
            )
        }
    }
}
