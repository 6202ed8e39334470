/*
 * Forwards the show-description toggle to the backlog adapter only; unlike the completed toggle,
 * it triggers no list reload or pager redraw.
 */
package com.norveza.lazycat.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ShowDescriptionCollector(
    private val fragment: CalendarBacklogFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.backlogAdapter.changeShowDescription(value)
    }
}
