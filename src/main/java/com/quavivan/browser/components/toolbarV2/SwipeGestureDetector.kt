/*
 * Turns drags on the toolbar into swipe calls on the model's gesture handler. The three callbacks
 * share the firstDragEvent flag and the velocity tracker: the first drag starts a swipe and clears
 * the flag, and end or cancel sets it again and reports the velocity.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker

import com.quavivan.browser.toolbarV2.UnifiedToolbarModel

import org.mozilla.fenix.components.toolbar.ToolbarPosition

internal suspend fun PointerInputScope.detectSwipeGestures(
    model: UnifiedToolbarModel,
    velocityTracker: VelocityTracker,
    firstDragEvent: MutableState<Boolean>,
    toolbarPosition: ToolbarPosition,
) {
    // With no gesture handler on the model, returns at once and no drags are detected.
    val gestureHandler = model.gestureHandler ?: return

    detectDragGestures(
        onDragEnd = SwipeEndCallback(gestureHandler, velocityTracker, firstDragEvent),
        onDragCancel = SwipeEndRetryCallback(gestureHandler, velocityTracker, firstDragEvent),
        onDrag = SwipeUpdateCallback(gestureHandler, toolbarPosition, velocityTracker, firstDragEvent),
    )
}
