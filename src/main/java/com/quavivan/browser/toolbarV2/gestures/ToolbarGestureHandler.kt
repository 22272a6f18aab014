package com.quavivan.browser.toolbarV2.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * A swipe arrives as one start, then progress updates, then a finish carrying the release
 * velocity. onSwipeStarted returns whether this handler took the gesture.
 */
interface ToolbarGestureHandler {
    /**
     * Indicates that a swipe has started.
     *
     * @param toolbarPosition Whether the toolbar is currently at the top or at the bottom.
     * @param gestureDirection The starting point of the swipe.
     *
     * @return true if the gesture has been handled.
     */
    fun onSwipeStarted(toolbarPosition: ToolbarPosition, gestureDirection: Offset): Boolean

    /**
     * Update the gesture handler that the swipe is progressing.
     *
     * @param progress The current swipe progress.
     */
    fun onSwipeUpdate(progress: Offset)

    /**
     * Indicate to the gesture handler that the swipe has finished.
     *
     * @param velocity The velocity of the gesture when it finished.
     */
    fun onSwipeFinished(velocity: Velocity)
}
