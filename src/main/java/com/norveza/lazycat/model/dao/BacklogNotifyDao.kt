/*
 * Room data-access interface for the reminder rows of a backlog, each of which holds a backlogId;
 * the alarm receiver reads them to reschedule repeating reminders.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.BacklogNotify

@Dao
interface BacklogNotifyDao {

    @Query("SELECT * FROM `BacklogNotify` WHERE backlogId = :backlogId")
    fun getByBacklogId(backlogId: Long): List<BacklogNotify>


    /**
     * Returns the rowid of the row written, whether it was inserted or replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(backlogNotify: BacklogNotify):Long


    @Delete
    fun deleteAll(list: List<BacklogNotify>)


    /**
     * Removes every reminder of one backlog in a single statement.
     */
    @Query("DELETE FROM `BacklogNotify` WHERE backlogId = :backlogId")
    fun deleteByBacklogId(backlogId: Long)
}
