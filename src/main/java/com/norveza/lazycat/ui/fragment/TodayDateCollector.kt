/*
 * Resets the selection to the current moment when the today signal fires. It then syncs the view
 * model's calendar, rebuilds the day grid and reloads the list.
 */
package com.norveza.lazycat.ui.fragment

import com.norveza.lazycat.model.EventCenter
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

internal class TodayDateCollector(
    private val fragment: CalendarBacklogFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.selectedCalendar.time = Calendar.getInstance().time
        fragment.vm.currentSelectedCalendar.time = fragment.selectedCalendar.time

        fragment.initDayOfMonth()
        fragment.refreshBacklogList()
        // Sends true because the selection is now today, the same flag the day-change handler
        // sends when diffCurrentDay is 0.
        EventCenter.calendarBacklogDateChangedEvent.emit(true)
    }
}
