/*
 * Switches the main tab to index 1, then announces the backlog's id as the one to start working
 * on.
 */
package com.norveza.lazycat.ui.fragment

import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.EventCenter

internal suspend fun emitBacklogTabSwitch(backlog: Backlog) {
    EventCenter.changeMainTabIndexEvent.emit(1)
    EventCenter.startWorkBacklog.emit(backlog.id)
}
