/*
 * Shows a calendar above a list of work-history records for one selected day. The user can move
 * between months or weeks, tap a past day, and delete, reassign or add records. selectedCalendar
 * is the shared state. Day taps, page swipes and the back-to-today button rewrite it, then the
 * title, the selected row and the list are refreshed from it. The ViewPager2 holds two or three
 * integer page offsets and is snapped back to position 1 after every settled swipe. The AppBar
 * scroll offset switches between the month grid (fold open) and the single-week strip (fold
 * closed). Records are read through the DAOs and cached per day in date2WorkHistoryListMap, which
 * is cleared whenever EventCenter reports a change.
 */
package com.norveza.lazycat.ui.activity

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.BaseBindingAdapter
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.adapter.DayOfWeekAdapter
import com.norveza.lazycat.adapter.WorkHistoryAdapter
import com.norveza.lazycat.bean.DayOfMonthItem
import com.norveza.lazycat.bean.WorkBacklogHistoryItem
import com.norveza.lazycat.bean.WorkHistoryItem
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.databinding.ActWorkHistoryBinding
import com.norveza.lazycat.databinding.ItemCalendarBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.ui.dialog.DeleteBacklogConfirmDialog
import com.norveza.lazycat.ui.dialog.SelectBacklogDialog2
import com.norveza.lazycat.ui.dialog.UpsertWorkHistoryDialog
import com.norveza.lazycat.util.CalendarUtil
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.util.TimeUtil.monthsBetween
import com.norveza.lazycat.util.TimeUtil.parseDate2ConcatInt
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.launch

