/*
 * Room data-access interface for work_history rows, keyed by id and grouped by an Int create_date
 * and a category. It supports reads by id, by date or by date range, plain insert, update and
 * REPLACE upsert, and a query for rows changed since their last sync, where UPDATE_AT is later
 * than SYNC_AT.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norveza.lazycat.bean.entity.WorkHistory

/**
 * Every method is synchronous.
 */
@Dao
interface WorkHistoryDao {


    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM work_history WHERE id = :id")
    fun getById(id: Long): WorkHistory?

    @Query("SELECT * FROM work_history WHERE create_date=:date order by id desc")
    fun getByDate(date: Int): MutableList<WorkHistory>

    /**
     * Exposed as a Kotlin property, so Room implements the getter and each read of all runs the
     * query again.
     */
    @get:Query("SELECT * FROM work_history")
    val all: List<WorkHistory>

    /**
     * Deletes the row directly by id, without loading it first.
     */
    @Query("delete from work_history where id = :id")
    fun deleteById(id: Long)

    /**
     * Matches on primary key.
     */
    @Update
    fun updateWorkHistory(workHistory: WorkHistory)

    /**
     * Returns the new rowid; an existing id throws under ABORT.
     */
    @Insert
    fun addWorkHistory(workHistory: WorkHistory): Long

    /**
     * Deletes by primary key.
     */
    @Delete
    fun deleteAll(list: List<WorkHistory>)

    /**
     * Returns the rowid of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(workHistory: WorkHistory): Long


    /**
     * Rows with category 1 are excluded, and so are rows whose category is NULL, since != NULL is
     * never true.
     */
    @Query("SELECT count(1) FROM work_history WHERE category != 1")
    fun getCount(): Int

    /**
     * Filters on one date and one category.
     */
    @Query("SELECT * FROM `work_history` WHERE create_date = :createDate AND category = :type ORDER BY create_date ASC")
    fun getByCreateDateAndType(createDate: Int, type: Int): List<WorkHistory>

    /**
     * 从sqlite查询还未同步到mysql中的数据
     * @return
     */
    @Query(value = "SELECT * FROM `work_history` WHERE UPDATE_AT > SYNC_AT")
    fun getNotSynced(): List<WorkHistory>

    /**
     * Both dates are inclusive, and results come back in insertion id order.
     */
    @Query("SELECT * FROM `work_history` WHERE create_date BETWEEN :startDate AND :endDate  ORDER BY id ASC")
    fun getByCreateDateRange(startDate: Int, endDate: Int): List<WorkHistory>

    /**
     * 根据create_date区间获取数量
     */

    @Query("SELECT count(1) FROM `work_history` WHERE create_date BETWEEN :startDate AND :endDate")
    fun getCountByCreateDataRange(startDate: Int, endDate: Int): Int

}
