/*
 * Compose pointer-input helpers that wait for a tracked pointer's next movement or final release,
 * switching to another pressed pointer when the tracked one lifts. drag keeps calling
 * awaitDragOrCancellation and passes each move to onDrag. It returns true on release and false on
 * cancellation. longPressJob runs a delayed coroutine that sets a shared BooleanRef before calling
 * the long-press callback.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChangedIgnoreConsumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun AwaitPointerEventScope.awaitDragOrCancellation(
    pointerId: PointerId, ignoreConsumed: Boolean
): PointerInputChange? {
    // Pointer is already up
    if (isPointerUp(currentEvent, pointerId)) {
        return null
    }

    var pointer = pointerId
    while (true) {
        val event = awaitPointerEvent()
        // If the tracked pointer has no change in this event, the gesture counts as cancelled.
        val dragEvent = event.changes.firstOrNull { it.id == pointer } ?: return null

        if (dragEvent.changedToUpIgnoreConsumed()) {
            val otherDown = event.changes.firstOrNull { it.pressed }
            if (otherDown == null) {
                // This is the last "up"
                if (!ignoreConsumed && dragEvent.isConsumed) {
                    // Unless ignoreConsumed is true, a consumed last up is reported as
                    // cancellation.
                    return null
                } else {
                    return dragEvent
                }
            } else {
                // Another finger is still down, so tracking moves to it instead of ending the
                // drag.
                pointer = otherDown.id
            }
        } else if (dragEvent.positionChangedIgnoreConsumed()) {
            // Events with neither an up nor a movement for this pointer are skipped by looping.
            if (!ignoreConsumed && dragEvent.isConsumed) {
                return null
            } else {
                return dragEvent
            }
        }
    }
}

suspend fun AwaitPointerEventScope.drag(
    pointerId: PointerId, ignoreConsumed: Boolean, onDrag: (PointerInputChange) -> Unit
): Boolean {
    val initialDown = awaitDragOrCancellation(pointerId, ignoreConsumed) ?: return false
    // A release as the first awaited change ends the drag without any onDrag call.
    if (initialDown.changedToUpIgnoreConsumed()) {
        return true
    }

    onDrag(initialDown)

    // Follow the pointer of the latest change, since the tracked pointer can switch
    var pointer = initialDown.id
    do {
        val event = awaitDragOrCancellation(pointer, ignoreConsumed)
        if (event == null) {
            return false
        }
        if (event.changedToUpIgnoreConsumed()) {
            return true
        }

        onDrag(event)
        // The change may belong to a substituted pointer, so its id is the one to follow next.
        pointer = event.id
    } while (true)
}

fun isPointerUp(event: PointerEvent, pointerId: PointerId): Boolean {
    // A pointer missing from the event counts as up, since a null pressed is not true.
    return event.changes.firstOrNull { it.id == pointerId }?.pressed != true
}

fun CoroutineScope.longPressJob(
    longPressMs: Long,
    longPressTriggered: Ref.BooleanRef,
    onLongPress: (pointerPosition: Offset) -> Unit,
    pointerPosition: Offset
) = launch {
    delay(longPressMs)
    // Cancelling the job before the delay ends leaves the flag false and skips the callback.
    longPressTriggered.element = true
    onLongPress.invoke(pointerPosition)
}
