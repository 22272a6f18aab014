/*
 * On drag end, notifies the state that dragging stopped and clears the flag that suppresses taps
 * and long presses.
 */
package dev.dalsaria.reorder.ext

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

class DragContainerDragEnd<T>(
    private val state: IReorderableGridState<T>,
    private val dragStarted: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        state.onDragStopped()
        dragStarted.element = false
    }
}
