/*
 * Handles each drag movement in the grid: it adds the offset to the running drag offset, dismisses
 * an anchored popup menu once the pointer strays too far, and swaps the dragged item with the item
 * under the pointer, updating data, drag and end indices and optionally launching a swap
 * animation.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import dev.dalsaria.reorder.IReorderableGridState

import kotlinx.coroutines.launch

import kotlin.math.pow
import kotlin.math.sqrt

class DragContainerDrag<T>(
    private val state: IReorderableGridState<T>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(pointerChange: PointerInputChange, dragOffset: Offset) {
        state.currentOffset += dragOffset

        val point = pointerChange.position

        // If the popup is anchored to an item and the user drags the touch too far from the anchor, then we need to
        // drop the popup
        state.menuIndex?.let { anyIndexPopupIsAnchoredTo ->
            state.getPositionData(anyIndexPopupIsAnchoredTo)?.let { anyIndexPositionData ->
                val anyPoint = Offset(anyIndexPositionData.x - state.gridLayoutData.x, anyIndexPositionData.y - state.gridLayoutData.y)
                val xDistance = (point.x - anyPoint.x).pow(2)
                val yDistance = (point.y - anyPoint.y).pow(2)
                // Pointer distance to the anchor item, measured relative to the container; offsets
                // of 30 and 40 give a distance of 50.
                val distance = sqrt(xDistance + yDistance)

                // Clears the anchor before notifying the dismissal callback.
                if (distance > state.menuCloseDragDistanceThreshold) {
                    state.menuIndex = null
                    state.onPopupMenuDismissed(true)
                }
            }
        }

        state.getItemContainer(point)?.also { other ->
            val index = other.index
            val dragging = state.currentDragIndex

            // A null drag index passes this check, but the swap below then does nothing.
            if (dragging == null || index != dragging) {
                state.getPositionData(index)?.run {
                    val otherXY = Offset(state.gridLayoutData.x, state.gridLayoutData.y) + point
                    val fromEdge = state.itemEdgeThreshold
                    val toEdge = 1 - fromEdge
                    // With a threshold of 0.25 the pointer must lie in the middle half of the
                    // target cell in both directions, else invoke returns without swapping.
                    if (otherXY.y !in (this.y + height * fromEdge)..(this.y + height * toEdge)) return
                    if (otherXY.x !in (this.x + width * fromEdge)..(this.x + width * toEdge)) return
                    state.currentDragIndex?.let { dragging1 ->
                        state.apply {
                            val mutable = ArrayList(data)
                            val removedDragging = mutable.removeAt(dragging1)
                            mutable.add(index, removedDragging)
                            // The two moves exchange just the two items: dragging 1 onto 3 in
                            // [A,B,C,D] gives [A,C,D,B], then [A,D,C,B].
                            val removed = mutable.removeAt(if (dragging1 < index) index - 1 else index + 1)
                            mutable.add(dragging1, removed)
                            updateData(mutable)

                            // Later moves are compared against the dragged item's new cell.
                            currentDragIndex = index
                            onItemSwap(dragging1, index)
                            animationMs?.run {
                                // After the swap, from is the displaced item and to is the dragged
                                // one; a missing item or layout entry skips the animation.
                                val from: T = data.getOrNull(dragging1) ?: return@run
                                val to: T = data.getOrNull(index) ?: return@run
                                val fromData = layoutData[from]?.minus(gridLayoutData) ?: return@run
                                val toData = layoutData[to]?.minus(gridLayoutData) ?: return@run
                                animationScope.launch {
                                    animateSwap(dragging1, fromData.x, fromData.y, toData.x, toData.y)
                                }
                            }
                            endIndex = index
                        }
                    }
                }
            }
        }
    }
}
