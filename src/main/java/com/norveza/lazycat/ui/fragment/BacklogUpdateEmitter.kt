/*
 * Announces through EventCenter that a backlog changed, sending only its id and not the object.
 */
package com.norveza.lazycat.ui.fragment

import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.model.EventCenter

internal suspend fun emitBacklogUpdate(backlog: Backlog) {
    EventCenter.backlogUpdateEvent.emit(backlog.id)
}
