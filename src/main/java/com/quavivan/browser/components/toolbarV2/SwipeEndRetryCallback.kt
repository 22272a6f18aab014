package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker

import com.quavivan.browser.toolbarV2.gestures.ToolbarGestureHandler

/**
 * Called when the drag is cancelled; resets the first drag flag and reports the final swipe velocity.
 *
 * @param gestureHandler Handles custom Toolbar Gestures from the model.
 * @param velocityTracker Used to calculate the velocity of a gesture.
 * @param firstDragEvent Indicates if this is the first drag event in a series.
 */
class SwipeEndRetryCallback(
    private val gestureHandler: ToolbarGestureHandler,
    private val velocityTracker: VelocityTracker,
    private val firstDragEvent: MutableState<Boolean>,
) : (() -> Unit) {
    /**
     * Does the same as SwipeEndCallback, so a cancelled drag still finishes the swipe with its
     * velocity.
     */
    override fun invoke() {
        // Reset first so the following drag is reported as a new start.
        firstDragEvent.value = true
        val gestureVelocity = velocityTracker.calculateVelocity()
        gestureHandler.onSwipeFinished(gestureVelocity)
    }
}
