/*
 * Shows a backlog list for one selected day under a swipeable calendar that switches between a
 * month grid and a single week row as the app bar collapses and expands. The ViewPager2 always
 * holds three pages whose items are offsets: months from the current month in month mode, or weeks
 * from selectedCalendar in week mode. After each swipe the list is rebuilt around the new centre
 * and the pager jumps back to page 1 with its callback unregistered, so the jump is not taken as a
 * new selection. Day cells and the list both read from date2BacklogListMap, a per-day cache of
 * unfiltered backlogs that group, status and delete events clear or refresh. Selection changes are
 * mirrored into the activity-wide MainViewModel and announced through EventCenter.
 */
package com.norveza.lazycat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.BacklogAdapter
import com.norveza.lazycat.adapter.BaseBindingAdapter
import com.norveza.lazycat.adapter.CalendarAdapter
import com.norveza.lazycat.adapter.DayOfWeekAdapter
import com.norveza.lazycat.bean.DayOfMonthItem
import com.norveza.lazycat.bean.Persistence
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.FragCalendarBacklogBinding
import com.norveza.lazycat.databinding.ItemCalendarBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.ui.dialog.BacklogDetailDialog
import com.norveza.lazycat.ui.dialog.BacklogGroupDialog
import com.norveza.lazycat.util.CalendarUtil
import com.norveza.lazycat.util.FileManager
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.vm.MainViewModel
import com.norveza.lazycat.widget.LinearItemDecoration
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days

class CalendarBacklogFragment : BaseFragment<FragCalendarBacklogBinding>() {

