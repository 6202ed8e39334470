/*
 * Holds a work record's date, start and end times, Long duration and id, plus its
 * WorkBacklogHistoryItem list.
 */
package com.norveza.lazycat.bean

data class WorkHistoryItem(
    val createDate: Int,
    val workBacklogList: List<WorkBacklogHistoryItem>,
    val startTime: Long,
    val endTime: Long,
    val duration: Long,
    val workHistoryId: Long

)
