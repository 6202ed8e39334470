/*
 * Room data-access interface for the backlog groups table. The table name is quoted with backticks
 * because GROUP is an SQL keyword. getNotSynced selects rows changed since their last sync, that
 * is, where UPDATE_AT is later than SYNC_AT.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norveza.lazycat.bean.entity.BacklogGroup

/**
 * All methods are synchronous; getById returns null for an unknown id.
 */
@Dao
interface BacklogGroupDao {

    @Query("SELECT * from `group`")
    fun getAll(): List<BacklogGroup>

    /**
     * 从sqlite查询还未同步到mysql中的数据
     *
     * @return
     */
    @Query(value = "SELECT * FROM `group` WHERE UPDATE_AT > SYNC_AT")
    fun getNotSynced(): List<BacklogGroup>?

    @Query("SELECT * from `group` where id = :id")
    fun getById(id:Long): BacklogGroup?

    @Query("SELECT count(id) From `group` where create_date=:createDate")
    fun getCountByCreateDate(createDate: Int): Int

    /**
     * Updates by primary key; list entries with no matching row are ignored.
     */
    @Update
    fun updateAll(list: List<BacklogGroup?>?)


    /**
     * With SQLite REPLACE, a row with the same key is deleted and a new one inserted, rather than
     * updated in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(group: BacklogGroup)

    /**
     * Deletes by the entity's primary key; the other fields of the passed object are not compared.
     */
    @Delete
    fun delete(group: BacklogGroup)

    @Query("DELETE FROM `group` where id = :id")
    fun deleteById(id: Long)

}
