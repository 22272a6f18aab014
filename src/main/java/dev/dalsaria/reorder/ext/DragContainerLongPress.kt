/*
 * Unless a drag has started, anchors the popup menu to the long-pressed item's grid index and
 * reports that index and its data item; the shared drag flag is then always cleared.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

class DragContainerLongPress<T>(
    private val state: IReorderableGridState<T>,
    private val dragStarted: Ref.BooleanRef
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!dragStarted.element) {
            state.getItemIfValidTouch(offset)?.let { touchedContainer ->
                state.menuIndex = touchedContainer.gridIndex
                state.onLongPressEvent(touchedContainer.gridIndex, state.data[touchedContainer.gridIndex])
            }
        }
        dragStarted.element = false
    }
}
