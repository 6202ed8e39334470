/*
 * Shows a picker of backlog items in which an item tapped in any list is passed to the listener
 * given to getInstance. An outer list of running items carries the nested lists as headers and a
 * footer. In calendar mode a header holds the running items for one chosen day, which starts as
 * today. The footer holds items completed in the last 7 days. The type argument picks calendar
 * mode, which keeps items with a nonzero startDate, or inventory mode, which keeps items whose
 * startDate is 0. A search action re-queries every list from the DAO with the typed text.
 */
package com.norveza.lazycat.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.norveza.lazycat.R
import com.norveza.lazycat.adapter.SelectBacklogAdapter
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.FootCompleteBacklogBinding
import com.norveza.lazycat.databinding.FragSelectBacklogBinding
import com.norveza.lazycat.databinding.HeadSelectBacklogAllBacklogTitleBinding
import com.norveza.lazycat.databinding.HeadTodayBacklogBinding
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogStatusHistoryDao
import com.norveza.lazycat.ui.dialog.SelectDateDialog
import com.norveza.lazycat.util.TimeUtil
import com.norveza.lazycat.widget.LinearItemDecoration
import java.util.Calendar

/**
 * 选择待办的页面
 */
class SelectBacklogFragment : BaseFragment<FragSelectBacklogBinding>() {
    /**
     * Only getInstance sets this listener, and it is not stored in the arguments Bundle. Every
     * adapter receives this same listener.
     */
    private var backlogSelectedListener: ((Backlog) -> Unit)? = null
    /**
     * Set only when installTodayBacklogList runs, which happens in calendar mode, so the search
     * handler skips the day list otherwise.
     */
    private var todayAdapter: SelectBacklogAdapter? = null

