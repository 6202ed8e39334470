/*
 * Stores a count for each date, in rows with a generated id.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TomatoHistory(@PrimaryKey(autoGenerate = true) val id: Long, val date: Int, val count: Int)
