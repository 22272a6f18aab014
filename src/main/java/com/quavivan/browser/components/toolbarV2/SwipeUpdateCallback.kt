package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker

import com.quavivan.browser.toolbarV2.gestures.ToolbarGestureHandler

import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * This is where each swipe event handles the start and updates.
 *
 * @param gestureHandler Handles custom Toolbar Gestures from the model.
 * @param toolbarPosition The position of the toolbar.
 * @param velocityTracker Used to calculate the velocity of a gesture.
 * @param firstDragEvent Indicates if this is the first drag event in a series.
 */
class SwipeUpdateCallback(
    private val gestureHandler: ToolbarGestureHandler,
    private val toolbarPosition: ToolbarPosition,
    private val velocityTracker: VelocityTracker,
    private val firstDragEvent: MutableState<Boolean>,
) : ((PointerInputChange, Offset) -> Unit) {
    /**
     * The shared firstDragEvent flag stays true until the first drag of a gesture; the end and
     * cancel callbacks set it back to true.
     */
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (firstDragEvent.value) {
            // the first drag event of a gesture starts the swipe
            gestureHandler.onSwipeStarted(toolbarPosition, dragAmount)
            // Cleared so every later drag event of this gesture goes to onSwipeUpdate.
            firstDragEvent.value = false
        } else {
            // Each dragAmount is the change since the previous event, not the running total.
            gestureHandler.onSwipeUpdate(dragAmount)
        }

        // keep track of the change in position for velocity calculation
        velocityTracker.addPosition(change.uptimeMillis, change.position)
    }
}
