/*
 * Shows each backlog's title, its consumed time and a progress bar scaled against the maxMinutes
 * given at construction. Bars are tinted in a repeating cycle of grey shades.
 */
package com.norveza.lazycat.adapter

import android.graphics.Color
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.databinding.ItemBacklogWorkTimeBinding
import com.norveza.lazycat.util.TimeUtil

class WorkTimeAdapter(
    private val maxMinutes: Int
) : BaseBindingAdapter<Backlog, ItemBacklogWorkTimeBinding>(R.layout.item_backlog_work_time){
    companion object {
        val COLOR_LIST = listOf(
            "#000000",
            "#505050",
            "#707070",
            "#929292",
            "#B0B0B0"
        ).map {
            Color.parseColor(it)
        }
    }

    override fun bindingConvert(position: Int, binding: ItemBacklogWorkTimeBinding, item: Backlog) {
        binding.name.text = item.title
        binding.time.text = TimeUtil.formatMinutes2HM(item.consumeTime)
        // This is an integer percentage of maxMinutes, so 90 consumed of 480 gives 18. Values
        // above maxMinutes give more than 100.
        binding.progress.progress = (item.consumeTime * 100) / maxMinutes
        // The colour cycles every five rows, so position 6 uses the second shade.
        binding.progress.setIndicatorColor(COLOR_LIST[position % COLOR_LIST.size])
    }

}
