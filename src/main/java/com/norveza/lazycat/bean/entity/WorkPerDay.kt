/*
 * Holds minutes worked on one date with sync state; as a data class, equality ignores id and
 * syncStatus, which sit in the body.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import com.norveza.lazycat.bean.SyncStatus
import com.norveza.lazycat.bean.SyncSupport

@Entity
data class WorkPerDay(
    val createDate: Int = WorkPerDayExpect.genCreateDate(),
    var workMinutes: Int,
) : SyncSupport {

    override var id: Long = 0

    override var syncStatus: SyncStatus = SyncStatus.NEW

}
