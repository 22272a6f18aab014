/*
 * Builds the drag-to-reorder callback for the bookmark list, with vertical drags only and swipes
 * turned off. While a drag runs, onMove reorders the adapter right away and records the first
 * source index and the latest destination index. chooseDropTarget decides which neighbour counts
 * as a drop target. When the drag ends, clearView persists the new order through syncMove only if
 * the item ended somewhere other than where it began, then resets the indices for the next drag.
 */
package com.quavivan.browser.bookmarks

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.utils.draggable.IDraggableAdapter
import org.mozilla.fenix.library.bookmarks.BookmarkAdapter
import org.mozilla.fenix.library.bookmarks.BookmarkFragmentInteractor
import org.mozilla.fenix.library.bookmarks.BookmarkViewInteractor
import kotlin.math.roundToInt

object BookmarksDragHelper {

    fun getCallback(
        adapter: BookmarkAdapter,
        interactor: BookmarkFragmentInteractor
    ): ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        private val draggableAdapter: IDraggableAdapter = adapter
        private val viewInteractor: BookmarkViewInteractor = interactor

        // Set when a drag starts and cleared on the next drop-target check, so onDeselectAll runs
        // once per drag.
        private var dragging = false
        private var srcIndex: Int? = null
        private var destIndex: Int? = null

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromIndex = viewHolder.absoluteAdapterPosition
            val toIndex = target.absoluteAdapterPosition
            // Only the first move of a drag sets the source, because later moves report the
            // holder's already shifted position.
            if (srcIndex == null) {
                this.srcIndex = fromIndex
            }
            this.destIndex = toIndex

            draggableAdapter.move(fromIndex, toIndex)

            return true
        }

        // Swipe flags are 0, so this is never expected to act.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragging = true
            }
        }

        // Picks the closest target in the drag direction that lies within 80% of the item's height.
        override fun chooseDropTarget(
            selected: RecyclerView.ViewHolder,
            dropTargets: MutableList<RecyclerView.ViewHolder>,
            curX: Int,
            curY: Int
        ): RecyclerView.ViewHolder? {
            if (dragging) {
                dragging = false
                viewInteractor.onDeselectAll()
            }
            val viewHeight = selected.itemView.height
            val bottom = curY + viewHeight
            // For a 100 px tall item, a target counts only if its distance is from 0 to 80 px.
            val maxTolerance = (viewHeight * 0.8).roundToInt()
            val delta = curY - selected.itemView.top
            var closestDrop: RecyclerView.ViewHolder? = null
            var closestDist = Int.MAX_VALUE

            for (target in dropTargets) {
                // A negative delta means the item sits above its laid-out top, so the drag is
                // upward and the distance is measured from the dragged item's bottom to the
                // target's top.
                if (delta < 0) {
                    val dist = bottom - target.itemView.top
                    if (dist < closestDist && dist >= 0 && dist <= maxTolerance) {
                        closestDist = dist
                        closestDrop = target
                    }
                } else {
                    val dist = target.itemView.bottom - curY
                    if (dist < closestDist && dist >= 0 && dist <= maxTolerance) {
                        closestDist = dist
                        closestDrop = target
                    }
                }
            }
            return closestDrop
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            destIndex?.let {
                // A drag that returns the item to its start index leaves the stored order
                // untouched.
                if (srcIndex != destIndex) {
                    draggableAdapter.syncMove()
                }
            }
            srcIndex = null
            destIndex = null
        }
    }
}
