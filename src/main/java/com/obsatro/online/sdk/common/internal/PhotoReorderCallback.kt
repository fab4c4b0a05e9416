/*
 * Lets items in the add-photo list be reordered by dragging, with no swiping. getMovementFlags
 * allows dragging only for view types other than 1 and 3. onMove swaps two items in a copy of the
 * adapter's list and submits that copy. onSelectedChanged dims the dragged item and clearView
 * restores it.
 */
package com.obsatro.online.sdk.common.internal

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import java.util.Collections

// drag directions 51, no swipe directions
class PhotoReorderCallback(): ItemTouchHelper.SimpleCallback(51, 0) {

    /**
     * Restores the full opacity that onSelectedChanged lowers to 0.5 while dragging.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val type = viewHolder.itemViewType
        // View types 1 and 3 get no flags, so those items can't be picked up.
        val xFlags = if (type != 1 && type != 3) {
            51
        } else {
            0
        }
        // drag flags in the drag and idle bytes, no swipe flags
        return (xFlags shl 16) or xFlags
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val rv = recyclerView.adapter as AddPhotoAdapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (from == 0 || to == 0) return false // the first position never moves
        // Both positions must lie inside the list. For example, with 4 items, a target of 4
        // returns false.
        if (from <= rv.currentList.size - 1 && to <= rv.currentList.size - 1) {
            // ListAdapter's currentList can't be changed in place, so the swap is done on a copy.
            val rearrangedList = rv.currentList.toMutableList()
            // This swaps rather than moves. A drag from 1 to 3 exchanges items 1 and 3 and leaves
            // item 2 in place.
            Collections.swap(rearrangedList, from, to)
            rv.submitList(rearrangedList)
            rv.notifyItemChanged(to)
            return true
        }
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // 2: dragging
        if (actionState == 2) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    /**
     * Swiping is off because the swip flags are zero, so there is nothing to handle here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

}
