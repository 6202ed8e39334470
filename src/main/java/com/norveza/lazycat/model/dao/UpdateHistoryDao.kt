/*
 * Room data-access interface for update_history: it appends rows, reads them all back, or clears
 * the table.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norveza.lazycat.bean.entity.UpdateHistory

/**
 * All calls are synchronous.
 */
@Dao
interface UpdateHistoryDao {

    /**
     * Default ABORT conflict handling: a duplicate key throws.
     */
    @Insert
    fun insert(history: UpdateHistory)

    /**
     * No ORDER BY, so the row order is unspecified.
     */
    @Query("SELECT * FROM update_history")
    fun getAll(): List<UpdateHistory>

    /**
     * Empties the whole table at once.
     */
    @Query("DELETE FROM update_history")
    fun deleteAll()

}
