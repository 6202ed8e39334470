/*
 * Room data-access interface for rows that link a backlog_id to a work_history_id with a
 * create_time. Lookups run from either side: by one id, by a list of ids through IN, or by time
 * range. Deletion works either by entity or by work history id.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norveza.lazycat.bean.entity.BacklogWorkHistory

/**
 * Every method is synchronous, and list queries return an empty list on no match.
 */
@Dao
interface BacklogWorkHistoryDao {

    /**
     * Returns null when the id is absent.
     */
    @Query("SELECT * FROM backlog_work_history WHERE id = :id")
    fun findById(id: Long): BacklogWorkHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(backlogWorkHistory: BacklogWorkHistory)

    /**
     * Lists every link row of one backlog, in no declared order.
     */
    @Query("SELECT * FROM backlog_work_history WHERE backlog_id = :backlogId")
    fun getByBacklogId(backlogId: Long): List<BacklogWorkHistory>

    /**
     * Lists every backlog linked to one work history entry.
     */
    @Query("SELECT * FROM backlog_work_history WHERE work_history_id = :workHistoryId")
    fun getByWorkHistoryId(workHistoryId: Long): List<BacklogWorkHistory>

    /**
     * Room expands the list into one bind parameter per element.
     */
    @Query("SELECT * FROM backlog_work_history WHERE work_history_id IN (:workHistoryIds)")
    fun getByWorkHistoryIdList(workHistoryIds: List<Long>): List<BacklogWorkHistory>

    /**
     * Counts link rows, not distinct ids: a work history linked to three backlogs adds 3.
     */
    @Query("SELECT count(*) FROM backlog_work_history WHERE work_history_id in (:workHistoryIds)")
    fun getCountByWorkHistoryIds(workHistoryIds: List<Long>): Int
    /**
     * Removes all links of one work history; the backlog and work history rows themselves stay.
     */
    @Query("DELETE FROM backlog_work_history WHERE work_history_id = :workHistoryId")
    fun deleteByWorkHistoryId(workHistoryId: Long)
    /**
     * Batch form of getByBacklogId for several backlogs at once.
     */
    @Query("SELECT * FROM backlog_work_history WHERE backlog_id IN(:backlogIds)")
    fun getByBacklogIds(backlogIds: List<Long>): List<BacklogWorkHistory>

    /**
     * Loads every link row.
     */
    @Query("SELECT * FROM backlog_work_history")
    fun getAll(): List<BacklogWorkHistory>

    /**
     * Updates by primary key.
     */
    @Update
    fun updateAll(list: List<BacklogWorkHistory?>?)

    /**
     * Deletes by primary key.
     */
    @Delete
    fun deleteAll(list: List<BacklogWorkHistory?>)

    /**
     * Both bounds are inclusive, and no order is declared.
     */
    @Query("SELECT * FROM backlog_work_history WHERE create_time >= :startTime AND create_time <= :endTime")
    fun getByTimeRange(startTime: Long, endTime: Long): List<BacklogWorkHistory>

}
