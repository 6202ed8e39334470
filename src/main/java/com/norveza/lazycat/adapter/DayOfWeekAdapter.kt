/*
 * Shows each string in the list as the text of one day-of-week cell, with no click handling or
 * state.
 */
package com.norveza.lazycat.adapter

import com.norveza.lazycat.R
import com.norveza.lazycat.databinding.ItemCalendarDayOfWeekBinding

class DayOfWeekAdapter :
    BaseBindingAdapter<String, ItemCalendarDayOfWeekBinding>(R.layout.item_calendar_day_of_week) {
    override fun bindingConvert(
        position: Int,
        binding: ItemCalendarDayOfWeekBinding,
        item: String
    ) {
        binding.day.text = item
    }
}
