/*
 * Shows the user's work statistics for a chosen day, rolling week or month. All of it is read from
 * the app database through DAOs that the UI methods call directly. refreshViewData is the hub:
 * onResume, every date pick and every mode change end there. It redraws the all-time totals and
 * the range cards, then asks whether the range holds any work records, and only then rebuilds the
 * ranking list, bar chart and month heat grid. selectedCalendar is the shared anchor from which
 * every mode derives its range, and changeDateRange resets it to today. lastCheckId lets a refused
 * month switch fall back to the previous mode.
 */
package com.norveza.lazycat.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.ThermodynamicAdapter
import com.norveza.lazycat.adapter.WorkTimeAdapter
import com.norveza.lazycat.bean.ThermodynamicItem
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.bean.entity.BacklogStatusHistory
import com.norveza.lazycat.bean.entity.BacklogWorkHistory
import com.norveza.lazycat.databinding.FragStatBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.EventCenter
import com.norveza.lazycat.model.UserInstance
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogStatusHistoryDao
import com.norveza.lazycat.model.dao.BacklogWorkHistoryDao
import com.norveza.lazycat.model.dao.WorkHistoryDao
import com.norveza.lazycat.ui.activity.LoginActivity
import com.norveza.lazycat.ui.activity.VipActivity
import com.norveza.lazycat.ui.dialog.SelectDateDialog
import com.norveza.lazycat.ui.dialog.SelectMonthDialog
import com.norveza.lazycat.util.TestCase
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.BasicBarBean
import com.norveza.lazycat.widget.BasicBarYValue
import com.zhihu.matisse.internal.ui.widget.MediaGridInset
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Months

class StatFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches the views must run after it, which
     * onViewCreated and onResume do.
     */
    private lateinit var binding: FragStatBinding

    /**
     * The four DAOs are resolved on first use through requireContext(), so the first access must
     * happen while the fragment is attached, otherwise it throws.
     */
    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }

    private val backlogStatusDao: BacklogStatusHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogStatusHistoryDao()
    }

    private val workHistoryDao: WorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).workHistoryDao()
    }

    private val backlogWorkHistoryDao: BacklogWorkHistoryDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogWorkHistoryDao()
    }

    // 选择的日期
    private val selectedCalendar = Calendar.getInstance().apply {
        // Later code treats selectedCalendar.timeInMillis as the start of a 24-hour window, so the
        // value is normalized here and again after every day or week pick.
        TimeUtil.clearBelowHour(this)
    }

    /**
     * Holds the mode last accepted by the radio group; changeDateRange re-checks it when the month
     * view is refused.
     */
    private var lastCheckId = R.id.day

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragStatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Lives as long as the fragment, not the view, so its items survive view recreation;
     * changeDateRange only fills it when itemCount is 0.
     */
    private val thermodynamicAdapter = ThermodynamicAdapter()

    /**
     * Builds one cell per day of the selected month, each carrying the worked minutes and a past,
     * today or future state.
     */
    private fun refreshThermodynamicData() {
        val items = mutableListOf<ThermodynamicItem?>()
        val calculate = Calendar.getInstance().apply {
            timeInMillis = selectedCalendar.timeInMillis
        }
        val preYear = calculate.get(Calendar.YEAR)
        val preMonth = calculate.get(Calendar.MONTH)
        calculate.set(Calendar.DAY_OF_MONTH, 1)
        // Read once before the loop, so every cell is compared against the same "today".
        val todayStartTime = TimeUtil.getToadyStartTime()

        // Every record in the month is fetched once and bucketed by the date of its startTime. A
        // session that crosses midnight therefore counts entirely toward the day it started.
        val monthRange = TimeUtil.getMonthCalendar(calculate)
        val workHistory = backlogWorkHistoryDao.getByTimeRange(
            monthRange.first.timeInMillis,
            TimeUtil.getToadyEndTime(monthRange.second)
        )
        val historyWorkMap = mutableMapOf<Int, MutableList<BacklogWorkHistory>>()
        for (item in workHistory) {
            val calendarTime =
                TimeUtil.initCalendar(item.startTime).time
            val dateKey = TimeUtil.parseDate2ConcatInt(calendarTime)
            historyWorkMap.getOrPut(dateKey) { mutableListOf() }
                .add(item)
        }

        // The loop starts on day 1 and steps a day at a time. It stops when the month passes
        // preMonth or the year changes, so December ends cleanly when the step lands in January.
        while (calculate.get(Calendar.YEAR) == preYear &&
            calculate.get(Calendar.MONTH) <= preMonth
        ) {
            if (calculate.get(Calendar.MONTH) != preMonth) {
                items.add(null)
            } else {
                val day = calculate.get(Calendar.DAY_OF_MONTH)
                val preStartTime = calculate.timeInMillis
                val preEndTime = preStartTime + DateUtils.DAY_IN_MILLIS

                val daliyHistory =
                    historyWorkMap[TimeUtil.parseDate2ConcatInt(calculate.time)]
                        ?: listOf()
                // Milliseconds to whole minutes with integer division, e.g. records of 90000 and
                // 60000 ms give 150000 / 1000 / 60 = 2.
                val duration = daliyHistory.sumOf { it.duration } / 1000 / 60
                // The state is -1 for days starting before today's start. It is 0 for the day
                // whose start is not before it yet has today's start inside its 24 hours, and 1
                // for later days. If today is the 10th, days 1–9 get -1, day 10 gets 0 and days 11
                // onward get 1.
                val state = when {
                    preStartTime < todayStartTime -> -1
                    preStartTime <= todayStartTime && todayStartTime <= preEndTime -> 0
                    else -> 1
                }

                items.add(ThermodynamicItem(day, duration.toInt(), state))
            }
            calculate.add(Calendar.DAY_OF_YEAR, 1)
        }
        thermodynamicAdapter.setList(items)
    }

    private fun initThermodynamic() {
        // Adds insets for a 7-column grid with 5 dp gaps, including the outer edges.
        val calculateSpace = SizeUtils.dp2px(5f)
        binding.thermodynamicList.addItemDecoration(
            MediaGridInset(
                7,
                calculateSpace,
                true
            )
        )
        binding.thermodynamicList.adapter = thermodynamicAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initThermodynamic()

        // Avatar taps only insert test work data when UserInstance reports private beta; otherwise
        // the tap does nothing.
        binding.avatar.setOnClickListener {
            if (UserInstance.isPrivateBeta()) {
                TestCase.addTodayTestWorkData()
                TestCase.addYesterdayTestWorkData()
                TestCase.addFirstDayTestWorkData()
                TestCase.addPreviewMonthTestWorkData()
            }
        }

        // 日期模式选择事件
        binding.dateType.setOnCheckedChangeListener { group, checkedId ->
            changeDateRange(checkedId)
            // Read back after changeDateRange, so a rejected month switch keeps the reverted id.
            lastCheckId = binding.dateType.checkedRadioButtonId
        }
        // The title opens the picker that matches the current mode; each picker's callback updates
        // selectedCalendar and then refreshes everything.
        binding.dateTitle.setOnClickListener {
            val checkedRadioButtonId = binding.dateType.checkedRadioButtonId
            when (checkedRadioButtonId) {
                R.id.day -> changeTimeByDay()
                R.id.week -> changeTimeByWeek()
                R.id.month -> changeTimeByMonth()
            }
        }

        // A logged-in user's nickname is inert; only the "log in" prompt leads to LoginActivity.
        binding.nickname.setOnClickListener {
            if (UserInstance.isLogin()) {
                return@setOnClickListener
            }
            startActivity(Intent(context, LoginActivity::class.java))
        }

        initUserInfo()

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            EventCenter.userInfoRefreshEvent.collect {
                initUserInfo()
            }
        }
    }

    /**
     * Fills the header from UserInstance: either nickname, days since registration and avatar, or
     * a login prompt with the default avatar.
     */
    private fun initUserInfo() {
        val userInfo = UserInstance.getUserInfo()
        if (userInfo != null) {
            // Removes the arrow that the logged-out branch adds, since the same TextView switches
            // between both states.
            binding.nickname.setCompoundDrawables(null, null, null, null)
            binding.nickname.text = userInfo.nickname

            val registerCalendar = Calendar.getInstance().apply {
                timeInMillis = userInfo.createTime
            }
            val now = Calendar.getInstance()
            val days = TimeUtil.compareDiffDay(now, registerCalendar)
            val showDays = SpannableStringBuilder().run {
                append("已加入懒猫清单 ")
                // Only the day count gets the dark color; the words around it keep the TextView's
                // own color.
                append(days.toString(), ForegroundColorSpan(Color.parseColor("#1A1A1A")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" 天")
            }
            binding.useAge.text = showDays
            Glide.with(this)
                .load(userInfo.avatar)
                .into(binding.avatar)
            binding.useAge.visibility = View.VISIBLE
        } else {
            binding.nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_arrow_small2, 0)
            binding.nickname.text = "登录避免数据丢失"
            binding.useAge.text = ""
            binding.avatar.setImageResource(R.drawable.default_avatar)
            binding.useAge.visibility = View.GONE
        }
    }

    private fun changeTimeByDay() {
        // The dialog returns the chosen time in milliseconds, which is normalized before being
        // compared with now to pick the title.
        SelectDateDialog.getByDayType(selectedCalendar.timeInMillis) {
            selectedCalendar.timeInMillis = it
            TimeUtil.clearBelowHour(selectedCalendar)
            val compare = TimeUtil.compareYearMonthDay(selectedCalendar, Calendar.getInstance())
            binding.dateTitle.text = if (compare == 0) {
                "今日数据"
            } else {
                SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(it)
            }
            refreshViewData()
        }.show(childFragmentManager, "dateDialog")
    }

    private fun changeTimeByWeek() {
        // The week range comes back as start and end. Only end is stored, because every week
        // computation rebuilds the range with TimeUtil.getLast7DayCalendar(selectedCalendar).
        SelectDateDialog.getByRangeType(selectedCalendar.timeInMillis) { start, end ->
            val inFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
            binding.dateTitle.text = String.format(
                Locale.getDefault(),
                "%s-%s",
                inFormat.format(start),
                inFormat.format(end)
            )
            selectedCalendar.timeInMillis = end
            TimeUtil.clearBelowHour(selectedCalendar)
            refreshViewData()
        }.show(childFragmentManager, "dateDialog")
    }

    private fun changeTimeByMonth() {
        val year = selectedCalendar.get(Calendar.YEAR)
        val month = selectedCalendar.get(Calendar.MONTH)
        // The dialog gets Calendar's 0-based month, but its callback month is treated as 1-based.
        // Picking March prints "3月" and stores Calendar.MONTH = 2.
        SelectMonthDialog.getInstance(year, month) { year, month ->
            val curYear = Calendar.getInstance().get(Calendar.YEAR)
            if (curYear == year) {
                binding.dateTitle.text = String.format(Locale.getDefault(), "%d月", month)
            } else {
                binding.dateTitle.text = String.format(Locale.getDefault(), "%d年%d月", year, month)
            }
            // The day goes to the 1st first, so that a 31st does not roll into the next month.
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1)
            selectedCalendar.set(Calendar.YEAR, year)
            selectedCalendar.set(Calendar.MONTH, month - 1)
            refreshViewData()
        }.show(childFragmentManager, "monthSelectedDialog")
    }

    /**
     * Every mode change restarts from today and hides the heat grid, which only the month branch
     * shows again.
     */
    private fun changeDateRange(checkedId: Int) {
        selectedCalendar.time = TimeUtil.getTodayStartCalendar().time
        binding.thermodynamicTitle.visibility = View.GONE
        binding.thermodynamicList.visibility = View.GONE
        when (checkedId) {
            R.id.day -> {
                binding.dateTitle.text = "今日数据"
            }
            R.id.week -> {
                // The week title shows the last seven days ending on today, as MM.dd-MM.dd.
                val (start, end) = TimeUtil.getLast7DayCalendar(selectedCalendar)
                val inFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
                val startStr = inFormat.format(start.time)
                val endStr = inFormat.format(end.time)
                binding.dateTitle.text = String.format(Locale.getDefault(), "%s-%s", startStr, endStr)
            }
            R.id.month -> {
                // 不是会员判断
                if (!UserInstance.isVip()) {
                    if (UserInstance.isLogin()) {
                        VipActivity.startActivity(requireContext(), "统计-月视图")
                    } else {
                        startActivity(Intent(context, LoginActivity::class.java))
                    }
                    // check() fires the group's listener again. The nested call runs
                    // changeDateRange for the old id, which resets the date and refreshes, and
                    // then records lastCheckId. Both listener calls then store the old id, and
                    // this call returns without refreshing a second time.
                    binding.dateType.check(lastCheckId)
                    return
                }
                // Calendar.MONTH is 0-based, hence the +1.
                binding.dateTitle.text =
                    selectedCalendar.get(Calendar.MONTH).plus(1).toString() + "月"


                binding.thermodynamicTitle.visibility = View.VISIBLE
                binding.thermodynamicList.visibility = View.VISIBLE
                // The grid is only filled here on the first month view; refreshViewData rebuilds
                // it anyway whenever the range has data.
                if (thermodynamicAdapter.itemCount == 0) {
                    refreshThermodynamicData()
                }
            }
        }
        refreshViewData()
    }

    /**
     * Formats minutes as hours and minutes with dark 18sp digits, e.g. 135 becomes "2h15m".
     * SPAN_MARK_MARK behaves like inclusive-exclusive, so the appended "h" and "m" stay outside
     * the size spans.
     */
    private fun genRichTextByTime(showMinutes: Int): CharSequence {
        val hour = (showMinutes / 60).toString()
        val minutes = (showMinutes % 60).toString()
        return SpannableStringBuilder().run {
            append(hour, ForegroundColorSpan(Color.parseColor("#1A1A1A")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(18f), false), 0, length, Spannable.SPAN_MARK_MARK)
            append("h")
            var start = length
            append(minutes, ForegroundColorSpan(Color.parseColor("#1A1A1A")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(18f), false), start, length, Spannable.SPAN_MARK_MARK)
            append("m")
            this
        }
    }

    /**
     * Renders a bare number in the same dark 18sp style used by genRichTextByTime.
     */
    private fun genRichTextByValueAndUnit(value: Int): CharSequence {
        return SpannableStringBuilder().run {
            append(value.toString(), ForegroundColorSpan(Color.parseColor("#1A1A1A")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(18f), false), 0, length, Spannable.SPAN_MARK_MARK)
            this
        }
    }

    /**
     * 刷新totle数据
     */
    private fun refreshTotalData() {
        // All-time total, truncating each record to whole seconds before summing and then to
        // minutes. Records of 90500 and 30000 ms give 90 + 30 = 120 s, which shows as "0h2m".
        val recordTime = backlogWorkHistoryDao.getAll().sumOf { it.duration / 1000 }
        binding.totalWorkTime.text = genRichTextByTime((recordTime / 60).toInt())
        binding.totalWorkCount.text = genRichTextByValueAndUnit(workHistoryDao.getCount())
        // Counts backlogs whose current status is COMPLETE, whatever range is selected.
        binding.totalCompleteBacklog.text = genRichTextByValueAndUnit(backlogDao.getByStatus(BacklogStatus.COMPLETE).size)
    }

    /**
     * 刷新日期切换栏的数据
     */
    private fun refreshDateRange() {
        // Fills the range cards (the "today" views are reused for every mode). Time ranges in
        // milliseconds go to backlogWorkHistoryDao, and concatenated date ints go to
        // workHistoryDao. Any other checked id leaves the cards unchanged.
        when (binding.dateType.checkedRadioButtonId) {
            R.id.day -> {
                val date = TimeUtil.parseDate2ConcatInt(selectedCalendar.time)
                val startTime = TimeUtil.getToadyStartTime(selectedCalendar)
                val endTime = TimeUtil.getToadyEndTime(selectedCalendar)
                val recordTime = backlogWorkHistoryDao.getByTimeRange(startTime, endTime).sumOf { it.duration / 1000 }
                val countByCreateData = workHistoryDao.getCountByCreateDataRange(date, date)
                binding.todayWorkTime.text = genRichTextByTime((recordTime / 60).toInt())
                binding.todayWorkCount.text = genRichTextByValueAndUnit(countByCreateData)
                val rangeBacklogComplete = calRangeBacklogComplete(startTime, endTime)
                binding.todayCompleteBacklog.text = genRichTextByValueAndUnit(rangeBacklogComplete)
            }
            R.id.week -> {
                val range = TimeUtil.getLast7DayCalendar(selectedCalendar)
                val startDate = TimeUtil.parseDate2ConcatInt(range.first.time)
                val endDate = TimeUtil.parseDate2ConcatInt(range.second.time)
                val startTime = TimeUtil.getToadyStartTime(range.first)
                val endTime = TimeUtil.getToadyEndTime(range.second)
                val recordTime = backlogWorkHistoryDao.getByTimeRange(startTime, endTime).sumOf { it.duration / 1000 }
                val countByCreateData = workHistoryDao.getCountByCreateDataRange(startDate, endDate)
                binding.todayWorkTime.text = genRichTextByTime((recordTime / 60).toInt())
                binding.todayWorkCount.text = genRichTextByValueAndUnit(countByCreateData)
                val rangeBacklogComplete = calRangeBacklogComplete(startTime, endTime)
                binding.todayCompleteBacklog.text = genRichTextByValueAndUnit(rangeBacklogComplete)
            }
            R.id.month -> {
                // The month range comes from selectedCalendar, which the month picker moves to day
                // 1 of the chosen month.
                val range = TimeUtil.getMonthCalendar(selectedCalendar)
                val startDate = TimeUtil.parseDate2ConcatInt(range.first.time)
                val endDate = TimeUtil.parseDate2ConcatInt(range.second.time)
                val startTime = TimeUtil.getToadyStartTime(range.first)
                val endTime = TimeUtil.getToadyEndTime(range.second)
                val recordTime = backlogWorkHistoryDao.getByTimeRange(startTime, endTime).sumOf { it.duration / 1000 }
                val countByCreateData = workHistoryDao.getCountByCreateDataRange(startDate, endDate)
                binding.todayWorkTime.text = genRichTextByTime((recordTime / 60).toInt())
                binding.todayWorkCount.text = genRichTextByValueAndUnit(countByCreateData)
                val rangeBacklogComplete = calRangeBacklogComplete(startTime, endTime)
                binding.todayCompleteBacklog.text = genRichTextByValueAndUnit(rangeBacklogComplete)
            }
        }
    }

    /**
     * 计算指定时间段内的完成的代办数量
     * 根据代办状态变更记录配合代办去重即可得最终状态
     */
    private fun calRangeBacklogComplete(startTime: Long, endTime: Long): Int {
        // Only the newest status change per backlog inside the range counts. A backlog completed
        // at 10:00 and reopened at 11:00 is not counted, and one completed twice counts once. On
        // equal createTime, the first event returned is kept because the comparison is strict.
        val events = backlogStatusDao.getByTimeRange(startTime, endTime)
        val eventMap = mutableMapOf<Long, BacklogStatusHistory>()
        for (backlogStatusEvent in events) {
            val event = eventMap[backlogStatusEvent.backlogId]
            if (event == null || backlogStatusEvent.createTime > event.createTime) {
                eventMap[backlogStatusEvent.backlogId] = backlogStatusEvent
            }
        }
        var calRangeBacklogComplete = 0
        for ((_, event) in eventMap) {
            if (event.toStatus == BacklogStatus.COMPLETE) {
                ++calRangeBacklogComplete
            }
        }
        return calRangeBacklogComplete
    }

    /**
     * 刷新代办排行列表
     */
    private fun refreshWorkRankList() {
        // Day mode uses 24 hours from selectedCalendar. Week and month end one day after the
        // range's last calendar day so that day is included. Any other id falls back to the day
        // window.
        val (startTime, endTime) = when (binding.dateType.checkedRadioButtonId) {
            R.id.day -> selectedCalendar.timeInMillis to selectedCalendar.timeInMillis + DateUtils.DAY_IN_MILLIS
            R.id.week -> {
                val (start, end) = TimeUtil.getLast7DayCalendar(selectedCalendar)
                val startTime = start.timeInMillis
                val endTime = end.timeInMillis + DateUtils.DAY_IN_MILLIS// 至该日末尾,包括该日数据
                startTime to endTime
            }
            R.id.month -> {
                val (start, end) = TimeUtil.getMonthCalendar(selectedCalendar)
                val startTime = start.timeInMillis
                val endTime = end.timeInMillis + DateUtils.DAY_IN_MILLIS// 至该日末尾,包括该日数据
                startTime to endTime
            }
            else -> {
                selectedCalendar.timeInMillis to selectedCalendar.timeInMillis + DateUtils.DAY_IN_MILLIS
            }
        }
        val rangeWorkList = backlogWorkHistoryDao.getByTimeRange(startTime, endTime)
        val backlogTimeMap = mutableMapOf<Long, Long>()
        // Sums raw milliseconds per backlogId before converting, so short sessions are not lost to
        // per-record rounding.
        for (workHistory in rangeWorkList) {
            val consumeTime = backlogTimeMap[workHistory.backlogId] ?: 0L
            backlogTimeMap[workHistory.backlogId] = consumeTime + workHistory.duration
        }
        val backlogList = backlogDao.getListById(backlogTimeMap.keys.toList()).toMutableList()
        // backlogId 为 -1 的记录归入“未分类”一项
        if (backlogTimeMap.containsKey(-1L)) {
            backlogList.add(Backlog(0L, "未分类").apply { id = -1 })
        }
        // totalTime only sums backlogs present in backlogList, so records whose backlog is not
        // returned by getListById are left out of the total as well as the list.
        var totalTime = 0L
        backlogList.forEach {
            val curConsume = backlogTimeMap[it.id] ?: 0L
            it.consumeTime = (curConsume / 1000 / 60).toInt()
            totalTime += curConsume
        }
        // 按用时降序
        var sortList = backlogList.sortedByDescending { it.consumeTime }

        // Keeps the five longest backlogs. sortedByDescending is stable, so ties keep the order
        // getListById returned.
        if (sortList.size > 5) {
            sortList = sortList.subList(0, 5)
        }
        // The adapter gets the total minutes of all listed backlogs, floored at 1. Entries of 30,
        // 20 and 10 minutes give 60 even when only the top five are shown.
        val adapter = WorkTimeAdapter(max(1, (totalTime / 1000 / 60).toInt()))
        binding.backlogByWorkTimeList.adapter = adapter
        adapter.setList(sortList)
    }

    /**
     * Builds the bar chart. Day mode has one bar per worked hour, week mode one per day for seven
     * days, and month mode one per month for the selected month and the five before it.
     */
    private fun refreshWorkPoint() {
        val holders = mutableListOf<BasicBarBean>()
        var start: Calendar
        var end: Calendar
        when (binding.dateType.checkedRadioButtonId) {
            R.id.day -> {
                start = selectedCalendar
                end = Calendar.getInstance().apply {
                    timeInMillis = TimeUtil.getToadyEndTime(selectedCalendar)
                }
                // 24 hourly buckets, indexed by HOUR_OF_DAY, so holders[hour] lines up with the
                // hour of each record.
                for (hour in 0..23) {
                    holders.add(BasicBarBean("${hour}点", 0))
                }
            }
            R.id.week -> {
                val pair = TimeUtil.getLast7DayCalendar(selectedCalendar)
                start = pair.first
                end = Calendar.getInstance().apply {
                    timeInMillis = TimeUtil.getToadyEndTime(pair.second)
                }
                val format = SimpleDateFormat("MM.dd", Locale.getDefault())
                val today = Calendar.getInstance().apply {
                    time = start.time
                }
                // Seven day labels starting at the range start, the same order as the day offsets
                // used to fill them.
                for (day in 0..6) {
                    holders.add(BasicBarBean(format.format(today.time), 0))
                    today.add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            R.id.month -> {
                val pair = TimeUtil.getMonthCalendar(selectedCalendar)
                start = pair.first
                end = Calendar.getInstance().apply {
                    timeInMillis = TimeUtil.getToadyEndTime(pair.second)
                }
                val format = SimpleDateFormat("M月\nyyyy", Locale.getDefault())
                val format2 = SimpleDateFormat("M月", Locale.getDefault())

                // Moving start back five months widens both the query and the labels to six months
                // ending with the selected one.
                start.add(Calendar.MONTH, -5)
                val today = Calendar.getInstance()
                val startCalendar = Calendar.getInstance().apply {
                    time = start.time
                }
                // Labels show the month alone only for months of the current year other than
                // January. With March of this year selected, last October to December and this
                // January also carry the year on a second line, while February and March do not.
                for (day in 0..5) {
                    val monthData = if (
                        startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        startCalendar.get(Calendar.MONTH) != 0
                    ) {
                        format2.format(startCalendar.time)
                    } else {
                        format.format(startCalendar.time)
                    }

                    holders.add(BasicBarBean(monthData, 0))
                    startCalendar.add(Calendar.MONTH, 1)
                }
            }
            else -> {
                start = Calendar.getInstance()
                end = Calendar.getInstance().apply {
                    timeInMillis = TimeUtil.getToadyEndTime(start)
                }
            }
        }
        val rangeWorkList = backlogWorkHistoryDao.getByTimeRange(start.timeInMillis, end.timeInMillis)
        when (binding.dateType.checkedRadioButtonId) {
            R.id.day -> {
                val calculate = Calendar.getInstance()
                calculate.time = selectedCalendar.time
                TimeUtil.clearBelowHour(calculate)
                val startTime = calculate.timeInMillis
                val endTime = startTime + DateUtils.DAY_IN_MILLIS
                // Hours are read from each record's startTime in local time, so a session is
                // charged wholly to the hour it started.
                val dayWorkList = backlogWorkHistoryDao.getByTimeRange(startTime, endTime)
                val workTimeStatusMap = mutableMapOf<Int, Long>()
                dayWorkList.forEach {
                    calculate.timeInMillis = it.startTime
                    val hour = calculate.get(Calendar.HOUR_OF_DAY)
                    val oldDuration = workTimeStatusMap[hour] ?: 0L
                    workTimeStatusMap[hour] = oldDuration + it.duration
                }
                workTimeStatusMap.forEach { (hour, duration) ->
                    holders[hour].value = (duration / 1000 / 60).toInt()
                }

                // 去除无工作时段的展示
                val validData = holders.filter { it.value != 0 }
                holders.clear()
                holders.addAll(validData)
            }
            R.id.week -> {
                val workTimeStatusMap = mutableMapOf<Int, Long>()
                rangeWorkList.forEach {
                    val calculate = Calendar.getInstance()
                    calculate.timeInMillis = it.startTime
                    // The offset from start to each record's day becomes the bar index into the
                    // seven week holders.
                    val diffDay = TimeUtil.compareDiffDay(calculate, start)
                    val oldDuration = workTimeStatusMap[diffDay] ?: 0L
                    workTimeStatusMap[diffDay] = oldDuration + it.duration
                }
                workTimeStatusMap.forEach { (hour, duration) ->
                    holders[hour].value = (duration / 1000 / 60).toInt()
                }
            }
            R.id.month -> {
                val workTimeStatusMap = mutableMapOf<Int, Int>()
                rangeWorkList.forEach {
                    val calculate = Calendar.getInstance()
                    calculate.timeInMillis = it.startTime

                    val key = TimeUtil.parseDate2ConcatInt(calculate.time)
                    val oldDuration = workTimeStatusMap[key] ?: 0
                    // Per-day totals in whole seconds, each record truncated before adding.
                    workTimeStatusMap[key] = oldDuration + (it.duration / 1000).toInt()
                }
                workTimeStatusMap.forEach { (date, duration) ->
                    val time = TimeUtil.parseFromConcatDate(date) ?: return@forEach
                    val calculate = Calendar.getInstance()
                    calculate.time = time
                    val startDate = DateTime(start)
                    val endDate = DateTime(calculate)
                    // Months between the shifted start and the record's day give the bar index
                    // 0–5. Each day's seconds are cut to whole minutes before being added, so a
                    // day with 119 s adds 1.
                    val months = Months.monthsBetween(startDate, endDate).months
                    holders[months].value += duration / 60
                }
            }
        }
        // 计算Y轴最大值
        val maxValue = if (binding.dateType.checkedRadioButtonId != R.id.day) {
            // Week and month scale to their tallest bar; day mode uses a fixed 60, since one
            // hourly bucket normally holds at most 60 minutes.
            holders.maxOf { it.value }
        } else {
            60
        }
        binding.barChart.setPopValue2Txt {
            // Popup text in minutes: 45 shows "45m", 120 shows "2h", 125 shows "2h5m".
            if (it < 60) {
                "${it}m"
            } else {
                val hour = it / 60
                val min = it % 60
                if (min == 0) {
                    "${hour}h"
                } else {
                    "${hour}h${min}m"
                }
            }
        }
        binding.barChart.setBeans(holders)
        binding.barChart.setYValue(BasicBarYValue(maxValue, 6))
    }

    /**
     * 刷新页面所有数据
     */
    private fun refreshViewData() {
        refreshTotalData()
        refreshDateRange()
        // Whether the range has data is decided by the work history count for the same date range
        // used by refreshDateRange.
        val hasData = when (binding.dateType.checkedRadioButtonId) {
            R.id.day -> {
                val date = TimeUtil.parseDate2ConcatInt(selectedCalendar.time)
                workHistoryDao.getCountByCreateDataRange(date, date) != 0
            }
            R.id.week -> {
                val (start, end) = TimeUtil.getLast7DayCalendar(selectedCalendar)
                val startDate = TimeUtil.parseDate2ConcatInt(start.time)
                val endDate = TimeUtil.parseDate2ConcatInt(end.time)
                workHistoryDao.getCountByCreateDataRange(startDate, endDate) != 0
            }
            R.id.month -> {
                val (start, end) = TimeUtil.getMonthCalendar(selectedCalendar)
                val startDate = TimeUtil.parseDate2ConcatInt(start.time)
                val endDate = TimeUtil.parseDate2ConcatInt(end.time)
                workHistoryDao.getCountByCreateDataRange(startDate, endDate) != 0
            }
            else -> false
        }
        // Without data only the totals and range cards are refreshed; the ranking, chart and grid
        // keep their previous contents but are hidden.
        if (hasData) {
            binding.empty.visibility = View.GONE
            binding.workTimeStatLayout.visibility = View.VISIBLE

            refreshWorkRankList()
            refreshWorkPoint()

            refreshThermodynamicData()
        } else {
            binding.empty.visibility = View.VISIBLE
            binding.workTimeStatLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every statistic each time the fragment becomes visible, including the first
        // display after onViewCreated.
        refreshViewData()
    }

}
