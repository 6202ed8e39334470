/*
 * Keeps backlog items, their reminder rows, status history and system alarms consistent in the
 * database as items are added, edited and deleted. Undated items carry a 1-based index within
 * their group, with one list for running items and another for the rest. Moving into a list
 * appends the item at its end, and leaving a list shifts the later items down by one. Reminders
 * are stored as rows of minutes-before and mirrored as alarms keyed by row id, so alarms are
 * cancelled before their rows are removed. Completing or abandoning a repeating item spawns its
 * next running occurrence.
 */
package com.norveza.lazycat.model

import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogNotify
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogStatusHistory
import com.norveza.lazycat.util.AlarmUtil
import com.norveza.lazycat.util.CalendarUtil
import com.norveza.lazycat.util.TimeUtil
import java.util.Calendar

object BacklogRepository {

    /**
     * The DAOs are fetched lazily from the app database on first use, so nothing touches the
     * database until a method runs.
     */
    private val backlogDao by lazy { AppDatabase.getDatabase(Utils.getApp()).backlogDao() }

    private val backlogNotifyDao by lazy { AppDatabase.getDatabase(Utils.getApp()).backlogNotifyDao() }

    private val backlogStatusHistoryDao by lazy { AppDatabase.getDatabase(Utils.getApp()).backlogStatusHistoryDao() }

    private val backlogWorkHistoryDao by lazy { AppDatabase.getDatabase(Utils.getApp()).backlogWorkHistoryDao() }

    /**
     * Inserts a new item with its reminders and returns its row id. Only undated items get an
     * index: one past the highest the DAO reports for the group and RUNNING, or 1 when it reports
     * none, e.g. a max of 4 gives 5.
     */
    fun addBacklog(backlog: Backlog, remindList: List<Int>?): Long {
        if (backlog.startDate == 0) {
            val maxIndex = backlogDao.getMaxIndexByGroupIdNoStartDate(
                    backlog.groupId,
                    BacklogStatus.RUNNING
            ) ?: 0
            backlog.index = maxIndex + 1
        }
        // The insert has to come first: the generated id is written back so reminder rows and
        // alarms can refer to the item.
        val newId = backlogDao.insert(backlog)
        backlog.id = newId
        addNotify(backlog, addBacklogNotify(newId, remindList))
        return newId
    }

    /**
     * Saves one reminder row per minutes-before value and returns the rows with ids filled in, or
     * null when remindList is null. Each Long id is narrowed to Int because it also serves as the
     * alarm id.
     */
    private fun addBacklogNotify(backlogId: Long, remindList: List<Int>?): List<BacklogNotify>? {
        return remindList?.map {
            val backlogNotify = BacklogNotify(0, backlogId, it)
            val id = backlogNotifyDao.upsert(backlogNotify)
            backlogNotify.id = id.toInt()
            backlogNotify
        }
    }

    /**
     * Deletes the group's items one at a time through deleteBacklog, so each item's history,
     * alarms and index gap are handled.
     */
    fun deleteByBacklogGroup(backlogGroupId: Long) {
        val titles = backlogDao.getByGroupId(backlogGroupId)
        titles.forEach {
            deleteBacklog(it)
        }
    }

    /**
     * Removes an item together with its status and work history and its reminder alarms and rows,
     * then the item itself.
     */
    fun deleteBacklog(backlog: Backlog) {
        val backlogStatusHistoryList = backlogStatusHistoryDao.getByBacklogId(backlog.id)
        backlogStatusHistoryDao.deleteAll(backlogStatusHistoryList)
        val backlogWorkHistoryList = backlogWorkHistoryDao.getByBacklogId(backlog.id)
        backlogWorkHistoryDao.deleteAll(backlogWorkHistoryList)
        // Alarms are cancelled while the reminder rows still exist, because their ids come from
        // those rows.
        backlogNotifyDao.getByBacklogId(backlog.id).forEach {
            AlarmUtil.removeAlarm(Utils.getApp(), it.id)
        }
        backlogNotifyDao.deleteByBacklogId(backlog.id)
        backlogDao.delete(backlog)
        // Close the gap left by the deleted item in its undated list (running or not), e.g.
        // indices 1,2,3,4 minus 2 become 1,2,3. Dated items are in neither list.
        if (backlog.startDate == 0) {
            if (backlog.status == BacklogStatus.RUNNING) moveBacklogList(backlog.groupId, backlog.index)
            else moveBacklogList2(backlog.groupId, backlog.index)
        }
    }

    /**
     * Updates the item without changing its reminders, by re-reading the existing minutes-before
     * values and passing them on.
     */
    fun updateBacklog(backlog: Backlog) {
        updateBacklog(backlog, backlogNotifyDao.getByBacklogId(backlog.id).map { it.beforeMinutes })
    }

