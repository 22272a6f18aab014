/*
 * Unless a drag has started, reports a tap on a valid item with its grid index and data item, then
 * always clears the shared drag flag.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

class DragContainerTap<T>(
    private val state: IReorderableGridState<T>,
    private val dragStarted: Ref.BooleanRef
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (!dragStarted.element) {
            state.getItemIfValidTouch(offset)?.let {
                state.onTapEvent(it.gridIndex, state.data[it.gridIndex])
            }
        }
        dragStarted.element = false
    }
}
