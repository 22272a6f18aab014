package com.quavivan.chat.ui.utils

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.math.abs
import kotlin.jvm.internal.Ref

/**
 * Convenience method to easily detect vertical scrolls. Comes with inbuilt
 * threshold
 * @param totalDeltaY a reference to a float that tracks the total vertical drag distance
 * @param requireUnconsumed whether the first down event must be unconsumed
 * @param minDistancePx the vertical distance in pixels that must be exceeded before onScroll is called
 * @param onScroll the scroll event as a <strong>lambda</strong> function that receives the scroll direction
 */
suspend fun AwaitPointerEventScope.verticalScrollHandler(
  totalDeltaY: Ref.FloatRef,
  requireUnconsumed: Boolean,
  minDistancePx: Float,
  onScroll: (ScrollDirection) -> Unit
) {
  // The total is reset per gesture, so distance from an earlier gesture never counts toward the
  // threshold.
  totalDeltaY.element = 0f
  val down = awaitFirstDown(requireUnconsumed)
  while (true) {
    val event = awaitPointerEvent()
    // Events without the first pointer are skipped, so other fingers neither end the gesture nor
    // add distance.
    val counterPart = event.changes.firstOrNull { it.id == down.id }
    if (counterPart != null) {
      if (event.type == PointerEventType.Release || event.type == PointerEventType.Exit ||
        event.type == PointerEventType.Unknown
      ) {
        // the gesture has ended
        break
      } else if (event.type == PointerEventType.Move) {
        // accumulate the vertical drag distance
        val dy = counterPart.previousPosition.y - counterPart.position.y
        totalDeltaY.element += dy
        // The check is strictly greater. With minDistancePx 10, moving from y=100 to y=90 gives
        // exactly 10 and does not fire, while y=88 gives 12 and fires Up.
        if (abs(totalDeltaY.element) > minDistancePx) {
          // totalDeltaY is positive when the pointer moves up
          onScroll(if (totalDeltaY.element > 0f) ScrollDirection.Up else ScrollDirection.Down)
          // At most one onScroll fires per gesture, and later moves in the same gesture are not
          // observed.
          return
        }
      }
    }
  }
}
