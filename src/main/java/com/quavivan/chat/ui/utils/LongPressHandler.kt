package com.quavivan.chat.ui.utils

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Allows user to capture long press events
 * @param requireUnconsumed whether the first down event must be unconsumed
 * @param onLongPress the long press event that receives the pointer position
 */
suspend fun AwaitPointerEventScope.longPressHandler(
  requireUnconsumed: Boolean,
  onLongPress: (Offset) -> Unit
) {
  val down = awaitFirstDown(requireUnconsumed)
  // Null means the pointer was released or cancelled before a long press was recognized, so no
  // callback fires.
  val up = awaitLongPressOrCancellation(down.id)
  if (up != null) {
    // The position comes from the event that completed the long press, not from the initial down.
    onLongPress(Offset(up.position.x, up.position.y))
  }
}
