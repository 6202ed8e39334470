/*
 * Whenever the group signal fires, reloads the fragment's current group from FileManager, then
 * reloads the backlog list and redraws the pager pages so both show that group.
 */
package com.norveza.lazycat.ui.fragment

import com.norveza.lazycat.util.FileManager
import kotlinx.coroutines.flow.FlowCollector

internal class LastBacklogGroupCollector(
    private val fragment: CalendarBacklogFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.curGroup = FileManager.lastBacklogGroup

        fragment.refreshBacklogList()
        fragment.binding.viewPager.adapter?.notifyDataSetChanged()
    }
}
