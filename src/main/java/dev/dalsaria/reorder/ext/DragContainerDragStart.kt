/*
 * Starts a drag: launches the state's drag-started hook asynchronously, records the touched item's
 * offset and grid index as current and start index when the touch is valid, and always sets the
 * shared drag-started flag.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class DragContainerDragStart<T>(
    private val state: IReorderableGridState<T>,
    private val dragStarted: Ref.BooleanRef
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        state.animationScope.launch {
            state.onDragStarted()
        }
        state.getItemIfValidTouch(offset)?.let {
            state.currentOffset = it.offset
            state.currentDragIndex = it.gridIndex
            state.startIndex = it.gridIndex
        }

        dragStarted.element = true
    }
}
