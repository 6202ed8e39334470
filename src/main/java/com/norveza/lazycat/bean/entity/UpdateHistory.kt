/*
 * Holds an integer type under an id key that the caller assigns.
 */
package com.norveza.lazycat.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UpdateHistory(
    @PrimaryKey
    var id: Long = 0,
    var type: Int = 0
)
