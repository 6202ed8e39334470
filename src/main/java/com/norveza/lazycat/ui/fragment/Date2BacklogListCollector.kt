/*
 * On every date value, drops the cached date-to-backlog map, redraws the pager pages and reloads
 * the list; the Long itself is not used.
 */
package com.norveza.lazycat.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class Date2BacklogListCollector(
    private val fragment: CalendarBacklogFragment
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        fragment.date2BacklogListMap.clear()
        fragment.binding.viewPager.adapter?.notifyDataSetChanged()
        fragment.refreshBacklogList()
    }
}