class WorkHistoryActivity : BaseActivity<ActWorkHistoryBinding>() {
    /**
     * Computed as cell index divided by 7, so grid cell 17 gives row 2; setupCalendarTranslation
     * multiplies it by the row height.
     */
    var selectedRow = 0 // 当前选中的日期所处的行数
    /**
     * Changed only by onCalendarFoldOpen/onCalendarFoldClose; it also decides whether page
     * integers mean months from today or weeks from selectedCalendar.
     */
    var foldOpen = true // 日历折叠列表是否开启， 关闭后只显示当前周的日期
    /**
     * Normalised with TimeUtil.clearBelowHour, as every calendar cell is, so comparing
     * timeInMillis identifies the selected cell; the instance is mutated in place, never replaced.
     */
    val selectedCalendar: Calendar = Calendar.getInstance().apply { TimeUtil.clearBelowHour(this) }
    /**
     * One adapter reused across every rebuild; its items are page offsets, not dates.
     */
    private val calendarPageAdapter: BaseBindingAdapter<Int, ItemCalendarBinding> by lazy {
        genPageAdapter()
    }
    private val workHistoryDao by lazy {
        AppDatabase.getDatabase(this).workHistoryDao()
    }
    private val backlogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(this).backlogWorkHistoryDao()
    }
    private val backlogDao by lazy {
        AppDatabase.getDatabase(this).backlogDao()
    }
    private val workHistoryAdapter = WorkHistoryAdapter()
    /**
     * Keyed by parseDate2ConcatInt of a day; a key holding an empty list means the day was loaded
     * and has no records, which stops repeated database reads.
     */
    val date2WorkHistoryListMap = hashMapOf<Int, MutableList<WorkHistoryItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adapters and the pager callback must exist before the refreshes below read and fill
        // them.
        initDayOfWeek()
        initDayOfMonth()
        initWorkHistoryListView()

        refreshWorkHistoryList()
        refreshSelectedDayTitle()
        refreshSelectedRow()

        binding.back.setOnClickListener {
            finish()
        }
        binding.back2Today.setOnClickListener {
            // Resets the selection to today; initDayOfMonth then rebuilds the pages as [-1, 0]
            // showing position 1.
            Calendar.getInstance().also { calendar ->
                TimeUtil.clearBelowHour(calendar)
                selectedCalendar.time = calendar.time
            }
            initDayOfMonth()
            refreshSelectedDayTitle()
            refreshWorkHistoryList()

            binding.back2Today.visibility = View.GONE
        }
        binding.addHistory.setOnClickListener { addHistory() }
        // AppBar 和列表上下滑动区域联动
        val foldHeight = SizeUtils.dp2px(200F)
        // Every offset change re-translates the pager; once 200dp or more of collapse is reached
        // the calendar switches to the week strip, otherwise back to the month grid.
        binding.appBar.addOnOffsetChangedListener { appBar, verticalOffset ->
            val behavior =
                (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
            val offset = behavior.topAndBottomOffset
            setupCalendarTranslation()

            if (abs(offset) >= foldHeight) {
                onCalendarFoldClose()
            } else {
                onCalendarFoldOpen()
            }
        }
        // Posted so the AppBar has been laid out; collapsing without animation fires the offset
        // listener, which picks the initial fold state.
        binding.appBar.post {
            binding.appBar.setExpanded(false, false)
        }

        // Runs for the activity's lifecycle; clearing the cache and rebinding every page forces
        // hadBacklog markers and the list to be re-read.
        lifecycleScope.launch {
            EventCenter.workHistoryChangedEvent.collect {
                date2WorkHistoryListMap.clear()
                binding.viewPager.adapter?.notifyDataSetChanged()
                refreshWorkHistoryList()
                refreshSelectedDayTitle()
            }
        }
    }

    /**
     * The guard makes the rebuild run once per transition. diffMonth is the selected month's
     * distance from today, e.g. selected March 2023 with today January 2024 gives (2023-2024)*12 +
     * 2 - 0 = -10, so pages [-11, -10, -9].
     */
    private fun onCalendarFoldOpen() {
        if (foldOpen) return
        foldOpen = true
        // Detaching and reattaching the adapter makes every page bind again for the new mode.
        binding.viewPager.adapter = null

        val calendar = Calendar.getInstance()
        val diffMonth =
            (selectedCalendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)) * 12 + selectedCalendar.get(
                Calendar.MONTH
            ) - calendar.get(Calendar.MONTH)
        calendarPageAdapter.setList(genMonthPageList(diffMonth))

        binding.viewPager.adapter = calendarPageAdapter
        // The callback is removed around the jump to page 1 so the programmatic selection does not
        // run onPageSelected and rewrite selectedCalendar.
        pageChangedCallback?.also { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback?.also { binding.viewPager.registerOnPageChangeCallback(it) }

        setupCalendarTranslation()
    }

    private fun onCalendarFoldClose() {
        if (!foldOpen) return
        foldOpen = false
        // In week mode the offsets count weeks from selectedCalendar, so 0 is the selected week
        // and -1 the week before.
        reAdapterViewPager()

        setupCalendarTranslation()
    }

    private fun reAdapterViewPager() {
        binding.viewPager.adapter = null
        calendarPageAdapter.setList(arrayListOf(-1, 0))
        binding.viewPager.adapter = calendarPageAdapter
        pageChangedCallback?.also { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback?.also { binding.viewPager.registerOnPageChangeCallback(it) }
    }

    /**
     * While the fold is open, the pager is shifted by -offset to cancel the collapse and then
     * pulled up by the fraction collapsed times the selected row's height. Example: row 3 gives
     * 120dp; at offset -100dp of 200dp the shift is 100 - 0.5*120 = 40dp. When closed it stays at
     * the full fold height.
     */
    private fun setupCalendarTranslation() {
        /**
         * 当折叠展开过程中保证日期一直在同一行
         */
        val foldHeight = SizeUtils.dp2px(200F)
        val rowHeight = SizeUtils.dp2px(40F)
        val rowMaxTranslation = selectedRow * rowHeight
        val behavior =
            (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        val offset = behavior.topAndBottomOffset

        if (!foldOpen) {
            binding.viewPager.translationY = foldHeight.toFloat()
        } else {
            binding.viewPager.translationY =
                (-offset + (offset / foldHeight.toFloat()) * rowMaxTranslation).toFloat()
        }
    }

    private fun initWorkHistoryListView() {
        binding.list.adapter = workHistoryAdapter
        workHistoryAdapter.setEmptyView(R.layout.view_empty_work_history)
        // Both callbacks open dialogs whose confirm actions write to the database and then
        // broadcast through EventCenter.
        workHistoryAdapter.onDeleteCallback = {
            onDeleteHistory(it)
        }
        workHistoryAdapter.onEditCallback = {
            onEditHistory(it)
        }
    }

    private fun onDeleteHistory(workHistoryItem: WorkHistoryItem) {
        // On confirm, each linked backlog's consumeTime is reduced by that link's minutes before
        // the links and then the history row are deleted. updateBacklogId keeps the last backlog
        // id touched, and -1 means none was found.
        DeleteBacklogConfirmDialog.getInstance("确定要删除该条记录吗？") {
            var updateBacklogId: Long = -1L
            // 更新任务表, 删除任务执行历史对应表
            backlogWorkHistoryDao.getByWorkHistoryId(workHistoryItem.workHistoryId).forEach {
                backlogDao.getById(it.backlogId)?.also { backlog ->
                    backlog.consumeTime -= it.durationMinutes
                    backlogDao.upsert(backlog)
                    updateBacklogId = backlog.id
                }
            }
            backlogWorkHistoryDao.deleteByWorkHistoryId(workHistoryItem.workHistoryId)

            // 更新执行历史表
            workHistoryDao.deleteById(workHistoryItem.workHistoryId)
            // Removes the item from the cached list instance that the adapter was given; the
            // emitted event below then clears the whole cache anyway.
            date2WorkHistoryListMap[selectedCalendar.time.parseDate2ConcatInt()]?.remove(
                workHistoryItem
            )
            refreshWorkHistoryList()
            lifecycleScope.launch {
                EventCenter.workHistoryChangedEvent.emit(Unit)
                if (updateBacklogId != -1L) {
                    EventCenter.backlogUpdateEvent.emit(updateBacklogId)
                }
            }
        }.show(supportFragmentManager, "deleteConfirm")
    }

    private fun onEditHistory(workBacklogHistoryItem: WorkBacklogHistoryItem) {
        // Moves one link's minutes from its old backlog to the chosen one. It returns early when
        // the link no longer exists or the chosen backlog is the same, so the minutes are never
        // moved twice.
        SelectBacklogDialog2.getInstance {
            // 更新旧任务的耗时
            val workBacklogHistory =
                backlogWorkHistoryDao.findById(workBacklogHistoryItem.id) ?: return@getInstance
            if (workBacklogHistory.backlogId == it.id) return@getInstance
            val durationMinutes = workBacklogHistory.durationMinutes
            backlogDao.getById(workBacklogHistory.backlogId)?.also {
                it.consumeTime -= durationMinutes
                backlogDao.upsert(it)
            }

            // 更新要转移到的新任务的耗时
            it.consumeTime += durationMinutes
            backlogDao.upsert(it)

            // 更新新的任务历史比例
            workBacklogHistory.backlogId = it.id
            backlogWorkHistoryDao.upsert(workBacklogHistory)

            lifecycleScope.launch {
                EventCenter.workHistoryChangedEvent.emit(Unit)
                EventCenter.backlogUpdateEvent.emit(it.id)
            }
        }.show(supportFragmentManager, "selectBacklog")
    }

    fun refreshWorkHistoryList() {
        // Goes through the cache, so repeated refreshes of the same day do not query the database.
        val data = getBacklogByExecDate(selectedCalendar.time.parseDate2ConcatInt())
        workHistoryAdapter.setList(data)
    }

    private fun addHistory() {
        // Proceeds only when checkLogin returns true.
        if (!checkLogin("历史记录-手动添加记录")) return

        UpsertWorkHistoryDialog.getInstance(selectedCalendar.timeInMillis)
            .show(supportFragmentManager, "addWorkHistory")
    }

    private fun initDayOfWeek() {
        DayOfWeekAdapter().also {
            // Sunday first, matching the day grids, which always start on a Sunday.
            it.setList(arrayListOf("日", "一", "二", "三", "四", "五", "六"))
            binding.weekList.adapter = it
        }
    }

    /**
     * Each call creates a fresh page callback and unregisters the previous one, so at most one is
     * registered at a time.
     */
    private fun initDayOfMonth() {
        calendarPageAdapter.setList(arrayListOf(-1, 0))
        pageChangedCallback?.also { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.adapter = calendarPageAdapter
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback = genPageChangedCallback(calendarPageAdapter)
        binding.viewPager.registerOnPageChangeCallback(pageChangedCallback!!)
    }

    /**
     * Each page builds its own CalendarAdapter, and a tap re-lists that adapter so the selected
     * flags move to the tapped cell.
     */
    private fun genPageAdapter() = object :
        BaseBindingAdapter<Int, ItemCalendarBinding>(R.layout.item_calendar) {
        override fun bindingConvert(position: Int, binding: ItemCalendarBinding, item: Int) {
            val itemCalendar = Calendar.getInstance().apply {
                add(Calendar.MONTH, item)
            }
            val adapter = CalendarAdapter(false).apply {
                callback = callback@{ i, l ->
                    if (l > Calendar.getInstance().timeInMillis) {
                        return@callback
                    }

                    selectedCalendar.timeInMillis = l

                    if (foldOpen) {
                        setList(getMonthCalendarDayList(itemCalendar))
                        // Row from cell index: index 23 is row 3.
                        selectedRow = i / 7
                    } else {
                        // Rebuilt around the new selection; the tapped day stays in the same week,
                        // so index i still points to it for getItem below.
                        setList(getWeekCalendarDayList(0))
                        refreshSelectedRow()
                    }
                    refreshSelectedDayTitle()
                    refreshWorkHistoryList()
                    val dayItem = getItem(i)
                    this@WorkHistoryActivity.binding.back2Today.visibility =
                        if (dayItem.diffCurrentDay == 0) View.GONE else View.VISIBLE
                }
            }
            if (foldOpen) {
                adapter.setList(getMonthCalendarDayList(itemCalendar))
            } else {
                // Offset relative to selectedCalendar, which is why the page list is rebuilt after
                // every settled swipe.
                adapter.setList(getWeekCalendarDayList(item))
            }
            binding.dayList.adapter = adapter
        }
    }

    /**
     * Kept so it can be unregistered around programmatic setCurrentItem calls.
     */
    private var pageChangedCallback: ViewPager2.OnPageChangeCallback? = null

    private fun genPageChangedCallback(calendarPageAdapter: BaseBindingAdapter<Int, *>) =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Deferred with post. onPageSelected fires before the scroll goes idle, so this
                // update runs before onPageScrollFinished's posted rebuild reads selectedCalendar.
                binding.viewPager.post {
                    val intValue = calendarPageAdapter.getItem(position)
                    if (foldOpen) {
                        // 滑动后重新设置selectedCalendar, 及其月的日期为 1 号
                        val calendar = Calendar.getInstance().apply {
                            TimeUtil.clearBelowHour(this)
                            add(Calendar.MONTH, intValue)
                        }
                        // Moving to another month selects its day 1, e.g. from 15 May to 1 April;
                        // settling on the same month keeps the chosen day.
                        if (calendar.monthsBetween(selectedCalendar) != 0) {
                            calendar.set(Calendar.DAY_OF_MONTH, 1)
                            selectedCalendar.time = calendar.time
                        }
                    } else {
                        // Week mode moves the selection by the offset in weeks and onto that
                        // week's Sunday; offset 0 still snaps to the Sunday.
                        selectedCalendar.time = Calendar.getInstance().apply {
                            time = selectedCalendar.time
                            add(Calendar.WEEK_OF_YEAR, intValue)
                            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                        }.time
                    }
                    selectedDayChanged()

                    // 更新当前选中的日期
                    refreshSelectedDayTitle()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 当选中了左边或者右边时，触发手动更新页面日期
                if (state == ViewPager2.SCROLL_STATE_IDLE && binding.viewPager.currentItem != 1) {
                    onPageScrollFinished()
                }
            }
        }

    private fun selectedDayChanged() {
        refreshSelectedRow()
        refreshWorkHistoryList()
        binding.back2Today.visibility = Calendar.getInstance().let {
            TimeUtil.clearBelowHour(it)
            if (TimeUtil.compare(selectedCalendar, it)) View.GONE else View.VISIBLE
        }
    }

    private fun onPageScrollFinished() {
        // 以当前页为中心重建分页数据，并回到中间页
        binding.viewPager.post {
            // The settled page's value becomes the centre: months from today when open, a new week
            // list around the updated selection when closed.
            val intValue = calendarPageAdapter.getItem(binding.viewPager.currentItem)
            binding.viewPager.adapter = null
            if (foldOpen) {
                calendarPageAdapter.setList(genMonthPageList(intValue))
            } else {
                calendarPageAdapter.setList(genWeekPageList())
            }
            binding.viewPager.adapter = calendarPageAdapter
            pageChangedCallback?.also { binding.viewPager.unregisterOnPageChangeCallback(it) }
            binding.viewPager.setCurrentItem(1, false)
            pageChangedCallback?.also { binding.viewPager.registerOnPageChangeCallback(it) }
        }
    }

    /**
     * Example: page -3 gives [-4, -3, -2], page 0 gives [-1, 0]. There is no page to the right of
     * the current month.
     */
    private fun genMonthPageList(page: Int): List<Int> {
        return arrayListOf<Int>().also {
            it.add(page - 1)
            it.add(page)
            // !!!禁止滑动到未来的日期
            if (page< 0) {
                it.add(page + 1)
            }
        }
    }

    private fun genWeekPageList(): List<Int> {
        val calendar = Calendar.getInstance().apply {
            time = selectedCalendar.time
        }
        // The selected week's Saturday. If it is not before the start of today, that week reaches
        // today, so no next-week page is offered.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        return if (calendar.timeInMillis >= TimeUtil.getTodayStartCalendar().timeInMillis) {
            arrayListOf(-1, 0)
        } else {
            arrayListOf(-1, 0, 1)
        }
    }

    /**
     * Starts on the Sunday on or before day 1 and keeps adding days until it has passed the next
     * month's first day and reached a Sunday. The list is therefore whole weeks, a multiple of 7.
     * isCurrentMonth is true for any cell not later than now, including padding days.
     */
    fun getMonthCalendarDayList(calendar: Calendar): List<DayOfMonthItem> {
        val result = arrayListOf<DayOfMonthItem>()
        val nextMonthCalendar = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }

        val currentCalendar = Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            TimeUtil.clearBelowHour(this)
            set(Calendar.DAY_OF_MONTH, 1)
            // 往前推到最近的一个周日
            while (get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                add(Calendar.DAY_OF_YEAR, -1)
            }
        }
        while (currentCalendar.timeInMillis < nextMonthCalendar.timeInMillis || currentCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            val diffDay = TimeUtil.compareDiffDay(
                currentCalendar,
                Calendar.getInstance().apply { TimeUtil.clearBelowHour(this) })
            val item = DayOfMonthItem(
                number = currentCalendar.get(Calendar.DAY_OF_MONTH),
                selected = currentCalendar.timeInMillis == selectedCalendar.timeInMillis,
                diffCurrentDay = diffDay,
                isCurrentMonth = currentCalendar.timeInMillis <= Calendar.getInstance().timeInMillis,
                timeMs = currentCalendar.timeInMillis,
            )
            result.add(item)
            currentCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // Fills hadBacklog for every cell through the cache.
        inflaterCalendarBacklogInfo(result)
        return result
    }

    /**
     * Seven days from the Sunday of selectedCalendar's week, shifted by diffWeeks.
     */
    fun getWeekCalendarDayList(diffWeeks: Int): List<DayOfMonthItem> {
        val result = arrayListOf<DayOfMonthItem>()
        val currentCalendar = Calendar.getInstance().apply {
            time = selectedCalendar.time
            add(Calendar.WEEK_OF_YEAR, diffWeeks)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        for (i in 0 until 7) {
            val diffDay = TimeUtil.compareDiffDay(
                currentCalendar,
                Calendar.getInstance().apply { TimeUtil.clearBelowHour(this) })
            val item = DayOfMonthItem(
                number = currentCalendar.get(Calendar.DAY_OF_MONTH),
                selected = currentCalendar.timeInMillis == selectedCalendar.timeInMillis,
                diffCurrentDay = diffDay,
                isCurrentMonth = currentCalendar.timeInMillis <= Calendar.getInstance().timeInMillis,
                timeMs = currentCalendar.timeInMillis,
            )
            result.add(item)
            currentCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        inflaterCalendarBacklogInfo(result)
        return result
    }

    private fun inflaterCalendarBacklogInfo(calendarData: List<DayOfMonthItem>) {
        // Loads the whole visible range with one query before the per-day lookups below hit the
        // cache.
        loadBacklog2CacheByRange(calendarData.map { it.timeMs })

        calendarData.forEach { it.hadBacklog = getBacklogByExecDate(Calendar.getInstance().apply {
            timeInMillis = it.timeMs
        }.time.parseDate2ConcatInt()).isNotEmpty() }
    }

    /**
     * 按时间范围加载执行历史并按日期缓存
     */
    private fun loadBacklog2CacheByRange(timeList: List<Long>) {
        // The loop only looks for the first day missing from the cache. On a miss it queries the
        // full min-to-max range once and clears the cache, dropping other pages' days. It then
        // refills the cache and gives record-free days empty lists before returning. If every day
        // is cached, nothing is loaded.
        val calendar = Calendar.getInstance()
        timeList.forEach {
            calendar.timeInMillis = it
            val execDate = calendar.time.parseDate2ConcatInt()
            if (date2WorkHistoryListMap.containsKey(execDate)) {
                return@forEach
            }
            // 加载数据库，并拆分到每一天
            val start = timeList.min()
            val end = timeList.max()
            val startDate = Calendar.getInstance().apply { timeInMillis = start }.time
            val endDate = Calendar.getInstance().apply { timeInMillis = end }.time
            val workHistoryList =
                workHistoryDao.getByCreateDateRange(startDate.parseDate2ConcatInt(), endDate.parseDate2ConcatInt())

            // 拆分workHistoryList到map中
            date2WorkHistoryListMap.clear()
            workHistoryList2WorkHistoryItemList(workHistoryList).forEach { workHistoryItem ->
                val createDate = workHistoryItem.createDate
                val list = date2WorkHistoryListMap[createDate] ?: (mutableListOf<WorkHistoryItem>().also {
                    date2WorkHistoryListMap[createDate] = it
                })
                list.add(workHistoryItem)
            }

            // 对于空的日期，put到date2WorkHistoryListMap中
            timeList.forEach {
                val date = Calendar.getInstance().apply {
                    timeInMillis = it
                }.time.parseDate2ConcatInt()
                date2WorkHistoryListMap.putIfAbsent(date, mutableListOf())
            }
            return
        }
    }

    private fun getBacklogByExecDate(date: Int): List<WorkHistoryItem> {
        // A hit returns the cached mutable list itself; a miss reads that one day and caches the
        // result, even an empty one.
        return date2WorkHistoryListMap[date] ?: (
                // 数据没加载，从数据库加载
                workHistoryDao.getByDate(date).let {
                    workHistoryList2WorkHistoryItemList(it).let { workHistoryItemList ->
                        mutableListOf<WorkHistoryItem>().also { workHistoryItemMutableList -> workHistoryItemMutableList.addAll(workHistoryItemList) }.also { result ->
                            date2WorkHistoryListMap[date] = result
                        }
                    }
                })
    }

    /**
     * 将WorkHistory组装为WorkHistoryItem
     */
    private fun workHistoryList2WorkHistoryItemList(workHistoryList: List<WorkHistory>): List<WorkHistoryItem> {
        // Two bulk queries cover every history in the list, and the join happens in memory.
        val backlogWorkHistoryList =
            backlogWorkHistoryDao.getByWorkHistoryIdList(workHistoryList.map { it.id })
        val backlogList = backlogDao.getListById(backlogWorkHistoryList.map { it.backlogId })

        return workHistoryList.map { workHistory2WorkHistoryItem(it, backlogWorkHistoryList, backlogList) }
    }

    /**
     * 根据 WorkHistory 构建 WorkHistoryItem
     */
    private fun workHistory2WorkHistoryItem(
        workHistory: WorkHistory,
        backlogWorkHistoryList: List<BacklogWorkHistory>,
        backlogList: List<Backlog>,
    ): WorkHistoryItem {
        val backlogWorkItemList = mutableListOf<WorkBacklogHistoryItem>()
        // The id map is rebuilt for each history.
        val backlogMap = hashMapOf<Long, Backlog>().also {
            backlogList.forEach { backlog -> it[backlog.id] = backlog }
        }
        var totalConsumeTimeMillis = 0L
        // Links are summed through duration, read as milliseconds for the item's total, while each
        // row shows durationMinutes. A link whose backlog is missing gets the fallback title.
        backlogWorkHistoryList.filter { it.workHistoryId == workHistory.id }.forEach {
            val consumeTime = it.duration
            val backlog = backlogMap[it.backlogId]

            totalConsumeTimeMillis += consumeTime
            backlogWorkItemList.add(
                WorkBacklogHistoryItem(
                    id = it.id,
                    title = backlog?.title ?: "未关联任务",
                    duration = it.durationMinutes,
                )
            )
        }
        if (backlogWorkItemList.isEmpty()) {
            // With no links, a single placeholder row with id -1 takes the span end minus start,
            // e.g. 5,400,000 ms becomes 90 minutes.
            totalConsumeTimeMillis = workHistory.endTime - workHistory.startTime
            val totalConsumeTimeMinutes = (totalConsumeTimeMillis / 1000 / 60).toInt()
            backlogWorkItemList.add(
                WorkBacklogHistoryItem(
                    id = -1L,
                    title = "未关联任务",
                    duration = totalConsumeTimeMinutes,
                )
            )
        }
        return WorkHistoryItem(
            createDate = workHistory.createDate,
            workBacklogList = backlogWorkItemList,
            startTime = workHistory.startTime,
            endTime = workHistory.endTime,
            duration = totalConsumeTimeMillis,
            workHistoryId = workHistory.id,
        )
    }

    fun refreshSelectedDayTitle() {
        // The total always comes from the database for the selected day's start-to-end range,
        // bypassing the cache.
        binding.selectedDate.text = TimeUtil.compressDateWithToday(selectedCalendar)
        val toadyStartTime = TimeUtil.getToadyStartTime(selectedCalendar)
        val toadyEndTime = TimeUtil.getToadyEndTime(selectedCalendar)
        val totalTimeMills =
            backlogWorkHistoryDao.getByTimeRange(toadyStartTime, toadyEndTime).sumOf {
                it.duration
            }
        // The summed durations are milliseconds: 5,400,000 becomes 90 minutes.
        val totalMinutes = totalTimeMills / 1000 / 60
        binding.totalTime.text = TimeUtil.formatMinutes2HM(totalMinutes.toInt())
    }

    /**
     * 更新当前选中日期所处的行号
     */
    fun refreshSelectedRow() {
        // Finds the selected day in the padded month grid and divides its index by 7. If it is not
        // found, -1 is clamped to 0, giving row 0.
        CalendarUtil.getCurrentMonthDayAndPadding(selectedCalendar , null ,null , selectedCalendar).let {
            selectedRow = it.indexOfFirst { dayOfMonthItem ->
                dayOfMonthItem.timeMs == selectedCalendar.timeInMillis
            }.coerceAtLeast(0) / 7

        }
    }
}
