/*
 * Binds each work history entry into a row with its start and end time range, its duration in
 * hours and minutes, and a nested list of backlog records. It hides the divider line after the
 * last row. Delete taps are forwarded through onDeleteCallback, and edit events from the nested
 * adapter are relayed through onEditCallback. Both callbacks are read when the event fires, so the
 * owner can set them after the adapter is created.
 */
package com.norveza.lazycat.adapter

import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.WorkBacklogHistoryItem
import com.norveza.lazycat.bean.WorkHistoryItem
import com.norveza.lazycat.databinding.ItemWorkHistoryBinding
import com.norveza.lazycat.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

class WorkHistoryAdapter : BaseBindingAdapter<WorkHistoryItem, ItemWorkHistoryBinding>(R.layout.item_work_history) {

    /**
     * Uses a 24-hour format without a leading zero, so 9:05 shows as 9:05 and 21:05 as 21:05.
     */
    private val sdf = SimpleDateFormat("H:mm", Locale.getDefault())


    var onDeleteCallback: ((WorkHistoryItem) -> Unit)? = null
    var onEditCallback: ((WorkBacklogHistoryItem) -> Unit)? = null //编辑WorkBacklogHistoryItem的callback

    init {
        addChildClickViewIds(R.id.delete)
        setOnItemChildClickListener { _, view, position ->
            val item = getItem(position)
            when (view.id) {
                R.id.delete -> onDeleteCallback?.invoke(item)
            }
        }
    }

    override fun bindingConvert(position: Int, binding: ItemWorkHistoryBinding, item: WorkHistoryItem) {
        val pair = listOf(
            sdf.format(item.startTime) , sdf.format(item.endTime)
        )
        binding.time.text= String.format(Locale.getDefault(), "%s~%s", pair[0], pair[1])
        // Duration is treated as milliseconds and truncated to whole minutes, so 5,430,000 ms
        // gives 90.
        val min = (item.duration / 1000 / 60)
        binding.workDuration.text= TimeUtil.formatMinutes2HM(min.toInt())

        //BacklogList
        val backlogAdapter = binding.backlogList.adapter.let { it as? WorkBacklogHistoryAdapter } ?: WorkBacklogHistoryAdapter()
        backlogAdapter.setList(item.workBacklogList)
        // Wraps the outer callback in a lambda, so a callback assigned later is still reached.
        backlogAdapter.onEditCallback = {onEditCallback?.invoke(it)}
        binding.backlogList.adapter = backlogAdapter
        binding.line.visibility = if (position >= itemCount - 1) View.GONE else View.VISIBLE
    }


}
