/*
 * Shows remind-time choices as checkboxes, with row 0 treated as the default entry: the default is
 * kept selected while no other row is and cleared once another is checked. Deletes and additions
 * re-apply this rule through refreshNoSelectByOther.
 */
package com.norveza.lazycat.adapter

import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.RemindTimeItem
import com.norveza.lazycat.databinding.ItemNotifySettingsBinding

class RemindTimeAdapter: BaseBindingAdapter<RemindTimeItem, ItemNotifySettingsBinding>(R.layout.item_notify_settings) {

    override fun bindingConvert(
        position: Int,
        binding: ItemNotifySettingsBinding,
        item: RemindTimeItem
    ) {
        binding.checkbox.text = item.title
        binding.checkbox.setOnCheckedChangeListener(null) //避免设置isChecked触发onCheck事件
        binding.checkbox.isChecked = item.selected
        // Rebuilt on every bind so it captures this row's item and binding.
        binding.checkbox.setOnCheckedChangeListener { view, isChecked ->
            if (item.minute == -1) { //默认
                if (isChecked) {
                    data.forEach {
                        it.selected = false
                    }
                    item.selected = true
                    notifyDataSetChanged()
                } else {
                    // The default can't be unchecked directly; it is turned back on and clears
                    // only when another row is checked.
                    binding.checkbox.isChecked = true
                }
            } else { //否则如果和默认 都没有选中，则默认选中
                item.selected = isChecked
                if (isChecked) { //自己选中，默认取消
                    // Assumes the default sits at index 0.
                    data[0].selected = false
                    notifyItemChanged(0)
                } else {
                    refreshNoSelectByOther()
                }
            }
        }
        binding.append.text = item.append
        binding.delete.visibility = if (item.showRemove) View.VISIBLE else View.GONE
        binding.delete.setOnClickListener {
            // Removes by the position captured at bind time, then re-evaluates the default.
            removeAt(position)
            refreshNoSelectByOther()
        }
    }

    private fun refreshNoSelectByOther() {
        //是否都没有选中，则默认选中
        var noSelectByOther = true
        // Starts at 1 so the default row itself is ignored; e.g. [default, 10 min off, 30 min on]
        // clears the default. data must hold at least the default row.
        for (idx in 1 until data.size) {
            val it = data[idx]
            if (it.selected) {
                noSelectByOther = false
                break
            }
        }
        data[0].selected = noSelectByOther
        notifyDataSetChanged()
    }

    override fun addData(data: RemindTimeItem) {
        super.addData(data)
        refreshNoSelectByOther()
    }


}
