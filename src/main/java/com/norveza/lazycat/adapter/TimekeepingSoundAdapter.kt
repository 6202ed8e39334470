/*
 * Lists timekeeping sounds, drawing the selected entry in its own style. A tap selects only when
 * itemCanSelect returns true; all rows then redraw and itemSelectedListener receives the item.
 * changeSelectedPos moves the selection without calling either callback.
 */
package com.norveza.lazycat.adapter

import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.TimekeepingSoundItem
import com.norveza.lazycat.databinding.ItemTimekeepingBgmBinding

class TimekeepingSoundAdapter :
    BaseBindingAdapter<TimekeepingSoundItem, ItemTimekeepingBgmBinding>(R.layout.item_timekeeping_bgm) {

    private var selectedPos = 0

    /**
     * If this is unset, taps never change the selection.
     */
    var itemCanSelect: ((item: TimekeepingSoundItem) -> Boolean)? = null
    var itemSelectedListener: ((item: TimekeepingSoundItem) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            if (itemCanSelect?.invoke(item) == true) {
                this.selectedPos = position
                notifyDataSetChanged()
                itemSelectedListener?.invoke(item)
            }
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemTimekeepingBgmBinding,
        item: TimekeepingSoundItem
    ) {
        if (this.selectedPos == position) {
            binding.icon.setImageResource(item.selectedIconResId)
            binding.rootLayout.setBackgroundResource(R.drawable.shape_round_20_black)
            binding.vip.setImageResource(R.drawable.vip_tag_gray)
        } else {
            binding.icon.setImageResource(item.iconResId)
            binding.rootLayout.setBackgroundResource(R.drawable.shape_round_20_fafafa)
            binding.vip.setImageResource(R.drawable.vip_tag)
        }
        // The tag image is swapped for the selected row but shown only for items needing VIP.
        // INVISIBLE keeps its space in the layout.
        binding.vip.visibility = if (item.needVip) View.VISIBLE else View.INVISIBLE
    }

    fun changeSelectedPos(pos: Int) {
        // The same position returns early to skip a full redraw.
        if (this.selectedPos == pos) {
            return
        }

        this.selectedPos = pos
        notifyDataSetChanged()
    }
}
