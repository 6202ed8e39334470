/*
 * Room data-access interface for backlog rows, which carry a group id, an optional exec_date
 * stored as an Int, an ordering index, a status and time totals. Queries filter by group, date,
 * status, title text or sync state. Paged methods take a 1-based page, so OFFSET is pageSize *
 * (page - 1). Methods that compare against a nullable status match no rows when passed null,
 * because SQL comparisons with NULL are never true. All calls are synchronous.
 */
package com.norveza.lazycat.model.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus

/**
 * Every list query returns an empty list when nothing matches, never null, even where the return
 * type allows null.
 */
@Dao
interface BacklogDao {


    /**
     * Sorts by work_time, largest first, and applies no filter, so every backlog row is loaded.
     */
    @Query("SELECT * FROM backlog ORDER BY work_time DESC")
    fun getOrderByConsumeTime(): List<Backlog>

    /**
     * Returns null when no row has this id, for example when a caller passes a -1 default for a
     * missing intent extra.
     */
    @Query("SELECT * FROM backlog WHERE id = :id")
    fun getById(id: Long): Backlog?

    @Query("SELECT * FROM backlog WHERE id IN(:ids)")
    fun getListById(ids: List<Long>): List<Backlog>

    //排序获取
    @Query(("SELECT * FROM `backlog` ORDER BY exec_date ASC, `index` ASC, id ASC"))
    fun getAll(): List<Backlog>

    //根据执行日期获取
    @Query("SELECT * FROM backlog WHERE exec_date = :execDate")
    fun getByExecDate(execDate: Int): List<Backlog>

    //执行日期为空
    @Query(("SELECT * FROM `backlog` WHERE group_id = :groupId AND exec_date IS NULL AND `index` > :index AND status != :status ORDER BY id ASC"))
    fun getByGroupIdAndAfterIndex(groupId: Long, index: Int, status: BacklogStatus): List<Backlog>

    //执行时间不为空
    @Query("SELECT * FROM `backlog` WHERE group_id = :groupId AND exec_date IS NOT NULL AND `index` > :index AND status != :status AND `index` IS NOT NULL ORDER BY id DESC")
    fun getByGroupIdAndAfterIndex2(groupId: Long, index: Int, status: BacklogStatus): List<Backlog>

    /**
     * Rows are matched by primary key; a list entry with no stored row changes nothing.
     */
    @Update
    fun updateAll(backlogList: List<Backlog>)


    //插入待办事项
    @Insert
    fun insertAll(list: List<Backlog>): List<Long>

    /**
     * Returns the new rowid; with the default ABORT strategy, inserting an id that already exists
     * throws instead of overwriting.
     */
    @Insert
    fun insert(backlog: Backlog): Long

    //插入或更新待办事项
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(template: Backlog)

    //批量删除List<Backlog>
    @Delete
    fun deleteAll(list: List<Backlog>)

    //根据id批量删除待办事项
    @Query("DELETE FROM backlog WHERE id IN(:list)")
    fun deleteAllById(list: List<Long>)

    //删除待办事项
    @Delete
    fun delete(backlog: Backlog)

    //根据id删除待办事项
    @Query("DELETE FROM backlog WHERE id = :id")
    fun deleteById(id: Long)

    //根据清单id删除待办事项
    @Query("DELETE FROM backlog WHERE group_id = :groupId")
    fun deleteByGroupId(groupId: Long)

    //根据日期范围获取
    @Query("SELECT * FROM backlog WHERE exec_date BETWEEN :startDate AND :endDate ORDER BY exec_date DESC, `index` ASC")
    fun getByExecDateRange(startDate: Int, endDate: Int): List<Backlog>

    //根据日期范围和状态获取
    @Query("SELECT * FROM backlog WHERE exec_date BETWEEN :startDate AND :endDate AND status = :status ORDER BY exec_date DESC, `index` ASC")
    fun getByExecDateRangeAndStatus(
        startDate: Int,
        endDate: Int,
        status: BacklogStatus
    ): List<Backlog>

