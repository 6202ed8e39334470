package com.norveza.lazycat.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing along the list's orientation, in px: start before the first item, space between two
 * neighbours and end after the last one. Headers and footers of an adapter count as items.
 * Vertical unless the layout manager is a horizontal LinearLayoutManager.
 */
class LinearItemDecoration(
    private val start: Int,
    private val space: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps no offset.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val before = if (position == 0) start else space
        val after = if (position == state.itemCount - 1) end else 0
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
