package com.quavivan.browser.tabstray.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavivan.browser.tabstray.YouTabInteractor
import com.quavivan.browser.tabstray.viewholder.YouTabsTrayViewHolder

/**
 * Swipe-to-close for the tabs list: a holder can be swiped left or right when [isSwipeEnabled]
 * and [isTabSwipeable] allow it; a swiped tab or group is closed through the [interactor].
 */
class YouTabsTrayTouchHelper(
    interactor: YouTabInteractor,
    isTabSwipeable: (RecyclerView.ViewHolder) -> Boolean,
    isSwipeEnabled: () -> Boolean,
) : ItemTouchHelper(
    object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            if (isSwipeEnabled() && isTabSwipeable(viewHolder)) {
                makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
            } else {
                0
            }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            (viewHolder as? YouTabsTrayViewHolder)?.let { interactor.onClose(it.id) }
        }
    },
)