    companion object {
        /**
         * 看看日历
         */
        const val BACKLOG_LIST_TYPE_CALENDAR = 1

        /**
         * 看看待办清单
         */
        const val BACKLOG_LIST_TYPE_INVENTORY = 2


        private const val ARG_INT_BACKLOG_LIST_TYPE = "backlogListType"
        fun getInstance(backlogListType: Int, listener: (Backlog) -> Unit): SelectBacklogFragment {
            val selectBacklogFragment = SelectBacklogFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INT_BACKLOG_LIST_TYPE, backlogListType)
            selectBacklogFragment.arguments = bundle
            selectBacklogFragment.backlogSelectedListener = listener
            return selectBacklogFragment
        }
    }

    /**
     * 列表类型
     */
    private val listType: Int by lazy {
        val bundle = arguments
        // A missing key makes getInt return 0, so the elvis fallback applies only when there are
        // no arguments at all. A value of 0 is later rejected by onViewCreated.
        bundle?.getInt(ARG_INT_BACKLOG_LIST_TYPE) ?: BACKLOG_LIST_TYPE_CALENDAR
    }

    private val backlogDao: BacklogDao by lazy {
        AppDatabase.getDatabase(requireContext()).backlogDao()
    }
    private val backlogStatusHistoryDao: BacklogStatusHistoryDao by lazy {
        AppDatabase.getDatabase(
            requireContext()
        ).backlogStatusHistoryDao()
    }

    /**
     * Starts at the current time. The date dialog moves it, and both the day list and the search
     * read it.
     */
    private val selectedCalendar: Calendar = Calendar.getInstance()

    private val isCalendarType get() = listType == BACKLOG_LIST_TYPE_CALENDAR

    /**
     * Both the initial load and every search fill this adapter, so it is created once and shared.
     */
    private val completeAdapter: SelectBacklogAdapter by lazy {
        SelectBacklogAdapter(isCalendarType, true, true)
    }

    /**
     * 最近7天的完成待办id列表
     */
    private val completeLast7DayBacklogIdList: List<Long> by lazy {
        val last7DayCalendar =
            TimeUtil.getLast7DayCalendar(Calendar.getInstance())
        val begin = last7DayCalendar.first.timeInMillis
        val end = last7DayCalendar.second.timeInMillis
        val completeBacklog =
            backlogStatusHistoryDao.getByTimeRangeAndToStatus(
                begin,
                end,
                BacklogStatus.COMPLETE
            )
        backlogStatusHistoryDao
            .getByTimeRangeAndToStatus(begin, end, BacklogStatus.COMPLETE)
        // An item completed more than once in the window gives several history rows, so distinct
        // keeps one id per item.
        completeBacklog
            .map { backlogStatusHistory -> backlogStatusHistory.backlogId }
            .distinct()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other type stops here before any adapter is attached, which leaves the list empty
        // and the search box inert.
        if (listType != BACKLOG_LIST_TYPE_CALENDAR && listType != BACKLOG_LIST_TYPE_INVENTORY) {
            LogUtils.w("listType异常:${listType}")
            return
        }
        val lineHeight = SizeUtils.dp2px(1f)
        val headPadding = SizeUtils.dp2px(8f)
        val horizontalPadding = SizeUtils.dp2px(16f)
        val allRunningBacklogAdapter =
            SelectBacklogAdapter(isCalendarType, true, false, backlogDao)
        allRunningBacklogAdapter.setSelectListener(backlogSelectedListener)
        if (isCalendarType) {// 只有日历页面才展示今日待办
            installTodayBacklogList(allRunningBacklogAdapter)
        }
        // This header goes in after the day-list header, so in calendar mode the day list shows
        // above this title.
        allRunningBacklogAdapter.addHeaderView(getAllBacklogTitleHeader())
        installCompleteBacklogList(allRunningBacklogAdapter)
        binding.list.addItemDecoration(
            LinearItemDecoration(
                0,
                lineHeight,
                horizontalPadding
            )
        )
        binding.list.setAdapter(allRunningBacklogAdapter)

        //搜索
        binding.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputText = binding.searchContent.text.toString()
                // The chosen day is passed as both bounds, so the match covers that single day
                // only.
                todayAdapter?.let {
                    val beginDateConcatInt = TimeUtil.parseDate2ConcatInt(selectedCalendar.time)
                    it.setList(
                        backlogDao.getByMatchContentAndRangeDateAndStatus(
                            inputText,
                            beginDateConcatInt,
                            beginDateConcatInt,
                            BacklogStatus.RUNNING
                        )
                    )
                }
                allRunningBacklogAdapter.setList(
                    if (isCalendarType) {
                        // Calendar mode searches running items that have a date, and inventory
                        // mode searches those without one.
                        backlogDao.getByMatchTitleOrDescriptionHadDate(inputText, BacklogStatus.RUNNING)
                    } else {
                        backlogDao.getByMatchTitleOrDescriptionNotDate(inputText, BacklogStatus.RUNNING)
                    }
                )
                completeAdapter.setList(
                    backlogDao.getByMatchContentAndIds(inputText, completeLast7DayBacklogIdList)?.filter { backlog ->
                        isCalendarType && backlog.startDate != 0 || !isCalendarType && backlog.startDate == 0
                    }
                )
                // Returning true consumes the search action. Any other editor action returns false
                // and falls through to default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun installTodayBacklogList(allRunningBacklogAdapter: SelectBacklogAdapter) {
        val todayBacklogAdapter = SelectBacklogAdapter(isCalendarType, false, false)
        todayBacklogAdapter.setSelectListener(backlogSelectedListener)
        todayAdapter = todayBacklogAdapter
        // The first load uses today, which matches selectedCalendar's initial value, so the title
        // and the list agree until a date is picked.
        val todayConcatIntDate = TimeUtil.getTodayConcatInt()
        todayBacklogAdapter.setList(
            backlogDao.getByExecDateRangeAndStatus(
                todayConcatIntDate,
                todayConcatIntDate,
                BacklogStatus.RUNNING
            )
        )
        val todayEmptyView = layoutInflater.inflate(R.layout.empty_text, binding.list, false)
        // Shown by the adapter in place of rows when the day has no running items.
        todayEmptyView.findViewById<TextView>(R.id.text)!!.text = "当前还没有待办哦～"
        todayBacklogAdapter.setEmptyView(todayEmptyView)

        val headBinding: HeadTodayBacklogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.head_today_backlog, binding.list, false)

        val headLineStroke = SizeUtils.dp2px(1f)
        val headPadding = SizeUtils.dp2px(8f)

        headBinding.todayBacklog.setAdapter(todayBacklogAdapter)
        headBinding.todayBacklog.addItemDecoration(
            LinearItemDecoration(
                headPadding,
                headLineStroke,
                0
            )
        )

        allRunningBacklogAdapter.addHeaderView(headBinding.root)

        headBinding.title.setOnClickListener {
            SelectDateDialog.getByDayType(selectedCalendar.timeInMillis) {time ->
                selectedCalendar.timeInMillis = time
                // The new date is written into selectedCalendar before the re-query, so later
                // searches also target the picked day.
                headBinding.title.text = TimeUtil.compressDateWithToday(selectedCalendar)
                val dateConcatInt = TimeUtil.parseDate2ConcatInt(selectedCalendar.time)
                todayBacklogAdapter.setList(
                    backlogDao.getByExecDateRangeAndStatus(
                        dateConcatInt,
                        dateConcatInt,
                        BacklogStatus.RUNNING
                    )
                )
            }.show(childFragmentManager, "selectDate")
        }
    }

    private fun getAllBacklogTitleHeader(): View {
        val headBinding: HeadSelectBacklogAllBacklogTitleBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.head_select_backlog_all_backlog_title,
            binding.list,
            false
        )
        return headBinding.root
    }

    /**
     * Sets up the completed-items list and attaches it as the outer list's footer, so it sits
     * below every running item.
     */
    private fun installCompleteBacklogList(allRunningBacklogAdapter: SelectBacklogAdapter) {
        val lineHeight = SizeUtils.dp2px(1f)
        val headPadding = SizeUtils.dp2px(8f)
        completeAdapter.setSelectListener(backlogSelectedListener)
        val completeEmptyView =
            layoutInflater.inflate(R.layout.empty_text, binding.list, false)
        completeEmptyView.findViewById<TextView>(R.id.text)!!.text = "近7日没有已完成的待办～"
        completeAdapter.setEmptyView(completeEmptyView)
        // completeLast7DayBacklogIdList is first read here, which fixes the 7-day window at view
        // creation.
        completeAdapter.setList(
            backlogDao.getListById(completeLast7DayBacklogIdList).filter { backlog ->
                isCalendarType && backlog.startDate != 0 || !isCalendarType && backlog.startDate == 0
            }
        )
        val footBinding: FootCompleteBacklogBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.foot_complete_backlog, binding.list, false)
        footBinding.list.setAdapter(completeAdapter)
        footBinding.list.addItemDecoration(
            LinearItemDecoration(headPadding, lineHeight, 0)
        )
        allRunningBacklogAdapter.addFooterView(footBinding.root)
    }
}
