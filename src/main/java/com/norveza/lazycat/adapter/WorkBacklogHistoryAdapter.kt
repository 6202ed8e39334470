/*
 * Lists the work history entries of backlogs with their title and duration. A tap on the title
 * passes that item to onEditCallback.
 */
package com.norveza.lazycat.adapter

import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.WorkBacklogHistoryItem
import com.norveza.lazycat.databinding.ItemBacklogWorkHistoryBinding
import com.norveza.lazycat.util.TimeUtil

class WorkBacklogHistoryAdapter :
    BaseBindingAdapter<WorkBacklogHistoryItem, ItemBacklogWorkHistoryBinding>(R.layout.item_backlog_work_history) {

    var onEditCallback: ((item: WorkBacklogHistoryItem) -> Unit)? = null

    init {
        addChildClickViewIds(R.id.title)
        setOnItemChildClickListener { adapter, view, position ->
            onEditCallback?.invoke(getItem(position))
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemBacklogWorkHistoryBinding,
        item: WorkBacklogHistoryItem
    ) {
        binding.title.setText(item.title)
        // Durations are hidden when the list holds only one entry. The text is still formatted
        // from minutes by TimeUtil.
        binding.duration.visibility = if (itemCount > 1) View.VISIBLE else View.GONE
        binding.duration.setText(TimeUtil.formatMinutes2HM(item.duration))
    }
}
