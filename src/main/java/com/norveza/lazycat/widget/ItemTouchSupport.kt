package com.norveza.lazycat.widget

/**
 * Implemented by adapters whose rows can be reordered by dragging.
 */
interface ItemTouchSupport {
    /**
     * Whether a long press on the row at this adapter position may start a drag.
     */
    fun canLongPressDrag(position: Int): Boolean
}
