/*
 * Publishes a payload-free backlog-group change signal through EventCenter; the call may suspend.
 */
package com.norveza.lazycat.ui.fragment

import com.norveza.lazycat.model.EventCenter

internal suspend fun emitBacklogGroupChange() {
    EventCenter.backlogGroupChangeEvent.emit(Unit)
}
