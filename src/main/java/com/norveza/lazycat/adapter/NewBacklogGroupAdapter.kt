/*
 * Shows backlog groups as a single-choice list keyed by a stored index; a row click moves it and
 * every row redraws its mark. Groups other than allGroup and defaultGroup get a more button
 * reporting the group and its position.
 */
package com.norveza.lazycat.adapter

import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.ItemNewBacklogGroupBinding

class NewBacklogGroupAdapter : BaseBindingAdapter<BacklogGroup, ItemNewBacklogGroupBinding>(R.layout.item_new_backlog_group) {

    var onItemMoreClickListener: ((BacklogGroup, idx: Int) -> Unit)? = null
    /**
     * This is a position, not an id: a caller that removes items sets it again by id.
     */
    private var selectedIndex = 0

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            // A full refresh is needed because both the old and the new row must redraw their
            // marks.
            notifyDataSetChanged()
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemNewBacklogGroupBinding,
        item: BacklogGroup
    ) {

        val resId = if (selectedIndex == position) R.drawable.circle_checked else R.drawable.circle_no_check
        binding.more.visibility = if (item.id == BacklogGroup.allGroup.id || item.id == BacklogGroup.defaultGroup.id) View.GONE else View.VISIBLE
        binding.selectFlag.setImageResource(resId)
        binding.name.text = item.name
        // Set again on every bind so the listener carries this row's current item and position.
        binding.more.setOnClickListener {
            onItemMoreClickListener?.invoke(item, position)

        }

    }

    /**
     * An id with no match leaves the selection unchanged.
     */
    fun setSelectedById(id: Long) {
        for (i in 0 until itemCount) {
            if (id == getItem(i).id) {
                selectedIndex = i
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * selectedIndex must still be a valid row here.
     */
    fun getSelectedBacklogGroup(): BacklogGroup {
        return getItem(selectedIndex)
    }
}
