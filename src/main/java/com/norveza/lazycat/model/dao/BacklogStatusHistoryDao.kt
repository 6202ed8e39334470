/*
 * Room data-access interface for records of backlog status changes, each with a from_status, a
 * to_status and a create_time. Time-range queries include both bounds. The filtered variants
 * return results oldest first, so a caller can replay transitions in order.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogStatusHistory

/**
 * Methods taking a nullable status match nothing when it is null, since = NULL is never true in
 * SQL.
 */
@Dao
interface BacklogStatusHistoryDao {

    /**
     * REPLACE means writing a record whose key already exists overwrites that record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(backlogStatusHistory: BacklogStatusHistory)

    /**
     * Gives one backlog's transitions in the order they happened.
     */
    @Query("SELECT * FROM backlog_status_history WHERE backlog_id = :backlogId ORDER BY create_time ASC")
    fun getByBacklogId(backlogId: Long): List<BacklogStatusHistory>

    /**
     * Has no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM backlog_status_history WHERE create_time >= :startTime AND create_time <= :endTime")
    fun getByTimeRange(startTime: Long, endTime: Long): List<BacklogStatusHistory>

    /**
     * Loads the whole table into memory.
     */
    @Query("SELECT * FROM backlog_status_history")
    fun getAll(): List<BacklogStatusHistory>

    /**
     * Deletes by primary key; entries with no stored row are skipped.
     */
    @Delete
    fun deleteAll(list: List<BacklogStatusHistory?>?)

    /**
     * 只查询变更到toStatus状态的backlog状态变更记录，
     * 按create_time从小到大排序
     */
    @Query(
        "SELECT * FROM backlog_status_history " +
                "WHERE to_status = :toStatus " +
                "AND create_time >= :startTime AND create_time <= :endTime " +
                "ORDER BY create_time ASC"
    )
    /**
     * Example: the range 1000..2000 with RUNNING returns only changes into RUNNING whose
     * create_time lies between 1000 and 2000, inclusive.
     */
    fun getByTimeRangeAndToStatus(
        startTime: Long,
        endTime: Long,
        toStatus: BacklogStatus?
    ): List<BacklogStatusHistory>

    /**
     * 只查询从fromStatus状态变更出去的backlog状态变更记录，
     */
    @Query(
        "SELECT * FROM backlog_status_history " +
                "WHERE from_status = :fromStatus AND create_time >= :startTime AND create_time <= :endTime " +
                "ORDER BY create_time ASC"
    )
    /**
     * The mirror of the query above: it matches on from_status, so it finds changes out of a
     * status.
     */
    fun getByTimeRangeAndFromStatus(
        startTime: Long,
        endTime: Long,
        fromStatus: BacklogStatus?
    ): List<BacklogStatusHistory>
}