    //创建时间范围获取
    @Query(
        "SELECT * FROM backlog " +
                "WHERE create_time BETWEEN :startTime AND :endTime " +
                "ORDER BY create_time ASC"
    )
    /**
     * BETWEEN includes both ends, so a row whose create_time equals startTime or endTime is
     * returned.
     */
    fun getByCreateTimeRange(startTime: Long, endTime: Long): List<Backlog>

    //根据日期和状态获取待办事项
    @Query(
        "SELECT * FROM backlog WHERE exec_date=:date AND status=:status ORDER BY `index` ASC, id ASC"
    )
    /**
     * Ties on index are broken by id, and rows with a NULL index sort first in SQLite's ascending
     * order.
     */
    fun getByExecDateAndStatus(
        date: Int,
        status: BacklogStatus
    ): List<Backlog>

    //根据状态获取待办事项
    @Query("SELECT * FROM backlog WHERE status =:status")
    fun getByStatus(status: BacklogStatus): List<Backlog>

    //根据状态分页获取待办事项
    @Query("SELECT * FROM backlog WHERE status =:status ORDER BY exec_date DESC, `index` ASC LIMIT :pageSize OFFSET :pageSize * (:page - 1)")
    fun getByStatusAndPage(status: BacklogStatus, page: Int, pageSize: Int): List<Backlog>

    //根据清单id获取待办事项
    @Query("SELECT * FROM `backlog` WHERE group_id = :groupId ORDER BY exec_date ASC, `index` ASC, id ASC")
    fun getByGroupId(groupId: Long): List<Backlog>

    //根据清单id分页获取待办事项
    @Query("SELECT * FROM `backlog` WHERE group_id = :groupId ORDER BY `index` ASC, id ASC LIMIT :pageSize OFFSET :pageSize * (:page - 1)")
    fun getByGroupIdWithSort(groupId: Long, page: Int, pageSize: Int): List<Backlog>

    //根据清单id和状态获取待办事项
    @Query("SELECT * FROM `backlog` WHERE group_id = :groupId AND status=:status ORDER BY `index` ASC, id ASC LIMIT :pageSize OFFSET :pageSize * (:page - 1)")
    fun getByGroupIdWithSortOnlyStatus(
        groupId: Long,
        page: Int,
        pageSize: Int,
        status: BacklogStatus
    ): List<Backlog>

    //分页获取待办事项
    @Query("SELECT * FROM backlog LIMIT :pageSize OFFSET :pageSize * (:page - 1)")
    fun getByPage(page: Int, pageSize: Int): List<Backlog>

    //分页获取待办事项
    @Query("SELECT * FROM backlog WHERE status =:status LIMIT :pageSize OFFSET :pageSize * (:page - 1)")
    fun getByPageOnlyStatus(page: Int, pageSize: Int, status: BacklogStatus): List<Backlog>

    /**
     * The search key is wrapped in % wildcards by concatenation, so a % or _ inside the key also
     * acts as a wildcard. SQLite LIKE ignores case only for ASCII letters. Only dated rows are
     * searched, newest exec_date first.
     */
    @Query("SELECT * FROM backlog WHERE (title LIKE '%' || :searchKey || '%' OR description LIKE '%' || :searchKey || '%') AND exec_date IS NOT NULL AND status = :status ORDER BY exec_date DESC, `index` ASC")
    fun getByMatchTitleOrDescriptionHadDate(
        searchKey: String,
        status: BacklogStatus
    ): List<Backlog>

    /**
     * Undated counterpart of the search above; since these rows have no exec_date, they are
     * ordered newest create_time first.
     */
    @Query("SELECT * FROM backlog WHERE (title LIKE '%' || :searchKey || '%' OR description LIKE '%' || :searchKey || '%') AND exec_date IS NULL AND status = :status ORDER BY create_time DESC")
    fun getByMatchTitleOrDescriptionNotDate(
        searchKey: String,
        status: BacklogStatus
    ): List<Backlog>

    /**
     * Reassigns every backlog of fromGroup to toGroup in one statement; rows in other groups are
     * untouched.
     */
    @Query("UPDATE backlog SET group_id=:toGroup WHERE group_id=:fromGroup")
    fun updateGroupFromOtherGroup(fromGroup: Long, toGroup: Long)

