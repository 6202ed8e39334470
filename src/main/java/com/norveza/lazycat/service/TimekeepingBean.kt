/*
 * Keeps the state of one focus/rest timer as a single cached instance mirrored to a JSON file in
 * app storage, so the timer can be restored after the process restarts. The companion creates,
 * loads, caches and deletes that instance, and most state changes on it rewrite the file through
 * save2File. Status moves between work, paused work, work-to-rest, rest and complete. Elapsed
 * seconds come from startTime and lastTime, and startTime is shifted forward after pauses so
 * paused time is not counted.
 */
package com.norveza.lazycat.service

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.norveza.lazycat.bean.Persistence
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Loading decodes with kotlinx serialization while save2File encodes with Gson, so the property
 * names are the file format for both.
 */
@Serializable
data class TimekeepingBean(
    val isCountUp: Boolean,
    var clockTickSoundResourceId: Int,
    var status: TimekeepingStatus = TimekeepingStatus.WORK,
    // 关联的待办事项id，-1 为不关联
    var backlogId: Long = -1L,
    // 开始计时的时间戳(毫秒数，已处理暂停后的时间)
    var startTime: Long = System.currentTimeMillis(),
    var lastTime: Long = System.currentTimeMillis(),
    // 当前专注完成的番茄数
    var tomatoCount: Int = 0,
    // 本次可完成的番茄数量
    val tomatoTotal: Int = Persistence.workCountPerOnce,
    // 专注需要的时间(秒)
    val workUnitTime: Int = Persistence.workUnitTime * 60,
    // 每个番茄休息时间(秒)
    val restUnitTime: Int = Persistence.restUnitTime * 60,
    // 首次开始专注的时间戳
    val firstStartTime: Long = System.currentTimeMillis(),
    // 关联的待办开始计时的时间
    private var backlogStartTime: Long = 0L,
    private var backlogDiffTime: Int = 0,
    // 关联的专注历史id
    private var workHistoryId: Long = -1L
) {
    companion object {
        /**
         * Cached instance: set by initInstance or a successful file load, and cleared by
         * clearTimekeeping.
         */
        private var timekeepingBean: TimekeepingBean? = null
        private fun getFile(): File {
            return File(Utils.getApp().filesDir, "timekeeping.json")
        }

        /**
         * Replaces any earlier timer by writing the new state to the file before caching it;
         * workUnitTime is stored as given, without the multiplication by 60 that the default
         * applies.
         */
        fun initInstance(
            isCountUp: Boolean, soundId: Int, backlogId: Long, workUnitTime: Int
        ): TimekeepingBean {
            val timekeepingBean = TimekeepingBean(
                isCountUp = isCountUp,
                clockTickSoundResourceId = soundId,
                backlogId = backlogId,
                workUnitTime = workUnitTime
            )
            timekeepingBean.save2File()
            this.timekeepingBean = timekeepingBean
            return timekeepingBean
        }

        /**
         * Reads the file only when nothing is cached, so a null result is tried again on every
         * call.
         */
        fun getInstance(): TimekeepingBean? {
            if (this.timekeepingBean == null) {
                this.timekeepingBean = getFromFile()
                return this.timekeepingBean
            }
            return this.timekeepingBean
        }

        val instance: TimekeepingBean? @JvmName("instance") get() = getInstance()

        fun isExists(): Boolean = getFile().exists()

        private fun getFromFile(): TimekeepingBean? {
            val file = getFile()
            // A missing or empty file means there is no timer; files modified before a fixed
            // cutoff, or that fail to decode, are deleted, so later calls also return null.
            return if (!file.exists() || file.length() == 0L) null else {
                // 文件是很久前的，直接删除
                val date = Calendar.getInstance()
                date.set(2025, 8, 1)
                return if (file.lastModified() < date.timeInMillis) {
                    file.delete()
                    null
                } else {
                    val timekeepingBean = runCatching {
                        Json.decodeFromString<TimekeepingBean>(file.readText())
                    }.getOrNull()
                    if (timekeepingBean == null) {
                        file.delete()
                    }
                    timekeepingBean
                }
            }
        }

        fun clearTimekeeping() {
            timekeepingBean = null
            getFile().delete()
        }
    }

    // 关联的专注历史id
    fun getWorkHistoryId(): Long = workHistoryId

    /**
     * Skips the file write when the id is unchanged.
     */
    fun changeWorkHistoryId(id: Long) {
        if (this.workHistoryId == id) {
            return
        }
        this.workHistoryId = id
        save2File()
    }

    // 关联的待办开始计时的时间
    fun getBacklogStartTime(): Long = run {
        // Zero means no reset has happened yet, so the backlog is timed from the first start.
        if (backlogStartTime == 0L) {
            firstStartTime
        } else {
            backlogStartTime
        }
    }

    fun resetBacklogTime() {
        this.backlogStartTime = System.currentTimeMillis()
        // Stores the elapsed seconds at the reset so getBacklogDuration counts only the time after
        // it.
        backlogDiffTime = currentTime()
        save2File()
    }

    fun getBacklogDuration(): Long {
        // Count-up returns milliseconds since the last reset, e.g. currentTime 300 and
        // backlogDiffTime 120 give 180000; countdown always returns the full work unit in
        // milliseconds.
        return (if (isCountUp) currentTime() - backlogDiffTime else workUnitTime) * TimeUnit.SECONDS.toMillis(
            1
        )
    }

    val isWorking: Boolean get() {
        return status == TimekeepingStatus.WORK || status == TimekeepingStatus.WORK_PAUSE
    }

    val isPlaying: Boolean get() {
        return status == TimekeepingStatus.WORK || status == TimekeepingStatus.REST
    }

    fun changeTickSound(id: Int) {
        clockTickSoundResourceId = id
        save2File()
    }

    fun manualPause() {
        if (status == TimekeepingStatus.WORK) {
            status = TimekeepingStatus.WORK_PAUSE
            save2File()
        }
    }

    fun resume() {
        if (status == TimekeepingStatus.WORK_PAUSE) {
            this.backlogStartTime = System.currentTimeMillis()
            resumeTime()
            status = TimekeepingStatus.WORK
            save2File()
        } else if (status == TimekeepingStatus.WORK2REST) {
            status = TimekeepingStatus.REST
            save2File()
        }
    }

    fun resumeTime() {
        // Keeps the elapsed gap and drops the time spent paused: start 1000, last 61000 and now
        // 100000 give start 40000 and last 100000, still 60 seconds.
        startTime = System.currentTimeMillis() - (lastTime - startTime)
        lastTime = System.currentTimeMillis()
    }

    fun resetTime() {
        startTime = System.currentTimeMillis()
        lastTime = System.currentTimeMillis()
    }

    fun isComplete(): Boolean {
        return status == TimekeepingStatus.COMPLETE
    }

    fun change2Work2Rest() {
        // Only a running work period can switch; the clock restarts at zero for the rest phase.
        if (status !== TimekeepingStatus.WORK) return
        status = TimekeepingStatus.WORK2REST
        resetTime()
        save2File()
    }

    fun changeWorkOrRest(workOrRest: Boolean) {
        // A completed timer ignores this call.
        if (isComplete()) return
        status = if (workOrRest) TimekeepingStatus.WORK else TimekeepingStatus.REST
        resetTime()
        save2File()
    }

    fun changeStatus2Complete() {
        if (status === TimekeepingStatus.COMPLETE) return
        status = TimekeepingStatus.COMPLETE
        save2File()
    }

    fun currentTime(): Int {
        // When paused or between phases, realigning the times keeps the reported value frozen.
        if (!isPlaying) {
            resumeTime()
        }
        // 正计时，秒
        var lastTime = ((this.lastTime - startTime) / 1000).toInt()
        if (!isCountUp) {
            // Countdown is capped at the phase length, e.g. 1600 seconds elapsed with workUnitTime
            // 1500 reports 1500; COMPLETE reports 0.
            lastTime = when (status) {
                TimekeepingStatus.WORK, TimekeepingStatus.WORK_PAUSE, TimekeepingStatus.WORK2REST ->
                    lastTime.coerceAtMost(workUnitTime)

                TimekeepingStatus.REST -> lastTime.coerceAtMost(restUnitTime)
                else -> 0
            }
        }
        return lastTime
    }

    internal fun save2File() {
        // Overwrites the whole file with the current state.
        getFile().writeText(Gson().toJson(this))
    }

    enum class TimekeepingStatus() {
        WORK(),
        WORK_PAUSE(),
        WORK2REST(),
        REST(),
        COMPLETE(),
    }

    fun getTimekeepingType(): Int {
        // Returns 1 for count-up and 2 for countdown.
        return if (isCountUp) 1 else 2
    }
}
