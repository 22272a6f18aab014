/*
 * Adds one prefetch position to LinearLayoutManager's own, while refusing vertical scrolling.
 * After the superclass collects its positions, the override takes the edge child in the direction
 * of travel and registers the next adapter position.
 */
package com.quavivan.browser.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreloadLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * With false, this layout manager never scrolls vertically in response to drags or flings.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun collectAdjacentPrefetchPositions(
        dx: Int,
        dy: Int,
        state: RecyclerView.State?,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry
    ) {
        super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry)

        // get the delta along the layout orientation
        val delta: Int

        if (orientation == HORIZONTAL) {
            delta = dx
        } else {
            delta = dy
        }

        // With no children or no movement there is no edge child or direction to prefetch from.
        if (childCount == 0 ||  delta == 0) return

        val layoutDirection = if (delta > 0) 1 else -1  //1 for down -1 for up
        val child: View? = if (layoutDirection == -1) getChildAt(0) else getChildAt(childCount-1)
        if (child == null) return

        // Scrolling down (dy 12) with the last child at position 7 gives 8, which is used only if
        // itemCount exceeds 8. Scrolling up from position 0 gives -1, which is skipped.
        val nextPosition = getPosition(child) + layoutDirection

        if (nextPosition >= 0 && nextPosition < itemCount) {
            layoutPrefetchRegistry.addPosition(nextPosition, 0)
        }
    }

}
