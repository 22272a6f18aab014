package com.quavivan.chat.ui.utils

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Waits for a press and its release; calls onClick when the press was not
 * cancelled and the handler is enabled
 * @param enabled whether the handler is active
 * @param onClick the click event as a <strong>lambda</strong> function
 */
internal suspend fun AwaitPointerEventScope.consumedClickableHandler(
  enabled: Boolean,
  onClick: () -> Unit
) {
  // A press that another handler already consumed still starts the gesture, so this can fire over
  // children that also handle the touch.
  awaitFirstDown(requireUnconsumed = false)
  val up = waitForUpOrCancellation(PointerEventPass.Main)
  // A cancelled press gives null. When disabled, the press is still awaited but onClick is
  // skipped.
  if (up != null && enabled) {
    onClick()
  }
}
