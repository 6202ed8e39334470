/*
 * Carries backlog, group, order, work history and per-day lists for sync, and every one of them
 * may be null.
 */
package com.norveza.lazycat.util

import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.bean.entity.WorkPerDay

/**
 * 同步数据的结构
 */
data class SyncData(
    val backlogOrderMap: Map<Long, List<Long>>? = null,
    val backlogList: List<Backlog>? = null,
    val backlogGroupList: List<BacklogGroup>? = null,
    val workHistoryList: List<WorkHistory>? = null,
    val workPerDayList: List<WorkPerDay>? = null
) {
    /**
     * Declared in the body, so version is left out of equals, copy and toString.
     */
    val version: Int = 1

    /**
     * Only backlogList and backlogGroupList count toward isEmpty and size(), so with 3 backlogs
     * and null groups, size() returns 3.
     */
    val isEmpty: Boolean
        get() = backlogList.isNullOrEmpty() && backlogGroupList.isNullOrEmpty()

    fun size(): Int {
        return (backlogList?.size ?: 0) + (backlogGroupList?.size ?: 0)
    }
}
