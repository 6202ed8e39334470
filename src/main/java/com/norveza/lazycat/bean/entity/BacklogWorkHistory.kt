/*
 * Links a work-history record to a backlog item, keeping its start, end and duration in
 * milliseconds.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * durationMinutes divides by 60000 and truncates, so 150000 ms gives 2.
 */
@Entity
data class BacklogWorkHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var backlogId: Long = -1,
    val workHistoryId: Long = 0,
    val startTime: Long = System.currentTimeMillis(),
    val endTime: Long = System.currentTimeMillis(),
    val duration: Long = 0
    // 耗时(ms)
){
    // 耗时(分钟)
    val durationMinutes get() = duration.run { this / 1000 / 60 }.toInt()
}