    /**
     * Saves edits to an item and works out list moves by comparing against the row as stored
     * before this call. A missing row is treated as a running one.
     */
    fun updateBacklog(backlog: Backlog, remindList: List<Int>?) {
        val oldBacklog = backlogDao.getById(backlog.id)
        if (backlog.status == BacklogStatus.COMPLETE || backlog.status == BacklogStatus.ABANDON) {
            // A finished repeating item hands its repeat to a copy, which is inserted as a new
            // running row with zero consumed time and dated by calNextWorkDay from the old start
            // date. The edited item then loses its repeat, so the chain continues only from the
            // copy.
            backlog.repeat?.let {
                backlog.copy().apply {
                    id = 0L
                    status = BacklogStatus.RUNNING
                    consumeTime = 0
                    val oldStartDate = TimeUtil.parseFromConcatDate(backlog.startDate)
                    if (oldStartDate != null) {
                        val date = CalendarUtil.calNextWorkDay(oldStartDate, it).time
                        startDate = TimeUtil.parseDate2ConcatInt(date)
                        addBacklog(this, remindList)
                    }
                }
                backlog.clearRepeat()
            }
        }

        // 各种状态变化的影响
        var needMoveOldList = backlog.startDate == 0
        val oldGroupId = oldBacklog?.groupId
        // needMoveOldList stays true while an undated item still has to leave its old list and get
        // a new index. Each branch that does this clears it, so later branches neither shift the
        // old list twice nor overwrite the index. A group change appends the item to the matching
        // list of the new group.
        if (needMoveOldList && oldGroupId != null && oldGroupId != backlog.groupId) {
            // 没有开始日期且分类变化了
            // 移动旧分类
            moveOldBacklogList(oldBacklog)
            if (backlog.status == BacklogStatus.RUNNING) {
                // 计算新分类
                val maxIndex = backlogDao.getMaxIndexByGroupIdNoStartDate(
                        backlog.groupId,
                        BacklogStatus.RUNNING
                ) ?: 0
                backlog.index = maxIndex + 1
            } else {
                // 计算新分类
                val maxIndex = backlogDao.getMaxIndexByGroupIdAndNotStatus(
                        backlog.groupId,
                        BacklogStatus.RUNNING
                ) ?: 0
                backlog.index = maxIndex + 1
            }
            needMoveOldList = false
        }
        // A change between two non-running statuses keeps the item in the same list, so only the
        // history row is written.
        if ((oldBacklog?.status ?: BacklogStatus.RUNNING) != backlog.status) {
            // 如果从非running状态到running状态，需要追加到最后
            // 再从此状态改完原来的到running状态，需要在最后移除
            if (needMoveOldList) {
                if (backlog.status == BacklogStatus.RUNNING) {
                    // 旧的从移除，新的加到最后
                    moveOldBacklogList(oldBacklog)
                    val maxIndex = backlogDao.getMaxIndexByGroupIdNoStartDate(
                            backlog.groupId,
                            BacklogStatus.RUNNING
                    ) ?: 0
                    backlog.index = maxIndex + 1
                    needMoveOldList = false
                } else if ((oldBacklog?.status ?: BacklogStatus.RUNNING) == BacklogStatus.RUNNING) {
                    // 旧的移除
                    moveOldBacklogList(oldBacklog)
                    // 新的加到最后
                    val maxIndex = backlogDao.getMaxIndexByGroupIdAndNotStatus(
                            backlog.groupId,
                            BacklogStatus.RUNNING
                    ) ?: 0
                    backlog.index = maxIndex + 1
                    needMoveOldList = false
                }
            }
            // The history row records the transition; a missing old row is logged as coming from
            // RUNNING.
            backlogStatusHistoryDao.upsert(
                    BacklogStatusHistory(
                            0L,
                            backlogId = backlog.id,
                            fromStatus = oldBacklog?.status ?: BacklogStatus.RUNNING,
                            toStatus = backlog.status
                    )
            )
        }

        // 开始日期变化的影响
        if ((oldBacklog?.startDate ?: -1) != backlog.startDate) {
            // The -1 default makes a missing old row count as a date change. An item that gains a
            // date only needs its old gap closed, while one that loses its date is appended to the
            // running list if no earlier branch placed it.
            if ((oldBacklog?.startDate ?: -1) == 0) {
                // 从@下移到指定日期下
                moveOldBacklogList(oldBacklog)
            } else if (backlog.startDate == 0 && needMoveOldList) {
                // 从指定日期移到@下
                val maxIndex = backlogDao.getMaxIndexByGroupIdNoStartDate(
                        backlog.groupId,
                        BacklogStatus.RUNNING
                ) ?: 0
                backlog.index = maxIndex + 1
            }
        }

        // 设置定时提醒
        val oldNotifyList = backlogNotifyDao.getByBacklogId(backlog.id)
        // Reminders are rebuilt from scratch: every old alarm is cancelled and its row deleted,
        // and new rows and alarms are created only while the item is running.
        oldNotifyList.forEach {
            AlarmUtil.removeAlarm(Utils.getApp(), it.id)
        }
        backlogNotifyDao.deleteAll(oldNotifyList)
        if (backlog.status == BacklogStatus.RUNNING) {
            addNotify(backlog, addBacklogNotify(backlog.id, remindList))
        }
        // The item is saved last so that the indices assigned above are persisted with the other
        // edits.
        backlogDao.upsert(backlog)
    }

