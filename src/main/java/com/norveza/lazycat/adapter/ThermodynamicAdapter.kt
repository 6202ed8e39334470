/*
 * Renders one cell per ThermodynamicItem as a day number with its worked time, setting the cell
 * background by how many minutes were worked. Null items become invisible placeholders that keep
 * their space. todayType marks special cases: above 0 shows a dash instead of time, and exactly 0
 * gets its own background and white text regardless of minutes.
 */
package com.norveza.lazycat.adapter

import android.graphics.Color
import android.view.View
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.ThermodynamicItem
import com.norveza.lazycat.databinding.ItemThermodynamicBinding
import com.norveza.lazycat.util.TimeUtil

class ThermodynamicAdapter : BaseBindingAdapter<ThermodynamicItem?, ItemThermodynamicBinding>(R.layout.item_thermodynamic) {
    override fun bindingConvert(
        position: Int,
        binding: ItemThermodynamicBinding,
        item: ThermodynamicItem?
    ) {
        if (item == null) {
            // Uses INVISIBLE rather than GONE, so the empty cell still takes its slot.
            binding.rootLayout.visibility = View.INVISIBLE
            return
        }

        binding.rootLayout.visibility = View.VISIBLE

        binding.day.setText(item.day.toString())
        if (item.todayType > 0) {
            binding.workTime.setText("-")
        } else {
            if (item.workTimeMinutes == 0) {
                binding.workTime.setText("0")
            } else {
                // Minutes are converted to seconds for TimeUtil. The hour part is shown only when
                // nonzero, so h=2, m=15 gives 2h15m and h=0, m=40 gives 40m.
                val time = TimeUtil.second2HourMinute(item.workTimeMinutes * 60)
                val h = time.first
                val m = time.second
                if (h == null || m == null) {
                    binding.workTime.setText("0")
                } else {
                    if (h != 0) {
                        binding.workTime.setText("${h}h${m}m")
                    } else {
                        binding.workTime.setText("${m}m")
                    }
                }
            }
        }

        // Bands are checked in order: todayType 0 first, then no minutes, then up to 240, then up
        // to 480, then above that. For example, 300 minutes falls in the fourth branch.
        val rootBgRes = if (item.todayType == 0) {
            R.drawable.shape_round_9_solid_f64646
        } else if (item.workTimeMinutes <= 0) {
            R.drawable.shape_round_9_solid_f2f4f6
        } else if (item.workTimeMinutes <= 240) {
            R.drawable.shape_round_9_solid_a2a2a2
        } else if (item.workTimeMinutes <= 480) {
            R.drawable.shape_round_9_solid_616060
        } else {
            R.drawable.shape_round_9_solid_black
        }
        binding.rootLayout.setBackgroundResource(rootBgRes)

        if (item.workTimeMinutes > 0 || item.todayType == 0) {
            binding.day.setTextColor(Color.WHITE)
            binding.workTime.setTextColor(Color.WHITE)
        } else {
            binding.day.setTextColor(Color.parseColor("#BFBFBF"))
            binding.workTime.setTextColor(Color.parseColor("#BFBFBF"))
        }
    }
}
