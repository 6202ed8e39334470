package com.norveza.lazycat.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norveza.lazycat.widget.ItemTouchSupport

/**
 * Long-press drag of list rows, up and down only (no swipe). Each step of a drag is handed to
 * moveItem, and stopSwap is called once the row is released. An adapter that is also an
 * ItemTouchSupport decides which rows may be dragged and dropped over.
 */
class SwapItemTouchHelperCallback(private val swapInterface: ItemIndexSwapInterface) :
    ItemTouchHelper.Callback() {

    private fun canDrag(position: Int) =
        (swapInterface as? ItemTouchSupport)?.canLongPressDrag(position) ?: true

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // BRVAH's empty view has no item behind it, so it is never dragged.
        val dragFlags = if (viewHolder.itemViewType != BaseQuickAdapter.EMPTY_VIEW && canDrag(viewHolder.bindingAdapterPosition)) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = canDrag(target.bindingAdapterPosition)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        swapInterface.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        swapInterface.stopSwap()
    }
}