    /**
     * Shifts each row the DAO returns for the group after index down by one. For example, after
     * index 2 is removed, indices 3 and 4 become 2 and 3.
     */
    private fun moveBacklogList(groupId: Long, index: Int) {
        val backlogList =
                backlogDao.getByGroupIdAndAfterIndex(groupId, index, BacklogStatus.RUNNING)
        backlogList.forEach {
            it.index--
        }
        backlogDao.updateAll(backlogList)
    }

    /**
     * Same shift as moveBacklogList, but through the second query, which deleteBacklog and
     * moveOldBacklogList use for items that are not running.
     */
    private fun moveBacklogList2(groupId: Long, index: Int) {
        val backlogList =
                backlogDao.getByGroupIdAndAfterIndex2(groupId, index, BacklogStatus.RUNNING)
        backlogList.forEach {
            it.index--
        }
        backlogDao.updateAll(backlogList)
    }

    /**
     * Closes the gap an undated item leaves in the list it was in before the update.
     */
    private fun moveOldBacklogList(oldBacklog: Backlog?) {
        // Dated items and a missing old row hold no list position, so there is no gap to close.
        if (oldBacklog == null || oldBacklog.startDate != 0) return
        if (oldBacklog.status == BacklogStatus.RUNNING) moveBacklogList(oldBacklog.groupId, oldBacklog.index)
        else moveBacklogList2(oldBacklog.groupId, oldBacklog.index)
    }

    /**
     * Schedules alarms for a running item's reminders; an empty or null list, or any other status,
     * does nothing.
     */
    fun addNotify(backlog: Backlog, remindList: List<BacklogNotify>?) {
        if (remindList.isNullOrEmpty() || backlog.status != BacklogStatus.RUNNING) {
            return
        }
        val success = innerAddNotify(
                backlog.startDate,
                backlog.startTime,
                backlog.id,
                backlog.title,
                remindList
        )
        val repeat = backlog.repeat
        // When no reminder time is still ahead and the item repeats, alarms are set on the next
        // date calNextWorkDay gives, counting from now and keeping the hour and minute of the
        // parsed old start date.
        if (!success && repeat != null) {
            // 如果没有成功设置通知，并且是需要重复的记录，需要灵活设置下次重复时间的通知
            val oldStartDateTime = TimeUtil.parseFromConcatDate(backlog.startDate)
            if (oldStartDateTime != null) {
                val oldCalendar = Calendar.getInstance().apply {
                    time = oldStartDateTime
                }
                val newCalendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, oldCalendar.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, oldCalendar.get(Calendar.MINUTE))
                }
                val newDate = CalendarUtil.calNextWorkDay(newCalendar.time, repeat).time
                innerAddNotify(
                        TimeUtil.parseDate2ConcatInt(newDate),
                        backlog.startTime,
                        backlog.id,
                        backlog.title,
                        remindList
                )
            }
        }

    }

    /**
     * Sets one alarm per reminder whose time is still ahead and reports whether any was set. The
     * base time is the parsed start date, or now if the date cannot be parsed.
     */
    private fun innerAddNotify(
        startDate: Int,
        startTime: Int,
        backlogId: Long,
        title: String?,
        backlogNotifyList: List<BacklogNotify>
    ): Boolean {
        var success = false
        val calendar = Calendar.getInstance()
        val parseFromConcatDate = TimeUtil.parseFromConcatDate(startDate)
        if (parseFromConcatDate != null) {
            calendar.time = parseFromConcatDate
        }
        // startTime counts seconds from the base, e.g. 37800 adds 37,800,000 ms, which is 10:30 on
        // a midnight base.
        if (startTime >= 0) {
            calendar.timeInMillis += startTime * 1000
        } else {
            // 设置为早上9点
            calendar.timeInMillis += 9 * 3600 * 1000
        }
        backlogNotifyList.forEach {
            // Each reminder fires beforeMinutes earlier, e.g. 15 gives 900,000 ms. The Long
            // literal keeps the product in Long.
            val beforeMills = it.beforeMinutes * 60 * 1000L
            val timeInMills = calendar.timeInMillis - beforeMills
            // 确定该通知时间还未过
            if (timeInMills > System.currentTimeMillis()) {
                // The reminder row id is used as the alarm id, which lets later updates and
                // deletes cancel the alarm.
                AlarmUtil.setAlarm(
                        Utils.getApp(),
                        it.id,
                        title,
                        backlogId,
                        timeInMills
                )
                success = true
            }
        }
        return success
    }
}
