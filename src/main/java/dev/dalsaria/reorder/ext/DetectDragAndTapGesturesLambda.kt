/*
 * Starts tap, long press and drag detection on a pointer input scope. The extension function packs
 * its callbacks into the lambda object. That object's invoke builds one gesture loop and hands it
 * to awaitEachGesture, along with the coroutine scope in which long press delays are launched.
 */
package dev.dalsaria.reorder.ext

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [TapAndDragGestureLoop] for each gesture, handing it this coroutine
 * scope to launch the long press job in.
 */
internal class DetectDragAndTapGesturesLambda(
    private val pointerInputScope: PointerInputScope,
    private val onLongPress: ((Offset) -> Unit)?,
    private val allowConsumedEvents: Boolean,
    private val longPressMs: Long,
    private val onDragStart: (Offset) -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDragEnd: () -> Unit,
    private val onTap: ((Offset) -> Unit)?,
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // One loop object serves every gesture; its per-gesture state lives in locals of its
        // invoke, so reusing it carries nothing from one gesture to the next.
        val loop = TapAndDragGestureLoop(
                onLongPress = onLongPress,
                allowConsumedEvents = allowConsumedEvents,
                longPressMs = longPressMs,
                coroutineScope = coroutineScope,
                onDragStart = onDragStart,
                onDrag = onDrag,
                onDragCancel = onDragCancel,
                onDragEnd = onDragEnd,
                onTap = onTap,
            )
        // awaitEachGesture reruns the loop for each new gesture and waits for all pointers to lift
        // between runs, so a gesture never starts mid-press.
        pointerInputScope.awaitEachGesture { with(loop) { invoke() } }
    }
}

/**
 * Runs the tap, long press and drag detection of [scope] until this coroutine is cancelled.
 */
internal suspend fun CoroutineScope.detectDragAndTapGestures(
    longPressTimeout: Long,
    scope: PointerInputScope,
    onDragCancel: () -> Unit,
    onDragEnd: () -> Unit,
    onLongPress: ((Offset) -> Unit)?,
    onDragStart: (Offset) -> Unit,
    onTap: ((Offset) -> Unit)?,
    onDrag: (PointerInputChange, Offset) -> Unit,
    allowConsumedEvents: Boolean,
) = DetectDragAndTapGesturesLambda(
    scope, onLongPress, allowConsumedEvents, longPressTimeout, onDragStart, onDrag, onDragCancel, onDragEnd, onTap
).invoke(this)
