/*
 * Seeds the database with test data through the backlog DAO. add100Backlog inserts numbered
 * backlogs, and the work-data helpers build a day key with TimeUtil and then call recordWork.
 * recordWork adds a duration to one backlog's consumeTime and upserts it. Backlogs must exist
 * before any work data is added, because recordWork picks from the stored list.
 */
package com.norveza.lazycat.util

import com.blankj.utilcode.util.ActivityUtils
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.AppDatabase
import java.util.Calendar
import kotlin.random.Random

object TestCase {
    /**
     * The DAO is built once, with whatever activity is on top at first use, and later calls reuse
     * it even if that activity goes away.
     */
    private val workHistoryDao by lazy {
        AppDatabase.getDatabase(ActivityUtils.getTopActivity()).workHistoryDao()
    }
    private val backlogDao by lazy {
        AppDatabase.getDatabase(ActivityUtils.getTopActivity()).backlogDao()
    }

    fun add100Backlog() {
        // Titles carry the index 0 to 99, and each item is upserted on its own.
        List(100) {
            Backlog(title = "测试数据$it")
        }.forEach { backlogDao.upsert(it) }
    }

    /**
     * Every call adds further minutes, so repeated calls keep growing the same backlogs'
     * consumeTime.
     */
    fun addAllTestWorkData() {
        addTodayTestWorkData()
        addYesterdayTestWorkData()
        addFirstDayTestWorkData()
        addPreviewMonthTestWorkData()
    }

    fun addTodayTestWorkData() {
        val todayConcatDate = TimeUtil.getDateFormatConcatIntFromToday(0)
        recordWork(todayConcatDate, 8 * 60, 50)
        recordWork(todayConcatDate, 9 * 60, 4)
        recordWork(todayConcatDate, 12 * 60, 15)
    }

    fun addYesterdayTestWorkData() {
        val yesterdayConcatDate = TimeUtil.getDateFormatConcatIntFromToday(-1)
        recordWork(yesterdayConcatDate, 15 * 60, 22)
        recordWork(yesterdayConcatDate, 18 * 60, 6)
        recordWork(yesterdayConcatDate, 20 * 60, 19)
    }

    fun addFirstDayTestWorkData() {
        val cal = Calendar.getInstance()
        // Only the day changes and the time of day is kept; on the 1st of a month this is the same
        // day as today.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayDateConcat = TimeUtil.parseDate2ConcatInt(cal.time)
        recordWork(firstDayDateConcat, 21 * 60, 33)
    }

    fun addPreviewMonthTestWorkData() {
        val cal = Calendar.getInstance()
        // Calendar.add clamps the day, so the 31st of a month moves to the last day of a shorter
        // previous month.
        cal.add(Calendar.MONTH, -1)
        val PreviewMonthDateConcat = TimeUtil.parseDate2ConcatInt(cal.time)
        recordWork(PreviewMonthDateConcat, 10 * 60, 70)
    }


    // 仅累加待办的耗时，日期与开始时间暂未使用
    fun recordWork(dateConcat: Int, startTimeMinutes: Int, workDurationMinutes: Int, backlogId: Long? = null) {
        val allBacklog = backlogDao.getAll()
        val backlog = if (backlogId != null) {
            // The id must match a stored backlog, or the non-null assertion throws.
            backlogDao.getById(backlogId)!!
        } else {
            // With no backlogs stored, Random.nextInt(0) throws IllegalArgumentException.
            allBacklog[Random.nextInt(allBacklog.size)]
        }
        // A backlog at 10 that gets 50 more ends at 60.
        backlog.consumeTime += workDurationMinutes
        backlogDao.upsert(backlog)
    }
}
