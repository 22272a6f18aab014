/*
 * Adapts IReorderableGridState for a caller that owns the list and reacts through callbacks. Grid,
 * scroll, threshold and enabled settings go to the base class, and each overridden hook forwards
 * its arguments to the matching constructor lambda. The list is not stored here.
 */
package dev.dalsaria.reorder

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import kotlinx.coroutines.CoroutineScope

class ReorderableGridExternalState<T>(
    state: State<List<T>>,
    gridState: LazyGridState,
    animationScope: CoroutineScope,
    threshHold: Float,
    selectedIndex: Int?,
    autoScrollSpeed: Float,
    autoScrollDuration: Long,
    enabled: Boolean,
    private val onMenuDismissed: (Boolean) -> Unit,
    private val onOrderUpdated: (List<T>) -> Unit,
    private val onDragCompleted: () -> Unit,
    private val onSwapCompleted: (Int, Int) -> Unit,
    private val onSwap: (List<T>, Int, Int) -> Unit,
    private val onLongPress: (Int, T) -> Unit,
    private val onTap: (Int, T) -> Unit
) : IReorderableGridState<T>(
    gridState,
    threshHold,
    selectedIndex,
    animationScope,
    autoScrollSpeed,
    enabled
){
    /**
     * Delegating to the Compose State means every read returns the list currently held in that
     * State, so a new list posted there is seen on the next access.
     */
    override val data: List<T> by state

    override fun onPopupMenuDismissed(isSame: Boolean) {
        onMenuDismissed.invoke(isSame)
    }

    /**
     * The reordered ArrayList is passed out as a List. Applying it to the State behind data is
     * left to onOrderUpdated.
     */
    override fun updateData(postValue: ArrayList<T>) {
        onOrderUpdated.invoke(postValue)
    }

    override fun onDragGestureCompleted() {
        onDragCompleted.invoke()
    }

    override fun onDragSwapCompleted(fromIndex: Int, toIndex: Int) {
        onSwapCompleted.invoke(fromIndex, toIndex)
    }

    override fun onItemSwap(fromIndex: Int, toIndex: Int) {
        // Unlike the other hooks, this one sends the current data list along with the two indices.
        onSwap.invoke(data, fromIndex, toIndex)
    }

    override fun onLongPressEvent(index: Int, item: T) {
        onLongPress.invoke(index, item)
    }

    override fun onTapEvent(index: Int, item: T) {
        onTap.invoke(index, item)
    }
}
