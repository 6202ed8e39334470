/*
 * Shows backlog items as a paged list, binding each row's status, title, description, schedule
 * text, logged work time and date actions. requestData picks one of four DAO queries from the
 * remembered group and the show-completed flag, then sums work-history minutes onto each item
 * before handing the page back. Child clicks go to changeCompleteStatus, which toggles the status,
 * saves it, then reloads, redraws or removes the row depending on onlyToday and
 * showCompleteBacklog, and finally notifies the page. A drag records the first source and last
 * target positions across moveItem calls and reports them once in stopSwap.
 */
package com.norveza.lazycat.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.Utils
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.ItemHomeTodayBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.BacklogRepository
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.MediaUtil
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.ItemTouchSupport
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * With onlyToday set, load-more is turned off and completing an item never triggers a full reload.
 */
class BacklogAdapter(
    private val backlogDao: BacklogDao,
    // 只展示今日待办
    private val onlyToday: Boolean = false
) : PagingAdapter<Backlog, ItemHomeTodayBinding>(R.layout.item_home_today), ItemIndexSwapInterface,
    ItemTouchSupport {

    /**
     * Created on first use; requestData is the only place that reads work history.
     */
    private val backlogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(Utils.getApp()).backlogWorkHistoryDao()
    }

    /**
     * Position where the current drag began; -1 means no drag has been recorded, so only the first
     * moveItem of a drag sets it.
     */
    private var startPos: Int = -1
    /**
     * Overwritten on every moveItem, so it holds the latest target position.
     */
    private var endPos: Int = -1

    /**
     * Month-and-day label used for dates that are neither today nor yesterday.
     */
    private val sdf = SimpleDateFormat("M月d日", Locale.getDefault())

    /**
     * Called after a status toggle with the item and whether it was a repeat task.
     */
    var backlogStatusChangedListener: ((Backlog, Boolean) -> Unit)? = null
    var startWorkListener: ((Backlog) -> Unit)? = null
    var moveTodayListener: ((Backlog) -> Unit)? = null
    var setDateListener: ((Backlog) -> Unit)? = null
    /**
     * Java-facing setters get distinct JVM names so they don't clash with the setters generated
     * for the listener properties above.
     */
    @JvmName("changeBacklogStatusChangedListener") fun setBacklogStatusChangedListener(l: (Backlog, Boolean) -> Unit) { backlogStatusChangedListener = l }
    @JvmName("changeStartWorkListener") fun setStartWorkListener(l: (Backlog) -> Unit) { startWorkListener = l }
    @JvmName("changeMoveTodayListener") fun setMoveTodayListener(l: (Backlog) -> Unit) { moveTodayListener = l }
    @JvmName("changeSetDateListener") fun setSetDateListener(l: (Backlog) -> Unit) { setDateListener = l }

    /**
     * Both flags are overwritten from Persistence in init and change later only through
     * changeShowDescription and changeShowCompleteBacklog.
     */
    private var showDescription: Boolean = false
    private var showCompleteBacklog: Boolean = false

    init {
        addChildClickViewIds(
            R.id.isDone, R.id.checkLayout,
            R.id.startWork,
            R.id.move2Today,
            R.id.setDate
        )

        // The isDone icon and checkLayout both toggle completion; the other three ids forward to
        // their listener if one is set.
        setOnItemChildClickListener { _, v, position ->
            val model = getItem(position) as Backlog
            when (v.id) {
                R.id.isDone, R.id.checkLayout -> changeCompleteStatus(position, model)
                R.id.startWork -> startWorkListener?.invoke(model)
                R.id.move2Today -> moveTodayListener?.invoke(model)
                R.id.setDate -> setDateListener?.invoke(model)
            }
        }
        // Load-more is only on when the list is not limited to today.
        isMore = !onlyToday
        showDescription = Persistence.showBacklogDescription
        showCompleteBacklog = Persistence.showCompleteBacklog
    }

    /**
     * Only RUNNING becomes COMPLETE; any other status, including ABANDON, becomes RUNNING.
     * Example: completing an item outside today mode reloads the list and scrolls to the top;
     * reopening one redraws its row when completed items are shown and removes it otherwise.
     */
    private fun changeCompleteStatus(
        position: Int, model: Backlog
    ) {
        var doRemove = false
        // Read before the status changes so the callback gets the item's repeat flag.
        val isRepeatTask = model.repeat != null
        if (model.status == BacklogStatus.RUNNING) {
            model.status = BacklogStatus.COMPLETE
            // 播放完成音频
            MediaUtil.playAudioByResource(context, R.raw.task_done)
            doRemove = true
        } else {
            model.status = BacklogStatus.RUNNING
        }
        // 更新数据
        BacklogRepository.updateBacklog(model)
        // 如果标记完成，不在列表中展示
        if (doRemove && !onlyToday) {
            // A full reload re-runs requestData from the first page, so the query decides whether
            // the completed item still appears.
            refresh()
            recyclerView.scrollToPosition(0)
        } else if (showCompleteBacklog) {
            notifyItemChanged(position)
        } else {
            removeAt(position)
        }
        // 回调通知页面
        backlogStatusChangedListener?.invoke(model, isRepeatTask)
    }

    /**
     * Strike-through is cleared first because rows are recycled; only ABANDON adds it back.
     */
    override fun binding(i: Int, binding: ItemHomeTodayBinding, item: Backlog) {
        // 默认去除中划线
        binding.title.paintFlags = binding.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        when (item.status) {
            BacklogStatus.COMPLETE -> {
                binding.isDone.setImageResource(R.drawable.status_done)
                binding.title.setTextColor(Color.parseColor("#BFBFBF"))
                binding.workCount.setTextColor(Color.parseColor("#BFBFBF"))
            }
            BacklogStatus.ABANDON -> {
                binding.isDone.setImageResource(R.drawable.status_abandon)
                binding.title.setTextColor(Color.parseColor("#BFBFBF"))
                binding.workCount.setTextColor(Color.parseColor("#BFBFBF"))
                // 加上中划线
                binding.title.paintFlags = binding.title.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            }
            else -> {
                binding.isDone.setImageResource(R.drawable.status_running)
                binding.title.setTextColor(Color.parseColor("#1A1A1A"))
                binding.workCount.setTextColor(Color.parseColor("#767676"))
            }
        }
        binding.title.text = item.title

        binding.description.text = item.description
        binding.description.isVisible = showDescription && item.description.isNotBlank()
        // 计划事项展示不同的描述颜色
        binding.description.setTextColor(
            Color.parseColor(
                if (item.status == BacklogStatus.RUNNING) "#ACACAC" else "#BFBFBF"
            )
        )
        // An endDate of 0 counts as unset, so the startDate is shown instead.
        val runningDate = if (item.endDate != 0) item.endDate else item.startDate
        inflaterDate(
            item.status == BacklogStatus.RUNNING,
            runningDate, item.startTime, item.endTime,
            binding.datetime
        )

        // consumeTime was filled by inflaterBacklogWorkConsume when the page loaded.
        if (item.consumeTime > 0) {
            binding.workCount.text = String.format(
                Locale.getDefault(),
                "已进行 %s",
                TimeUtil.minutesToHoursMinutesFormat(item.consumeTime, true)
            )
            binding.workCount.isVisible = true
        } else {
            binding.workCount.text = null
            binding.workCount.isVisible = false
        }

        // The button is only dimmed; clicks on it still reach startWorkListener whatever the
        // status.
        binding.startWork.alpha = if (item.status == BacklogStatus.RUNNING) 1f else 0.5f
        // 预计用时
        binding.estimatedTime.isVisible = UserInstance.getUserInfo()?.privateBeta == true
        binding.estimatedTime.text =
            TimeUtil.minutesToHoursMinutesFormat(item.estimateTime, true)

        // 重复任务
        binding.repeat.isVisible = item.repeat != null

        // 如果没有设置日期
        changeNoDateActionVisible(binding, item)
    }

    /**
     * Both actions are hidden first so a recycled row doesn't keep them; they reappear only when
     * startDate is 0.
     */
    private fun changeNoDateActionVisible(binding: ItemHomeTodayBinding, item: Backlog) {
        binding.move2Today.isVisible = false
        binding.setDate.isVisible = false
        // 不是未设置日期的，不展示操作
        if (item.startDate != 0) return
        binding.move2Today.isVisible = true
        binding.setDate.isVisible = true
    }

    /**
     * Runs synchronously: the DAO results are changed in place with work time and passed straight
     * to the callback.
     */
    override fun requestData(
        pageIndex: Int,
        pageSize: Int,
        callback: (List<Backlog>) -> Unit
    ) {
        val currentLastGroup = FileManager.lastBacklogGroup
        val pagingResult = if (currentLastGroup.id == BacklogGroup.allGroup.id) {
            if (showCompleteBacklog)
                backlogDao.getByPage(pageIndex, pageSize)
            else
                backlogDao.getByPageOnlyStatus(
                    pageIndex, pageSize, BacklogStatus.RUNNING
                )
        } else {
            if (showCompleteBacklog)
                backlogDao.getByGroupIdWithSort(currentLastGroup.id, pageIndex, pageSize)
            else
                backlogDao.getByGroupIdWithSortOnlyStatus(
                    currentLastGroup.id, pageIndex, pageSize, BacklogStatus.RUNNING
                )
        }

        // 数据用时信息
        inflaterBacklogWorkConsume(pagingResult)

        callback(pagingResult)
    }

    /**
     * Each item's consumeTime is reset to 0, then the minutes of every matching history record are
     * added. Example: records of 25 and 30 minutes for one item give 55. Records whose id is not
     * on the page are skipped; if an id appears twice on the page, only the later item receives
     * the minutes.
     */
    private fun inflaterBacklogWorkConsume(
        backlogList: List<Backlog>
    ) {
        // key: backlog id, value: backlog
        val idWithBacklog = hashMapOf<Long, Backlog>()
        backlogList.forEach {
            // 默认 0
            it.consumeTime = 0
            idWithBacklog[it.id] = it
        }

        // 查询已工作时长
        val backlogWorkHistoryList =
            backlogWorkHistoryDao.getByBacklogIds(backlogList.map { it.id })

        backlogWorkHistoryList.forEach { history ->
            idWithBacklog[history.backlogId]?.run {
                consumeTime += history.durationMinutes
            }
        }
    }

    // 排期 yyyyMMdd
    private fun inflaterDate(
        isRunningTask: Boolean,
        execDate: Int, startTime: Int, endTime: Int,
        dateTimeTv: TextView
    ) {
        // Builds the time-range text; it stays empty when no start time is set, so an end time
        // alone is never shown.
        var t = ""
        if (startTime != -1) {
            // 如果选择了开始时间
            var pair = TimeUtil.second2HourMinute(startTime)
            t = TimeUtil.formatHourMinute2HHmm(pair.first ?: 0, pair.second ?: 0)
            if (endTime != -1) {
                pair = TimeUtil.second2HourMinute(endTime)
                val t2 = TimeUtil.formatHourMinute2HHmm(pair.first ?: 0, pair.second ?: 0)
                t = "$t～$t2"
            }
        }

        // Today mode shows only the time, or the all-day label when there is none, turning red
        // once a timed start has passed.
        if (onlyToday) {
            // 只展示今日待办，如果是精准时间，且超过，红色展示
            dateTimeTv.text = t.ifEmpty { "全天" }
            dateTimeTv.setTextColor(Color.parseColor("#767676"))
            // 全天直接展示即可 超过今日
            if (startTime >= 0) {
                val d = TimeUtil.parseFromConcatDate(execDate)
                // Times are in seconds, so startTime 3600 adds 3,600,000 ms to the parsed date. If
                // the date can't be parsed the base is 0, so the start is always in the past and
                // shows red.
                val start = (d?.time ?: 0L) + startTime * 1000L
                if (start < System.currentTimeMillis()) {
                    dateTimeTv.setTextColor(Color.parseColor("#F64646"))
                }
            }
        } else {
            // 先移除
            dateTimeTv.paintFlags =
                dateTimeTv.paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
            // The bold flag was removed just above so recycled rows start plain; only today and
            // overdue dates add it back.
            if (TimeUtil.getTodayConcatInt() == execDate) {
                dateTimeTv.text = "今天"
                dateTimeTv.setTextColor(Color.parseColor("#1A1A1A"))
                dateTimeTv.paintFlags =
                    dateTimeTv.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            } else {
                // Today was handled above, so the >= test below matches only earlier dates, which
                // are overdue.
                val d = TimeUtil.parseFromConcatDate(execDate)
                if (d != null) {
                    // 过期的显示红色
                    if (TimeUtil.getTodayConcatInt() >= execDate) {
                        dateTimeTv.setTextColor(Color.parseColor("#F64646"))
                        // 过期的加粗
                        dateTimeTv.paintFlags =
                            dateTimeTv.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                    } else {
                        dateTimeTv.setTextColor(Color.parseColor("#848484"))
                    }
                    // 是否为昨天
                    val yesterdayCalendar = Calendar.getInstance()
                    // Yesterday shows its label alone and drops the time range.
                    yesterdayCalendar.add(Calendar.DATE, -1)
                    val yesterday = yesterdayCalendar.time
                    if (TimeUtil.parseDate2ConcatInt(yesterday) == execDate) {
                        dateTimeTv.text = "昨天"
                    } else {
                        // Other dates show month and day followed by the time range.
                        dateTimeTv.text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            sdf.format(d), t
                        )
                    }
                } else {
                    // A date that can't be parsed leaves the text blank.
                    dateTimeTv.text = ""
                    dateTimeTv.setTextColor(Color.parseColor("#848484"))
                }
            }
            // Runs last, so non-running items turn grey whatever colour was set above, while any
            // bold flag stays.
            if (!isRunningTask) {
                dateTimeTv.setTextColor(Color.parseColor("#BFBFBF"))
            }
        }
    }

    /**
     * The adapter does not load on its own, so the owner must start the first refresh.
     */
    override fun refreshOnInit(): Boolean {
        // 需要手动刷新数据
        return false
    }

    /**
     * Changes the backing list as the drag goes on. Example: moves 2→3 then 3→4 leave startPos 2
     * and endPos 4, so stopSwap reports (2, 4).
     */
    override fun moveItem(fromPosition: Int, toPosition: Int) {
        if (startPos == -1) {
            startPos = fromPosition
        }
        endPos = toPosition
        val backlog = data.removeAt(fromPosition)
        data.add(toPosition, backlog)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Resetting startPos lets the next drag record its own origin.
     */
    override fun stopSwap() {
        itemIndexSwapEndListener?.invoke(startPos, endPos)
        startPos = -1
    }

    var itemIndexSwapEndListener: ((Int, Int) -> Unit)? = null
    @JvmName("changeItemIndexSwapEndListener") fun setItemIndexSwapEndListener(l: (Int, Int) -> Unit) { itemIndexSwapEndListener = l }

    /**
     * Only running items can be dragged to reorder.
     */
    override fun canLongPressDrag(position: Int): Boolean {
        return (getItem(position) as Backlog).status == BacklogStatus.RUNNING
    }

    /**
     * Rebinds the rows already loaded without querying again.
     */
    fun changeShowDescription(enabled: Boolean) {
        showDescription = enabled
        notifyDataSetChanged()
    }

    /**
     * In today mode the rows already shown stay until something else reloads them.
     */
    fun changeShowCompleteBacklog(enabled: Boolean) {
        showCompleteBacklog = enabled
        if (!onlyToday) {
            refresh()
        }
    }

}
