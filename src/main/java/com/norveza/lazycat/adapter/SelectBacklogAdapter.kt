/*
 * Shows backlog rows with a title and a start time, loading pages of running backlogs from a
 * BacklogDao when one is given. binding builds a Calendar for each row's start, then bindTimeText
 * formats it and bindViewColor compares it with now. The constructor flags hold for the adapter's
 * life: hadDate picks the query, showDate picks the time pattern, and complete overrides both text
 * colors.
 */
package com.norveza.lazycat.adapter

import android.graphics.Color
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.databinding.ItemSelectBacklog2Binding
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SelectBacklogAdapter(
    private val hadDate: Boolean,
    private val showDate: Boolean,
    private val complete: Boolean,
    private val backlogDao: BacklogDao? = null
) : PagingAdapter<Backlog, ItemSelectBacklog2Binding>(R.layout.item_select_backlog2) {
    private val sdf = if (showDate) {
        SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())
    } else {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
    private val dateSdf = SimpleDateFormat("MM月dd日 全天", Locale.getDefault())

    var selectListener: ((backlog: Backlog) -> Unit)? = null
    /**
     * The JVM name avoids a clash with the setter Kotlin generates for selectListener, since both
     * would otherwise compile to the same signature.
     */
    @JvmName("changeSelectListener") fun setSelectListener(l: ((backlog: Backlog) -> Unit)?) { selectListener = l }

    init {
        addChildClickViewIds(R.id.checkbox, R.id.title)
        setOnItemChildClickListener { adapter, view, position ->
            selectListener?.invoke(getItem(position) as Backlog)
        }
    }

    override fun requestData(
        pageIndex: Int,
        pageSize: Int,
        callback: (List<Backlog>) -> Unit
    ) {
        // Without a DAO the callback is never called.
        if (backlogDao == null) {
            return
        }
        // Both queries ask for RUNNING backlogs, but the two DAO methods take their arguments in
        // different orders.
        callback.invoke(
            if (hadDate)
                backlogDao.getByStatusAndPage(BacklogStatus.RUNNING, pageIndex, pageSize)
            else
                backlogDao.getByPageOnlyStatus(pageIndex, pageSize, BacklogStatus.RUNNING)
        )
    }

    override fun refreshOnInit(): Boolean {
        return backlogDao != null
    }

    override fun binding(position: Int, binding: ItemSelectBacklog2Binding, item: Backlog) {
        binding.title.setText(item.title)
        // Starts at now, so a startDate that fails to parse times the row from the current moment.
        val calendar = Calendar.getInstance()
        val dateTime = TimeUtil.parseFromConcatDate(item.startDate)
        if (dateTime != null) {
            calendar.time = dateTime
        }
        // A non-negative startTime is a seconds offset, so 5400 moves the time 1 h 30 min later. A
        // negative one means no time of day, so the deadline becomes 23:59 of that day.
        if (item.startTime >= 0) {
            calendar.add(Calendar.SECOND, item.startTime)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
        }

        bindTimeText(binding, item, calendar)
        bindViewColor(binding, calendar)
    }

    private fun bindTimeText(
        binding: ItemSelectBacklog2Binding,
        item: Backlog,
        calendar: Calendar
    ) {
        // A startDate of 0 or less clears the time text.
        if (item.startDate > 0) {
            if (showDate) {
                if (item.startTime >= 0) {
                    binding.time.setText(sdf.format(calendar.time))
                } else {
                    binding.time.setText(dateSdf.format(calendar.time))
                }
            } else {
                if (item.startTime >= 0) {
                    binding.time.setText(sdf.format(calendar.time))
                } else {
                    binding.time.setText("全天")
                }
            }
        } else {
            binding.time.setText(null)
        }
    }

    private fun bindViewColor(binding: ItemSelectBacklog2Binding, calendar: Calendar) {
        // Defaults are set first, since recycled views keep the previous row's colors.
        binding.title.setTextColor(Color.parseColor("#1A1A1A"))
        binding.time.setTextColor(Color.parseColor("#767676"))

        if (complete) {
            binding.title.setTextColor(Color.parseColor("#BFBFBF"))
            binding.time.setTextColor(Color.parseColor("#BFBFBF"))
        } else {
            // A row counts as overdue only when it is incomplete and now has passed the computed
            // start. For example, an all-day item becomes overdue after 23:59 of its day.
            if (Calendar.getInstance().timeInMillis > calendar.timeInMillis) {
                // 时间已过
                binding.time.setTextColor(Color.parseColor("#F64646"))
            }
        }
    }
}
