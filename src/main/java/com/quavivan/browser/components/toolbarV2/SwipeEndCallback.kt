package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker

import com.quavivan.browser.toolbarV2.gestures.ToolbarGestureHandler

/**
 * This is where the finger lifts and we get our final swipe velocities
 *
 * @param gestureHandler Handles custom Toolbar Gestures from the model.
 * @param velocityTracker Used to calculate the velocity of a gesture.
 * @param firstDragEvent Indicates if this is the first drag event in a series.
 */
class SwipeEndCallback(
    private val gestureHandler: ToolbarGestureHandler,
    private val velocityTracker: VelocityTracker,
    private val firstDragEvent: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        // Re-arming the flag before reporting means the next drag calls onSwipeStarted rather than
        // onSwipeUpdate.
        firstDragEvent.value = true
        // The velocity comes from the positions SwipeUpdateCallback added during the drag.
        val gestureVelocity = velocityTracker.calculateVelocity()
        gestureHandler.onSwipeFinished(gestureVelocity)
    }
}
