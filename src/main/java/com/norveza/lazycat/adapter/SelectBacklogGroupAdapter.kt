/*
 * Lists backlog groups as a single-choice list. A tap moves selectedIndex and redraws every row,
 * and setSelectedById selects the first group whose id matches.
 */
package com.norveza.lazycat.adapter

import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.ItemSelectBacklogGroupBinding

class SelectBacklogGroupAdapter :
    BaseBindingAdapter<BacklogGroup, ItemSelectBacklogGroupBinding>(R.layout.item_select_backlog_group) {

    /**
     * Starts at 0, so the first group is selected until changed. selectedBacklogGroup expects an
     * item to exist at this index.
     */
    private var selectedIndex = 0

    var onItemMoreClickListener: ((item: BacklogGroup, position: Int) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            notifyDataSetChanged()
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemSelectBacklogGroupBinding,
        item: BacklogGroup
    ) {
        binding.selectFlag.setImageResource(
            if (selectedIndex == position)
                R.drawable.circle_checked
            else
                R.drawable.circle_no_check
        )
        binding.name.setText(item.name)
    }

    val selectedBacklogGroup: BacklogGroup
        get() {
            return getItem(selectedIndex)
        }

    fun setSelectedById(id: Long) {
        for (i in 0 until itemCount) {
            // When no id matches, the selection stays as it was.
            if (id == getItem(i).id) {
                this.selectedIndex = i
                notifyDataSetChanged()
                break
            }
        }
    }
}
