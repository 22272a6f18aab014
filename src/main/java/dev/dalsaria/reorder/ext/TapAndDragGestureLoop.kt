/*
 * Turns the pointer events of one gesture into tap, long press and drag callbacks. After the first
 * down, a helper watches the pointer until it passes the touch slop, lifts or is consumed, while a
 * job in the supplied scope fires the long press after the delay. A drag is reported only when the
 * slop is crossed after the long press fired; otherwise a tap is reported if no long press fired.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

internal class TapAndDragGestureLoop(
    private val onLongPress: ((Offset) -> Unit)?,
    private val allowConsumedEvents: Boolean,
    private val longPressMs: Long,
    private val coroutineScope: CoroutineScope,
    private val onDragStart: (Offset) -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onTap: ((Offset) -> Unit)?,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        // requireUnconsumed = false lets a down already consumed by another handler still start a
        // gesture here.
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        var longPressSent = false

        var result: DragStartAwaitResult
        while (true) {
            // The long press is only armed until it has fired once for this gesture.
            result = awaitSlopOrLongPress(down, !longPressSent) { change, postSlopOffset ->
                change.consume()
                overSlop = postSlopOffset
            }
            if (result.triggeredLongPress) {
                longPressSent = true
            }
            val resultChange = result.change
            if (resultChange != null && !resultChange.isConsumed) {
                continue
            }
            break
        }

        val dragChange = result.change
        // Dragging needs both a slop-crossing change and a fired long press; moving before the
        // delay ends gives no drag.
        if (dragChange != null && longPressSent) {
            onDragStart(dragChange.position)
            // The movement past the slop is reported first, since the crossing change was consumed
            // during the wait.
            onDrag(dragChange, overSlop)
            // The boolean from drag picks the end or the cancel callback; each later change goes
            // through DragChangeHandler.
            val dragEnded = drag(dragChange.id, allowConsumedEvents, DragChangeHandler(onDrag))
            if (dragEnded) {
                onDragEnd()
            } else {
                onDragCancel()
            }
            return
        }

        // Reached when no drag ran, including a pointer that crossed the slop before the delay;
        // the tap uses the first down position.
        if (!longPressSent) {
            onTap?.invoke(down.position)
        }
    }

    /**
     * Waits until the pointer moves past the touch slop or the gesture is cancelled,
     * optionally firing the long press callback after [longPressMs] in the meantime.
     */
    private suspend fun AwaitPointerEventScope.awaitSlopOrLongPress(
        down: PointerInputChange,
        launchLongPress: Boolean,
        onSlopReached: (PointerInputChange, Offset) -> Unit,
    ): DragStartAwaitResult {
        val longPressCallback = onLongPress ?: DefaultLongPressHandler
        // If the pointer already lifted in the current event, the helper returns at once and no
        // long press is armed.
        if (isPointerUp(currentEvent, down.id)) {
            return DragStartAwaitResult(null, false)
        }

        val viewConfiguration = viewConfiguration
        // Mouse pointers use a much smaller slop: with a touch slop of 18 the ratio gives 0.125.
        val touchSlop = if (down.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * mouseToTouchSlopRatio
        } else {
            viewConfiguration.touchSlop
        }

        var pointer = down.id
        var longPressTriggered = false
        // The job runs in the outer scope beside this event loop and sets longPressTriggered after
        // the delay; the flag is read whenever a result is returned.
        val longPressJob: Job? = if (launchLongPress) {
            coroutineScope.launch {
                delay(longPressMs)
                longPressTriggered = true
                longPressCallback(down.position)
            }
        } else {
            null
        }

        var totalPositionChange = Offset.Zero
        while (true) {
            val event = awaitPointerEvent()
            // Tracking follows one pointer id, which switches when that pointer lifts while
            // another stays down.
            val dragEvent = event.changes.firstOrNull {
                it.id == pointer
            } ?: return DragStartAwaitResult(null, longPressTriggered)

            if (dragEvent.isConsumed && !allowConsumedEvents) {
                longPressJob.cancelQuietly()
                return DragStartAwaitResult(null, longPressTriggered)
            }

            if (dragEvent.changedToUpIgnoreConsumed()) {
                val otherDown = event.changes.firstOrNull { it.pressed }
                if (otherDown == null) {
                    longPressJob.cancelQuietly()
                    return DragStartAwaitResult(null, longPressTriggered)
                }
                pointer = otherDown.id
                continue
            }

            totalPositionChange += dragEvent.position - dragEvent.previousPosition
            val distance = totalPositionChange.getDistance()

            if (distance < touchSlop) {
                // Below the slop, this waits for the same event in the Final pass so that
                // consumption by later handlers is seen before going on.
                awaitPointerEvent(PointerEventPass.Final)
                if (dragEvent.isConsumed) {
                    longPressJob.cancelQuietly()
                    return DragStartAwaitResult(null, longPressTriggered)
                }
            } else {
                // Removes the slop length along the movement direction: a total of (30, 40) with
                // slop 10 leaves (24, 32).
                val postSlopOffset = totalPositionChange - (totalPositionChange / distance) * touchSlop
                onSlopReached(dragEvent, postSlopOffset)
                if (dragEvent.isConsumed) {
                    longPressJob.cancelQuietly()
                    return DragStartAwaitResult(dragEvent, longPressTriggered)
                }
                // If the change was left unconsumed, the distance is measured afresh from here.
                totalPositionChange = Offset.Zero
            }
        }
    }

    /**
     * Lets exits cancel the long press job whether or not one was launched.
     */
    private fun Job?.cancelQuietly() {
        if (this != null) {
            try {
                cancel()
            } catch (e: Throwable) {
                // Failures while cancelling the long press are ignored.
            }
        }
    }
}
