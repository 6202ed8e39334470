package com.norveza.lazycat.bean

/**
 * @param id 目标Id或历史记录Id
 * @param workTime 当前用时
 */
data class LastWorkInfo(
    val id: Long,
    val workTime: Int,
)
