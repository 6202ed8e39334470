/*
 * Describes one timing session with start and end times, persisted with sync state; the companion
 * constants give the allowed timekeepingType values.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norveza.lazycat.bean.SyncStatus
import com.norveza.lazycat.bean.SyncSupport
import com.norveza.lazycat.util.TimeUtil

@Entity
data class WorkHistory(
    // 1 正常计时 2 番茄钟计时
    var timekeepingType: Int = TIMEKEEPING_TYPE_COUNT_UP,
    var createDate: Int = TimeUtil.getTodayConcatInt(),
    var startTime: Long = 0,
    var endTime: Long = 0,

) : SyncSupport {

    /**
     * Room stores this key as given and does not generate it.
     */
    @PrimaryKey
    override var id: Long = 0

    override var syncStatus: SyncStatus = SyncStatus.NEW

    companion object {
        const val TIMEKEEPING_TYPE_COUNT_UP = 1
        const val TIMEKEEPING_TYPE_TOMATO = 2
    }

}
