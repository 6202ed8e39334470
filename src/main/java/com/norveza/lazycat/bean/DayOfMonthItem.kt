package com.norveza.lazycat.bean

/**
 * 日历中每一天的数据项
 */
data class DayOfMonthItem(
        /**
         * 数字，1~31代表日期
         */
        val number: Int,
        /**
         * 表示是否选择了当前item项
         */
        val selected: Boolean = false,
        /**
         * 表示是否是范围选择的起始那一天
         */
        val isStartDay: Boolean = false,
        /**
         * 表示是否是范围选择的结束那一天
         */
        val isEndDay: Boolean = false,
        /**
         * 表示是否属于当前月
         */
        val isCurrentMonth: Boolean = false,
        /**
         * 与当前日期相差的天数
         */
        val diffCurrentDay: Int = 0,
        /**
         * 本日的时间戳，单位为毫秒
         */
        val timeMs: Long = 0,
        /**
         * 表示是否是节假日
         */
        val isHoliday: Boolean = false,
        /**
         * 如果是节日，显示其节日名称
         */
        val holidayName: String = "",
        /**
         * 表示是否是补休
         */
        val isSwapHoliday: Boolean = false,
        /**
         * 任务记录是否是重复记录
         */
        var isRepeat: Boolean = false,
        /**
         * 是否有待办任务
         */
        var hadBacklog: Boolean = false,
        /**
         * 是否有超时的待办任务
         */
        var hadTimeoutBacklog: Boolean = false,
)
