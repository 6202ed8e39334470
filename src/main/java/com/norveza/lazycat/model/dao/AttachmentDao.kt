/*
 * Room data-access interface for attachment rows, each tied to a backlog through backlog_id; Room
 * generates the implementation, and since no method is suspend or returns an observable type,
 * every call runs synchronously on the caller's thread.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norveza.lazycat.bean.entity.Attachment

/**
 * The paged backup query treats page as 1-based: page 1 with size 20 gives OFFSET 0, and page 3
 * gives OFFSET 40.
 */
@Dao
interface AttachmentDao {

    //根据backlogId获取所有附件
    @Query("SELECT * FROM attachment WHERE backlog_id = :backlogId")
    fun getByBacklogId(backlogId: Long): List<Attachment>

    //根据id获取附件
    @Query("SELECT * FROM attachment WHERE id = :id")
    fun getById(id: Long): Attachment?

    //插入附件
    @Insert
    fun insert(attachment: Attachment) : Long

    /**
     * Returns the new row ids in the order of the input list; with the default ABORT strategy, a
     * duplicate primary key makes the call throw.
     */
    @Insert
    fun insertAll(attachments: List<Attachment>) : List<Long>

    //更新附件
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(attachment: Attachment)

    //删除附件
    @Delete
    fun delete(attachment: Attachment)

    //根据id删除附件
    @Query("DELETE FROM attachment WHERE id = :id")
    fun deleteById(id: Long)

    //获取云端备份地址为空的附件
    @Query("SELECT * FROM attachment WHERE backup_link IS NULL ORDER BY id ASC")
    fun getByBackupLinkIsNull(): List<Attachment>

    //获取云端备份地址为空的附件，并分页
    @Query("SELECT * FROM attachment WHERE backup_link IS NULL ORDER BY id ASC LIMIT :size OFFSET (:page - 1) * :size")
    fun getByBackupLinkIsNullAndPage(page: Int, size: Int): List<Attachment>
}
