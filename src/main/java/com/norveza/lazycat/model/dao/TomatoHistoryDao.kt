/*
 * Room data-access interface for tomato_history, which the queries treat as one row per Int
 * create_date; rows are written by REPLACE upsert and read by exact date, by inclusive date range
 * or as a count.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.TomatoHistory

/**
 * All calls are synchronous.
 */
@Dao
interface TomatoHistoryDao {

    /**
     * A row with the same key is replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(tomatoHistory: TomatoHistory)

    /**
     * Counts every row in the table.
     */
    @Query("SELECT count(1) FROM tomato_history")
    fun count(): Int

    /**
     * If several rows share a date, only the first one read is returned; null when there are none.
     */
    @Query("SELECT * FROM tomato_history WHERE create_date = :date")
    fun getByDate(date: Int): TomatoHistory?

    @Query("SELECT * FROM tomato_history WHERE create_date BETWEEN :startDate AND :endDate ORDER BY create_date DESC")
    fun getByDateRange(startDate: Int, endDate: Int): List<TomatoHistory>
}