    /**
     * Reads the largest index among undated rows of the group whose status differs from the given
     * one; for example, indexes 0, 2 and 4 give 4.
     */
    @Query(
        "SELECT `index` FROM backlog " +
                "WHERE group_id = :groupId AND exec_date IS NULL AND status != :status " +
                "ORDER BY `index` DESC LIMIT 1"
    )
    /**
     * Returns null when no row matches, including when status is null, because status != NULL
     * never holds.
     */
    fun getMaxIndexByGroupIdNoStartDate(groupId: Long, status: BacklogStatus?): Int?

    /**
     * 根据清单ID和状态获取，order by计划执行index DESC 取一条
     */
    @Query(
        "SELECT `index` FROM backlog " +
                "WHERE group_id = :groupId AND exec_date IS NULL AND status != :status " +
                "ORDER BY `index` DESC LIMIT 1"
    )
    /**
     * Runs the same SQL as getMaxIndexByGroupIdNoStartDate, so both return the same value for the
     * same arguments.
     */
    fun getMaxIndexByGroupIdAndNotStatus(groupId: Long, status: BacklogStatus?): Int?

    @Query("SELECT count(id) FROM backlog WHERE group_id = :groupId AND exec_date IS NULL")
    fun getCountByGroupIdAndNoDate(groupId: Long): Int

    /**
     * Counts undated rows in exactly this status; a null status counts 0.
     */
    @Query("SELECT count(id) FROM backlog WHERE group_id = :groupId AND exec_date IS NULL AND status = :status")
    fun getCountByGroupIdAndNoDateAndStatus(groupId: Long, status: BacklogStatus?): Int

    /**
     * Complement of the count above, limited to undated rows: it counts rows whose status differs
     * from the given one.
     */
    @Query("SELECT count(id) FROM backlog WHERE group_id = :groupId AND exec_date IS NULL AND status != :status")
    fun getCountByGroupIdNoStartDate(groupId: Long, status: BacklogStatus?): Int

    /**
     * Sums total_time minus work_time per row; for example, rows (60, 20) and (30, 30) give 40 + 0
     * = 40. Over a group with no rows, SQL SUM yields NULL.
     */
    @Query("SELECT SUM(total_time-work_time) FROM backlog WHERE group_id = :groupId")
    fun getConsumeTimeByGroup(groupId: Long): Int

    /**
     * Sums the estimate column total_time over every backlog in the group, whatever its status or
     * date.
     */
    @Query("SELECT SUM(total_time) FROM backlog WHERE group_id = :groupId")
    fun getEstimateTimeByGroup(groupId: Long): Int

    /**
     * 模糊搜索标题或子表包含searchKey
     */
    @Query("SELECT * FROM backlog WHERE title LIKE '%' || :searchKey || '%' OR id in(:ids) ORDER BY exec_date DESC, `index` ASC")
    fun getByMatchContentAndIds(searchKey: String, ids: List<Long>?): List<Backlog>?

    /**
     * exec_date的范围是从startDate到endDate，包含startDate和endDate
     * 模糊搜索标题包含searchKey，按exec_date范围和status过滤
     * order by system_id ASC, 计划执行日期ASC, index ASC
     */
    @Query(
        ("SELECT * FROM backlog " +
                "WHERE title LIKE '%' || :searchKey || '%' " +
                "AND exec_date >= :startDate AND exec_date <= :endDate " +
                "AND status in(:status) " +
                "ORDER BY system_id ASC, exec_date ASC, `index` ASC")
    )
    /**
     * Although the SQL uses in(), a single status is bound. Both date bounds are inclusive, and
     * results sort by system_id before exec_date and index.
     */
    fun getByMatchContentAndRangeDateAndStatus(
        searchKey: String,
        startDate: Int, endDate: Int,
        status: BacklogStatus
    ): List<Backlog>?

    /**
     * 从sqlite查询还未同步到mysql中的数据
     *
     * @return
     */
    @Query(value = "SELECT * FROM backlog WHERE UPDATE_AT > SYNC_AT")
    fun getNotSynced(): List<Backlog>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(backlogList: List<Backlog?>?)
}
