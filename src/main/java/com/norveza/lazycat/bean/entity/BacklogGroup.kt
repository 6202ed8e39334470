/*
 * Models a synced group of backlog items; the companion holds a UI-only all-items group with id -1
 * and an ungrouped group with id 0.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import com.norveza.lazycat.bean.SyncStatus
import com.norveza.lazycat.bean.SyncSupport

import java.io.Serializable

@Entity
data class BacklogGroup(var name: String, val createDate: Int = 19700101) : Serializable, SyncSupport {
    companion object {
        // ui专用，用于查询全部的事项
        val allGroup: BacklogGroup = BacklogGroup("全部").apply { id = -1 }
        val defaultGroup = BacklogGroup("未分组").apply { id = 0 }
    }

    override var id: Long = 0

    override var syncStatus: SyncStatus = SyncStatus.NEW

    /**
     * Both checks compare ids only, so a group's name and createDate never affect them.
     */
    fun isAllGroup() = this.id == allGroup.id
    fun isDefaultGroup() = this.id == defaultGroup.id
}
