/*
 * Stores one status change per row; id 0 lets Room generate the key, and createTime defaults to
 * construction time in milliseconds.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BacklogStatusHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val backlogId: Long = 0,
    val fromStatus: BacklogStatus,
    val toStatus: BacklogStatus,
    val createTime: Long = System.currentTimeMillis(),
)
