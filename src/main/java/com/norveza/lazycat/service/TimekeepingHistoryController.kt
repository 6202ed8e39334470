/*
 * Persists work sessions. recordWork hands the bean to a fixed thread pool, which resolves the
 * linked backlog and then writes a WorkHistory row and a BacklogWorkHistory segment, but only when
 * the segment is long enough or saving is forced. The last saved WorkHistory stays in
 * workHistoryCache, so later saves reuse and extend that row instead of inserting a new one. After
 * a save, the shared TimekeepingBean instance receives the row id and has its backlog time reset,
 * so the next segment starts from zero.
 */
package com.norveza.lazycat.service

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.util.AppThreadPool
import com.norveza.lazycat.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 计时历史
 * @param getBacklog  代办
 */
class TimekeepingHistoryController(
    private val getBacklog: (timekeepingBean: TimekeepingBean) -> Backlog?
) {

    private val workHistoryDao by lazy {
        AppDatabase.getDatabase(Utils.getApp()).workHistoryDao()
    }

    private val backlogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(Utils.getApp()).backlogWorkHistoryDao()
    }

    /**
     * Set after each save and read first by getWorkHistory. Nothing here ever clears it, so one
     * controller keeps extending the same history row.
     */
    private var workHistoryCache: WorkHistory? = null


    companion object {
        // 历史记录存储时的最小时长
        const val MIN_SAVE_MS = 5 * 60 * 1000L
    }

    // 计时记录
    fun recordWork(
        timekeepingBean: TimekeepingBean?,
        forceSave: Boolean = false,
        finishCallback: (() -> Unit)? = null
    ) {
        // With no bean, the callback still runs, synchronously on the caller's thread.
        if (timekeepingBean == null) {
            finishCallback?.invoke()
            return
        }
        AppThreadPool.executeOnFixThreadPool {
            innerRecordWork(timekeepingBean, forceSave, finishCallback)
        }
    }

    private fun innerRecordWork(
        timeBean: TimekeepingBean,
        forceSave: Boolean,
        finishCallback: (() -> Unit)? = null
    ) {
        // Failures are only printed. The callback below runs either way, so a caller waiting on it
        // is not left hanging.
        try {
            // -1 marks a segment with no linked backlog.
            val backlogId = (getBacklog(timeBean))?.id ?: -1L
            val backlogStartTime = timeBean.getBacklogStartTime()
            val backlogDuration = timeBean.getBacklogDuration()
            saveWorkHistory(timeBean, backlogId, backlogStartTime, backlogDuration, forceSave)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        finishCallback?.invoke()
    }

    private fun saveWorkHistory(
        timeBean: TimekeepingBean,
        backlogId: Long,
        backlogStartTime: Long,
        backlogDuration: Long,
        forceSave: Boolean
    ) {
        val now = System.currentTimeMillis()
        val todayConcatInt = TimeUtil.getTodayConcatInt()
        if (AppUtils.isAppDebug()) {
            LogUtils.d(
                "触发保存待办时间 起始:${
                    SimpleDateFormat(
                        "HH:mm:ss",
                        Locale.getDefault()
                    ).format(backlogStartTime)
                }" + ".时长:${TimeUtil.convert3DoubleValue((backlogDuration / 1000).toInt())}"
            )
        }
        // A 4-minute segment (240000 ms) is below MIN_SAVE_MS (5 × 60 × 1000 = 300000), so it is
        // skipped unless forceSave is true. In that case nothing is written and the bean is left
        // untouched.
        if (backlogDuration >= MIN_SAVE_MS || forceSave) {
            val workHistory0 =
                WorkHistory(timeBean.getTimekeepingType(), todayConcatInt, timeBean.firstStartTime, now)

            // The cache wins over the bean's stored id. The freshly built workHistory0 is used
            // only when neither yields a row.
            val workHistory = getWorkHistory(workHistory0, timeBean.getWorkHistoryId())
            workHistory.endTime = now


            // A -1 result keeps the id the row already had. Any other value becomes its id before
            // the segment references it.
            val workHistoryId = workHistoryDao.upsert(workHistory)
            if (workHistoryId != -1L) {
                workHistory.id = workHistoryId
            }

            BacklogWorkHistory(
                startTime = backlogStartTime,
                endTime = workHistory.endTime,
                duration = backlogDuration,
                backlogId = backlogId,
                workHistoryId = workHistory.id
            ).let {
                backlogWorkHistoryDao.upsert(it)
            }
            // Re-read from the database so the cache holds the stored row.
            workHistoryCache = workHistoryDao.getById(workHistory.id)

            // These calls act on the shared instance rather than the timeBean argument, and they
            // run only after a successful save.
            TimekeepingBean.getInstance()?.changeWorkHistoryId(workHistory.id)
            TimekeepingBean.getInstance()?.resetBacklogTime()
        }
    }

    /**
     * 从缓存中拿 计时历史
     * @param newWorkHistory 缓存和数据库中都没有时返回的计时历史
     * @param historyId 计时历史id
     */
    private fun getWorkHistory(
        newWorkHistory: WorkHistory,
        historyId: Long
    ): WorkHistory {
        //优先取缓存
        workHistoryCache?.apply {
            return this
        }
        if (historyId != -1L) {
            workHistoryDao.getById(historyId)?.apply {
                workHistoryCache = this
                return this
            }
        }
        return newWorkHistory
    }

}
