/*
 * Applies the show-completed toggle to the backlog adapter, then redraws the pager pages and
 * reloads the backlog list so the filter shows everywhere.
 */
package com.norveza.lazycat.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ShowCompleteBacklogCollector(
    private val fragment: CalendarBacklogFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.backlogAdapter.changeShowCompleteBacklog(value)

        fragment.binding.viewPager.adapter?.notifyDataSetChanged()
        fragment.refreshBacklogList()
    }
}
