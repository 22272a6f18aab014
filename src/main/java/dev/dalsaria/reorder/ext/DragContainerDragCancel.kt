/*
 * On drag cancel, notifies the state that dragging stopped and clears the shared drag-started
 * flag.
 */
package dev.dalsaria.reorder.ext

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

class DragContainerDragCancel<T>(
    private val state: IReorderableGridState<T>,
    private val dragStarted: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        state.onDragStopped()
        dragStarted.element = false
    }
}
