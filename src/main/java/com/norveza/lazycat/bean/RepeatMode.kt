package com.norveza.lazycat.bean

/**
 * 重复模式
 */
enum class RepeatMode(val value: Int) {
    /** 按固定单位重复（年、月、周、日） */
    UNIT(1),

    /** 每周工作日 周一至周五 */
    WORK_DAY(2),

    /** 法定工作日 */
    LEGAL_WORK_DAY(3),

    /** 自定义周期 */
    CUSTOM(4),
}
