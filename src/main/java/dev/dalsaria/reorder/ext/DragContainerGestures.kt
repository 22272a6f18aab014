/*
 * Wires the grid's pointer input to this package's drag and tap handlers, using the platform
 * long-press timeout. One boolean reference is shared among the start, end, cancel, tap and
 * long-press handlers: drag start sets it, and tap and long press act only while it is false.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.input.pointer.PointerInputScope

import dev.dalsaria.reorder.IReorderableGridState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.coroutineScope

class DragContainerGestures<T>(private val state: IReorderableGridState<T>) {

    suspend fun detect(scope: PointerInputScope) {
        val dragStarted = Ref.BooleanRef()

        coroutineScope {
            detectDragAndTapGestures(
                longPressTimeout = scope.viewConfiguration.longPressTimeoutMillis,
                scope = scope,
                onDragCancel = DragContainerDragCancel(state, dragStarted),
                onDragEnd = DragContainerDragEnd(state, dragStarted),
                onLongPress = DragContainerLongPress(state, dragStarted),
                onDragStart = DragContainerDragStart(state, dragStarted),
                onTap = DragContainerTap(state, dragStarted),
                onDrag = DragContainerDrag(state),
                allowConsumedEvents = state.allowConsumedEvents
            )
        }
    }
}
