package com.norveza.lazycat.bean.entity

import androidx.room.Entity

/**
 * 提醒
 */
@Entity
data class BacklogNotify(var id: Int, val backlogId: Long, val beforeMinutes : Int)
