/*
 * Room data-access interface for work_per_day_expect, one row per Int create_date. It reads a row
 * by exact date, the newest row or the newest N rows, or rows within an inclusive date range, and
 * writes rows through a REPLACE upsert.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.WorkPerDayExpect

/**
 * Every method is synchronous.
 */
@Dao
interface WorkPerDayExpectDao {

    /**
     * Despite the name, this looks up whatever date is passed, returning null if that date has no
     * row.
     */
    @Query("SELECT * FROM work_per_day_expect WHERE create_date = :createDate")
    fun getByToday(createDate: Int): WorkPerDayExpect?

    /**
     * The row with the latest create_date, or null on an empty table.
     */
    @Query("SELECT * FROM work_per_day_expect ORDER BY create_date DESC LIMIT 1")
    fun getLast(): WorkPerDayExpect?

    @Query(
        "SELECT * FROM work_per_day_expect " +
                "WHERE create_Date >= :startDate AND create_Date <= :endDate"
    )
    /**
     * Both bounds are inclusive, and no order is declared.
     */
    fun getFromCreateDateRange(startDate: Int, endDate: Int): List<WorkPerDayExpect>

    /**
     * A row with the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(workPerDayExpect: WorkPerDayExpect)

    /**
     * getLastLimit(3) returns the three rows with the latest create_date, newest first, or fewer
     * if the table is smaller.
     */
    @Query("SELECT * FROM work_per_day_expect ORDER BY create_date DESC LIMIT :limit")
    fun getLastLimit(limit: Int): List<WorkPerDayExpect>

    /**
     * Room implements this property getter, so each read queries the whole table again.
     */
    @get:Query("SELECT * FROM work_per_day_expect")
    val all: List<WorkPerDayExpect>
}
