/*
 * Shows backlog groups as rows with a name, a selection area and a more button that the default
 * group doesn't show; both clicks are passed on to optional listeners.
 */
package com.norveza.lazycat.adapter

import androidx.core.view.isVisible
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.databinding.ItemBacklogGroupBinding

class BacklogGroupAdapter :
    BaseBindingAdapter<BacklogGroup, ItemBacklogGroupBinding>(R.layout.item_backlog_group) {

    override fun bindingConvert(position: Int, binding: ItemBacklogGroupBinding, item: BacklogGroup) {
        // 默认分组，不允许修改
        binding.more.isVisible = !item.isDefaultGroup()
        binding.title.text = item.name
        // Listeners are read when the click happens, so they can be set after rows are bound.
        binding.selected.setOnClickListener {
            onItemSelectedListener?.invoke(item)
        }
        binding.more.setOnClickListener {
            onMoreListener?.invoke(item)
        }
    }

    /**
     * 用于外部监听选中分组
     */
    var onItemSelectedListener: ((BacklogGroup) -> Unit)? = null

    /**
     * Fired from the more button only.
     */
    var onMoreListener: ((BacklogGroup) -> Unit)? = null


}