    /**
     * Row of the selected day within its padded month grid, where 0 is the first row;
     * setupCalendarTranslation uses it to slide that row into view while the bar collapses.
     */
    var selectedRow: Int = 0

    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }

    private val backlogGroupDao: BacklogGroupDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogGroupDao()
    }

    private val backlogWorkHistoryDao: BacklogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao()
    }

    val backlogAdapter by lazy {
        BacklogAdapter(backlogDao, true)
    }

    private var pageChangedCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Starts from the saved group, and is re-read from FileManager whenever
     * backlogGroupChangeEvent arrives.
     */
    var curGroup: BacklogGroup = FileManager.lastBacklogGroup
    /**
     * Mutated in place through its time rather than replaced, because the page adapters and
     * callbacks read this one instance.
     */
    val selectedCalendar = Calendar.getInstance()

    private val calendarPageAdapter: BaseBindingAdapter<Int, ItemCalendarBinding> by lazy {
        genPageAdapter()
    }

    /**
     * Per-day cache keyed by the integer TimeUtil.parseDate2ConcatInt gives for a date. Lists hold
     * every group and status, and an empty list means the day was queried and has nothing, so it
     * is not queried again.
     */
    val date2BacklogListMap = HashMap<Int, List<Backlog>>()

    val vm: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDayOfWeek()
        initDayOfMonth()
        initBacklogList()
        refreshSelectedDayTitle()
        refreshSelectedRow()

        // 打开点击切换列表按钮
        binding.backlogGroup.setOnClickListener {
            showBacklogGroupDialog()
        }

        // Fold threshold in pixels: once the bar has scrolled 200dp or more, the calendar switches
        // to week mode, and below that it switches back to month mode.
        val foldDistance = SizeUtils.dp2px(200f)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, _ ->
            val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as AppBarLayout.Behavior
            val offset = behavior.topAndBottomOffset
            setupCalendarTranslation()
            if (abs(offset) >= foldDistance) {
                onCalendarFoldClose()
            } else {
                onCalendarFoldOpen()
            }
        })

        initBindEvent()

        // Posted so the collapse runs after the bar is laid out; the offset listener then picks
        // the fold state, and the list is filled for the initial selection.
        binding.appBar.post {
            binding.appBar.setExpanded(false, false)
            refreshBacklogList()
        }

    }

    /**
     * True while the pager shows month grids, false while it shows week rows; page binding, page
     * selection and translation all branch on it.
     */
    var foldOpen = true

    private fun initBindEvent() {

        // 切换了任务分组
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogGroupChangeEvent.collect {
                // The cache is cleared because day markers depend on the group, and rebinding the
                // pages rebuilds them from fresh queries.
                curGroup = FileManager.lastBacklogGroup
                date2BacklogListMap.clear()
                binding.viewPager.adapter?.notifyDataSetChanged()
                refreshBacklogList()
            }
        }

        // 对某条任务更新了
        viewLifecycleOwner.lifecycleScope.launch {
            // The page markers and the visible list are both rebuilt from the database.
            EventCenter.backlogUpdateEvent.collect(Date2BacklogListCollector(this@CalendarBacklogFragment))
        }

        // 点击切换是否显示描述
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogShowDescriptionEvent.collect(ShowDescriptionCollector(this@CalendarBacklogFragment))
        }

        // 点击切换是否显示已完成任务
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.backlogShowCompleteEvent.collect(ShowCompleteBacklogCollector(this@CalendarBacklogFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.calendarBacklogBack2Today.collect {
                // Reset to now; in either mode the offsets -1, 0 and 1 then centre on the current
                // month or the current week.
                selectedCalendar.time = Calendar.getInstance().time
                binding.viewPager.adapter = null
                binding.viewPager.setCurrentItem(0, false)
                calendarPageAdapter.setList(arrayListOf(-1, 0, 1))
                binding.viewPager.adapter = calendarPageAdapter
                // The callback is detached around the jump to page 1, so selectedDayChanged below
                // is the only selection update.
                pageChangedCallback?.let {
                    binding.viewPager.unregisterOnPageChangeCallback(it)
                }
                binding.viewPager.setCurrentItem(1, false)
                pageChangedCallback?.let {
                    binding.viewPager.registerOnPageChangeCallback(it)
                }
                selectedDayChanged()
                refreshSelectedDayTitle()
                refreshSelectedRow()
            }
        }

    }

    /**
     * Positions the pager against the app bar offset, which is 0 when expanded and negative as it
     * collapses.
     */
    private fun setupCalendarTranslation() {
        val foldDistance = SizeUtils.dp2px(200f)
        // Height in pixels of the rows above the selected one, with each row 40dp.
        val distanceH = selectedRow * SizeUtils.dp2px(40f)
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior
        val offset = behavior.topAndBottomOffset
        if (!foldOpen) {
            binding.viewPager.translationY = foldDistance.toFloat()
        } else {
            // Example: selectedRow 3 gives 120dp; at offset -100dp the percent is -0.5, so
            // translationY is -60 + 100 = 40dp, which keeps the pager down by the collapsed amount
            // minus half the rows above the selection.
            val percent = offset / foldDistance.toFloat()
            binding.viewPager.translationY = distanceH * percent - offset
        }
    }

    /**
     * Re-centres the month pages on the selected month, since week mode left the items as week
     * offsets.
     */
    private fun onCalendarFoldOpen() {
        if (foldOpen) return
        foldOpen = true
        binding.viewPager.adapter = null
        val cur = Calendar.getInstance()
        // Calendar.MONTH is zero-based; selecting index 2 of next year while now is index 10 gives
        // 12 + 2 - 10 = 4, so the pages become [3, 4, 5].
        val month = (selectedCalendar[Calendar.YEAR] - cur[Calendar.YEAR]) * 12
        val diffIndex = month + selectedCalendar[Calendar.MONTH] - cur[Calendar.MONTH]
        calendarPageAdapter.setList(arrayListOf(diffIndex - 1, diffIndex, diffIndex + 1))
        binding.viewPager.adapter = calendarPageAdapter
        pageChangedCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback?.let {
            binding.viewPager.registerOnPageChangeCallback(it)
        }
        setupCalendarTranslation()
    }

    /**
     * The guard makes repeated offset callbacks past the threshold rebuild the pages only once.
     */
    private fun onCalendarFoldClose() {
        if (!foldOpen) return
        foldOpen = false
        reAdapterViewPager()
        setupCalendarTranslation()
    }

    /**
     * Week offsets are relative to selectedCalendar, so the three week pages are always -1, 0 and
     * 1 around the current selection.
     */
    private fun reAdapterViewPager() {
        binding.viewPager.adapter = null
        calendarPageAdapter.setList(arrayListOf(-1, 0, 1))
        binding.viewPager.adapter = calendarPageAdapter
        pageChangedCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback?.let {
            binding.viewPager.registerOnPageChangeCallback(it)
        }
    }


    /**
     * The dialog returns a group id. The same id does nothing, and an id that is neither a
     * built-in group nor found in the DAO is ignored. Otherwise the group is saved and the change
     * event is emitted, and the collector in initBindEvent reloads curGroup from the save.
     */
    private fun showBacklogGroupDialog() {
        BacklogGroupDialog.getInstance(curGroup.id) {
            if (curGroup.id != it) {
                val backlogGroup = if (it == BacklogGroup.allGroup.id) {
                    BacklogGroup.allGroup
                } else if (it == BacklogGroup.defaultGroup.id) {
                    BacklogGroup.defaultGroup
                } else {
                    backlogGroupDao.getById(it) ?: return@getInstance
                }
                FileManager.saveLastBacklog(backlogGroup)
                lifecycleScope.launch {
                    EventCenter.backlogGroupChangeEvent.emit(Unit)
                }
            }
        }.show(childFragmentManager, "backlogGroupDialog")
    }


    private fun initDayOfWeek() {
        val adapter = DayOfWeekAdapter()
        // Sunday-first labels, matching the Sunday anchor used for week pages.
        val data = arrayListOf("日", "一", "二", "三", "四", "五", "六")
        adapter.setList(data)
        binding.weekList.adapter = adapter
    }

    private fun initBacklogList() {
        val offset = SizeUtils.dp2px(12f)
        binding.list.addItemDecoration(LinearItemDecoration(0, SizeUtils.dp2px(10f), offset))
        binding.list.adapter = backlogAdapter
        backlogAdapter.setEmptyView(R.layout.view_empty_backlog)
        backlogAdapter.setStartWorkListener {
            lifecycleScope.launch {
                emitBacklogTabSwitch(it)
            }
        }
        backlogAdapter.setOnItemClickListener { _, _, position ->
            val backlog = backlogAdapter.getItem(position) as Backlog
            BacklogDetailDialog.getInstance(backlog.id)
                .show(childFragmentManager, "backlogDetail")
        }

        // On delete the whole cache is dropped so the day markers stop counting the removed
        // backlog; an update event is sent in every case.
        backlogAdapter.setBacklogStatusChangedListener { backlog, isDelete ->
            if (isDelete) {
                date2BacklogListMap.clear()
                binding.viewPager.adapter?.notifyDataSetChanged()
            }
            lifecycleScope.launch {
                EventCenter.backlogUpdateEvent.emit(backlog.id)
            }
        }
    }

    /**
     * Reads the list for selectedCalendar through the cache, with the current group and the
     * persisted show-complete flag applied.
     */
    fun refreshBacklogList() {
        binding.backlogGroup.text = curGroup.name
        val date = selectedCalendar.time
        val formatId = TimeUtil.parseDate2ConcatInt(date)
        val backlogList =
            getBacklogByExecDate(formatId, Persistence.showCompleteBacklog,curGroup.id)
        backlogAdapter.setList(backlogList)
    }


    fun refreshSelectedDayTitle() {
        binding.selectedDate.text = TimeUtil.compressDateWithToday(selectedCalendar)
    }

    /**
     * Must run before anything reads pageChangedCallback, because this is where the callback is
     * created and registered.
     */
    fun initDayOfMonth() {
        calendarPageAdapter.setList(arrayListOf(-1, 0, 1))
        pageChangedCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        binding.viewPager.adapter = calendarPageAdapter
        binding.viewPager.setCurrentItem(1, false)
        pageChangedCallback = genPageChangedCallback(calendarPageAdapter)
        binding.viewPager.registerOnPageChangeCallback(pageChangedCallback!!)
    }

    private fun genPageChangedCallback(calendarPageAdapter: BaseBindingAdapter<Int, *>): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Deferred to the pager's message queue, so the selection is computed after the
                // current callback returns.
                binding.viewPager.post(Runnable {
                    val item = calendarPageAdapter.getItem(position)
                    val offset = item.toInt()
                    // Month mode moves the selection to day 1 of the shown month only when it lies
                    // in another month, so a swipe back to the selected month keeps the chosen
                    // day. Week mode adds the offset in weeks and snaps to that week's Sunday.
                    if (foldOpen) {
                        val diff = Calendar.getInstance().apply {
                            add(Calendar.MONTH, offset)
                        }
                        val monthDis = TimeUtil.monthsBetween(diff, selectedCalendar)
                        if (monthDis != 0) {
                            diff.set(Calendar.DAY_OF_MONTH, 1)
                            selectedCalendar.time = diff.time
                        }
                    } else {
                        val current = Calendar.getInstance().apply {
                            time = selectedCalendar.time
                            add(Calendar.WEEK_OF_YEAR, offset)
                            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                        }
                        selectedCalendar.time = current.time
                    }
                    selectedDayChanged()
                    refreshSelectedDayTitle()
                })
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Only a settled swipe onto an edge page needs re-centring; settling on page 1
                // leaves the list as it is.
                if (state == ViewPager2.SCROLL_STATE_IDLE && binding.viewPager.currentItem != 1) {
                    onPageScrollFinished()
                }
            }
        }
    }

    /**
     * Example in month mode: with [-1, 0, 1], settling on page 2 gives item 1, so the list becomes
     * [0, 1, 2] and the pager jumps to page 1. Week mode always goes back to [-1, 0, 1], because
     * selectedCalendar has already moved.
     */
    private fun onPageScrollFinished() {
        binding.viewPager.post {
            val pos = calendarPageAdapter.getItem(binding.viewPager.currentItem)
            val diffIndex = pos.toInt()
            binding.viewPager.adapter = null
            if (foldOpen) {
                calendarPageAdapter.setList(arrayListOf(diffIndex - 1, diffIndex, diffIndex + 1))
            } else {
                calendarPageAdapter.setList(arrayListOf(-1, 0, 1))
            }
            binding.viewPager.adapter = calendarPageAdapter
            pageChangedCallback?.let {
                binding.viewPager.unregisterOnPageChangeCallback(it)
            }
            binding.viewPager.setCurrentItem(1, false)
            pageChangedCallback?.let {
                binding.viewPager.registerOnPageChangeCallback(it)
            }
        }
    }

    /**
     * Copies the selection into the shared view model, recomputes the highlighted row, reloads the
     * list, then reports whether today is selected.
     */
    private fun selectedDayChanged() {
        vm.currentSelectedCalendar.time = selectedCalendar.time
        refreshSelectedRow()
        refreshBacklogList()
        lifecycleScope.launch {
            // Joda counts whole days between the two instants, and a count of 0 is reported as
            // today being selected.
            val allDiffDay = Days.daysBetween(DateTime(Calendar.getInstance()), DateTime(selectedCalendar))
            val todayIsSelect = allDiffDay.days == 0
            EventCenter.calendarBacklogDateChangedEvent.emit(todayIsSelect)
        }
    }


    /**
     * Each page builds its own CalendarAdapter. Month mode fills a padded month grid for the month
     * at the item's offset from now, and week mode fills the week at that offset from
     * selectedCalendar.
     */
    private fun genPageAdapter(): BaseBindingAdapter<Int, ItemCalendarBinding> {
        val layoutId = R.layout.item_calendar
        return object : BaseBindingAdapter<Int, ItemCalendarBinding>(layoutId) {
            override fun bindingConvert(position: Int, binding: ItemCalendarBinding, item: Int) {
                val diffIndex = item
                val todayCalendar = Calendar.getInstance().apply {
                    add(Calendar.MONTH, diffIndex)
                }
                val adapter = CalendarAdapter(false)
                adapter.callback = CalendarPageChangeHandler(this@CalendarBacklogFragment, adapter, todayCalendar)
                if (this@CalendarBacklogFragment.foldOpen) {
                    val list = getMonthCalendarDayList(todayCalendar)
                    adapter.setList(list)
                } else {
                    val weekCalendarDayList = getWeekCalendarDayList(diffIndex)
                    adapter.setList(weekCalendarDayList)
                }
                binding.dayList.adapter = adapter
            }
        }
    }

    /**
     * Example: if the selected day is at index 17 of the padded grid, the row is 2. A missing day
     * gives index -1, which is clamped to row 0.
     */
    fun refreshSelectedRow() {
        val list =
            CalendarUtil.getCurrentMonthDayAndPadding(selectedCalendar, null, null, selectedCalendar)
        val index =
            list.indexOfFirst { it.timeMs == selectedCalendar.timeInMillis }
        selectedRow = Math.max(0, index) / 7
    }

    fun getWeekCalendarDayList(diffWeeks: Int): List<DayOfMonthItem> {
        val weekCalendarData = CalendarUtil.getWeekCalendarData(selectedCalendar, diffWeeks)
        inflaterCalendarBacklogInfo(weekCalendarData)
        return weekCalendarData
    }

    /**
     * Sets two markers on each cell: hadBacklog if any backlog remains after the group and
     * show-complete filters, and hadTimeoutBacklog for running backlogs in the past. Days after
     * today keep whatever timeout flag they already had.
     */
    private fun inflaterCalendarBacklogInfo(calendarData: List<DayOfMonthItem>) {

        val today = Calendar.getInstance().time
        val todayDate = TimeUtil.parseDate2ConcatInt(today)
        val showComplete = Persistence.showCompleteBacklog
        val timeList = calendarData.map { it.timeMs }

        // Fills the cache for the whole visible range in one query before the per-day lookups
        // below.
        loadBacklog2CacheByRange(timeList)

        for (item in calendarData) {
            val cal = Calendar.getInstance().apply {
                timeInMillis = item.timeMs
            }
            val curDate = TimeUtil.parseDate2ConcatInt(cal.time)
            val backlogList = getBacklogByExecDate(curDate, showComplete,curGroup.id)
            item.hadBacklog = backlogList.isNotEmpty()

            fun setTimeoutFlag(has: Boolean) {
                item.hadTimeoutBacklog = has
            }
            // Date keys are compared as integers. Every running backlog on an earlier day counts
            // as timed out.
            if (curDate < todayDate) {
                val runBacklog = backlogList.firstOrNull {
                    it.status == BacklogStatus.RUNNING
                }
                setTimeoutFlag(runBacklog != null)
            } else if (curDate == todayDate) {
                val nowMs = today.time
                val todayMs = cal.timeInMillis
                // Seconds since the cell's timeMs. Example: if that is midnight and now is 09:30,
                // this is 34200, so a running backlog with startTime 32400 is flagged and one at
                // 36000 is not.
                val todayConsumeSeconds = (nowMs - todayMs) / 1000
                val runBacklog = backlogList.firstOrNull {
                    it.startTime in 0L..todayConsumeSeconds && it.status == BacklogStatus.RUNNING
                }
                setTimeoutFlag(runBacklog != null)
            }
        }

    }

    /**
     * Stops at the first day missing from the cache. It then queries the entire range once,
     * rebuilds the map from scratch, and returns, so later days are never checked on their own.
     */
    private fun loadBacklog2CacheByRange(timeList: List<Long>) {
        val queryCal = Calendar.getInstance()
        timeList.forEach {
            queryCal.timeInMillis = it
            val cacheKey= TimeUtil.parseDate2ConcatInt(queryCal.time)
            if (cacheKey in date2BacklogListMap.keys) return@forEach

            // The range runs from the earliest to the latest visible day, whatever order timeList
            // has.
            val startMs = timeList.minOf { it }
            val endMs = timeList.maxOf { it }
            val startCal = Calendar.getInstance().apply {
                timeInMillis = startMs
            }
            val endCal = Calendar.getInstance().apply {
                timeInMillis = endMs
            }
            val startDate = TimeUtil.parseDate2ConcatInt(startCal.time)
            val endDate = TimeUtil.parseDate2ConcatInt(endCal.time)

            var backlogList = backlogDao.getByExecDateRange(startDate, endDate)
            // Dropping the previous contents keeps the cache to this range, so lists for days
            // outside it are reloaded on their next lookup.
            date2BacklogListMap.clear()
            backlogList.forEach {
                val startCg = TimeUtil.parseFromConcatDate(it.startDate)?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }
                } ?: return@forEach
                // without an end date the backlog only covers its start day
                val endCg = TimeUtil.parseFromConcatDate(it.endDate)?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }
                } ?: startCg

                val cg = Calendar.getInstance().apply {
                    time = startCg.time
                }
                // Adds the same Backlog instance to every day from start to end inclusive, so a
                // change made through one day's entry shows on all of them.
                while (cg.timeInMillis <= endCg.timeInMillis) {
                    date2BacklogListMap.getOrPut(TimeUtil.parseDate2ConcatInt(cg.time)) {
                        mutableListOf<Backlog>() as List<Backlog>
                    }.let { cache ->
                        (cache as MutableList<Backlog>).add(it)
                    }
                    cg.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            // Visible days with no backlog get an empty list, which marks them as loaded.
            timeList.forEach {
                queryCal.timeInMillis = it
                val cacheKey= TimeUtil.parseDate2ConcatInt(queryCal.time)
                date2BacklogListMap.putIfAbsent(cacheKey, arrayListOf())
            }
            // Work time is recomputed for everything cached, and repeated instances of a multi-day
            // backlog are the same object.
            inflaterBacklogWorkConsume(date2BacklogListMap.values.flatten())
            return
        }
    }


    fun getMonthCalendarDayList(calendar: Calendar): List<DayOfMonthItem> {
        val list =
            CalendarUtil.getCurrentMonthDayAndPadding(selectedCalendar, null, null, calendar)
        inflaterCalendarBacklogInfo(list)
        return list
    }

    /**
     * Returns the backlogs for one date key, loading from the DAO on a cache miss and then
     * filtering by group and, unless completed ones are shown, to RUNNING only.
     */
    private fun getBacklogByExecDate(
        date: Int,
        showComplete: Boolean,
        backlogGroupId: Long,
    ): List<Backlog> {
        // Recorded before getOrPut, because after that call the key is always present.
        var justLoad=!date2BacklogListMap.containsKey(date)
        val cachedList = date2BacklogListMap.getOrPut(date) {
            // Copied into an ArrayList so the range loader can later cast the cached list to
            // MutableList and append to it.
            ArrayList(backlogDao.getByExecDate(date))
        }
        var backlogList = if (backlogGroupId == BacklogGroup.allGroup.id) {
            cachedList
        } else {
            cachedList.filter { it.groupId == backlogGroupId }
        }
        // Only fresh loads get their work time summed; cached entries already had it applied when
        // they were stored.
        if (justLoad) {
            inflaterBacklogWorkConsume(cachedList)
        }
        if (!showComplete) {
            backlogList = backlogList.filter { it.status == BacklogStatus.RUNNING }
        }
        return backlogList
    }

    /**
     * Sets consumeTime on each backlog to the sum of durationMinutes over its work history rows.
     * The reset to 0 first keeps repeated calls from adding the same history twice.
     */
    private fun inflaterBacklogWorkConsume(backlogList: List<Backlog>) {
        val currentBacklogFounds = mutableMapOf<Long, Backlog>()
        backlogList.forEach {
            it.consumeTime = 0
            currentBacklogFounds[it.id] = it
        }
        // History rows whose backlogId is not in the list are skipped.
        backlogWorkHistoryDao.getByBacklogIds(backlogList.map { it.id }).forEach {
            currentBacklogFounds[it.backlogId]?.let { data ->
                data.consumeTime += it.durationMinutes
            }
        }
    }

}
