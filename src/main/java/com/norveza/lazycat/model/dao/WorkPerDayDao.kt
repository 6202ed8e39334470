/*
 * Room data-access interface for work_per_day, one row per Int create_date with a work_time
 * column. It reads rows by id, by date or by inclusive date range, sums work_time over all rows or
 * over a range, and finds rows not yet synced through UPDATE_AT > SYNC_AT.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.WorkPerDay

/**
 * All calls are synchronous.
 */
@Dao
interface WorkPerDayDao {

    /**
     * Returns null when the id is absent.
     */
    @Query("SELECT * FROM work_per_day WHERE id = :id")
    fun getById(id: Long): WorkPerDay?

    @Query("SELECT * FROM work_per_day WHERE create_date = :createDate")
    fun getByCreateDate(createDate: Int): WorkPerDay?

    @get:Query("SELECT * FROM work_per_day")
    val all: List<WorkPerDay>

    /**
     * create_Date matches the create_date column because SQLite column names ignore case.
     */
    @Query(
        "SELECT * FROM work_per_day " +
                "WHERE create_Date >= :startDate AND create_Date <= :endDate"
    )
    /**
     * Both bounds are inclusive.
     */
    fun getByCreateDateRange(startDate: Int, endDate: Int): List<WorkPerDay>

    /**
     * Deletes by id directly.
     */
    @Query("delete from work_per_day where id = :id")
    fun deleteById(id: Long)

    /**
     * REPLACE overwrites a row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(workPerDay: WorkPerDay)


    /**
     * 从sqlite查询还未同步到mysql中的数据
     * @return
     */
    @Query(value = "SELECT * FROM `work_per_day` WHERE UPDATE_AT > SYNC_AT")
    fun getNotSynced(): List<WorkPerDay?>

    /**
     * Nullable because SUM over an empty table is NULL; for example, rows of 30 and 45 give 75.
     */
    @get:Query("SELECT sum(work_time) FROM work_per_day")
    val totalWorkMinutes: Int?

    @Query("SELECT sum(work_time) FROM `work_per_day` WHERE create_date BETWEEN :startDate AND :endDate")
    fun getTotalWorkMinutesByRange(startDate: Int, endDate: Int): Int
}
