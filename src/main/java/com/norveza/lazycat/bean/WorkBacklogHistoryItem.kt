/*
 * Holds one backlog entry's id, title and Int duration.
 */
package com.norveza.lazycat.bean

data class WorkBacklogHistoryItem(
    val id: Long,
    val title: String,
    val duration: Int
)
