/*
 * Binds each calendar day cell from a DayOfMonthItem and reports clicks through callback with the
 * position and the item's timeMs. Styling runs in a fixed order: the marker circle's visibility is
 * decided first, and the holiday-name step at the end reads it back.
 */
package com.norveza.lazycat.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.DayOfMonthItem
import com.norveza.lazycat.databinding.ItemCalendarDayOfMonthBinding

/**
 * When true, a selected day before the current day (diffCurrentDay below zero) gets the
 * shape_circle_f64646 marker instead of the black one.
 */
class CalendarAdapter (private val notifySelectBefore: Boolean = true):
    BaseBindingAdapter<DayOfMonthItem, ItemCalendarDayOfMonthBinding>(R.layout.item_calendar_day_of_month) {
    /**
     * Receives the position and timeMs on each click; clicks are dropped while it is null.
     */
    var callback: ((Int, Long) -> Unit)? = null

    init {
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            callback?.invoke(position, item.timeMs)
        }
    }

    override fun bindingConvert(
        position: Int,
        binding: ItemCalendarDayOfMonthBinding,
        item: DayOfMonthItem
    ) {
        binding.leftSelectedBg.visibility =
            if (item.isStartDay) View.VISIBLE else View.INVISIBLE
        binding.rightSelectedBg.visibility =
            if (item.isEndDay) View.VISIBLE else View.INVISIBLE
        val backlogColor: ImageView = binding.backlogColor
        // Both are reset to visible first so a recycled cell keeps nothing from an earlier item;
        // backlogColor is narrowed again further down.
        backlogColor.visibility = View.VISIBLE
        binding.text.visibility = View.VISIBLE
        binding.text.text = item.number.toString()
        val selected = item.selected
        var color: Int
        if (selected) {
            color = Color.WHITE
            binding.text.setTextColor(color)
            // Selected text is white with all paint flags cleared; unselected text gets
            // anti-aliasing only, dark for the current month and grey otherwise.
            binding.text.paintFlags = 0
        } else {
            color = if (item.isCurrentMonth) {
                Color.parseColor("#1A1A1A") // 黑色
            } else {
                Color.parseColor("#BFBFBF") // 灰色
            }
            binding.text.setTextColor(color)
            binding.text.paintFlags = Paint.ANTI_ALIAS_FLAG
        }
        binding.backlogColor.setVisibility(
            if (item.diffCurrentDay == 0 || item.selected)
                View.VISIBLE
            else
                View.GONE
        )
        binding.backlogColor2.setVisibility(if (item.isRepeat) View.VISIBLE else View.GONE)
        // Example: selected with diffCurrentDay -2 and notifySelectBefore true gives
        // shape_circle_f64646, a selected day from today on gives black, an unselected today gives
        // the dashed stroke, and any other day gets 0, which clears the image.
        val resId = if (item.selected) (if (item.diffCurrentDay < 0 && notifySelectBefore) R.drawable.shape_circle_f64646 else R.drawable.shape_circle_black) else (if (item.diffCurrentDay == 0) R.drawable.shape_circle_dash_stroke_black else 0)
        val resId2 = if (item.isRepeat) R.drawable.shape_circle_f3f4f4 else 0
        binding.backlogColor.setImageResource(resId)
        binding.backlogColor2.setImageResource(resId2)
        val resId3 = if (item.hadTimeoutBacklog) R.drawable.shape_circle_f64646 else R.drawable.shape_circle_bfbfbf
        binding.todoPoint.setImageResource(resId3)
        binding.todoPoint.setVisibility(if (item.hadBacklog && !item.selected) View.VISIBLE else View.GONE)
        if (item.isSwapHoliday) {
            binding.holidayTag.text = "班"
            binding.holidayTag.setBackgroundResource(R.drawable.shape_circle_f64646)
        } else {
            binding.holidayTag.text = "休"
            binding.holidayTag.setBackgroundResource(R.drawable.shape_circle_1ecea3)
        }
        binding.holidayTag.setVisibility(if (item.isHoliday) View.VISIBLE else View.GONE)
        if (backlogColor.visibility == View.VISIBLE) {
            //当天显示backlogColor时，节假日不显示
            binding.holiday.text = ""
        } else {
            binding.holiday.text = item.holidayName
        }
    }
}
