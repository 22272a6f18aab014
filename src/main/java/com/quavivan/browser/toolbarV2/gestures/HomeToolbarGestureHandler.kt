package com.quavivan.browser.toolbarV2.gestures

import android.content.Context
import android.view.ViewConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings

/**
 * A custom gesture handler on the home screen so that if the user swipes up or down on the toolbar,
 * it will open the tab tray.
 */
class HomeToolbarGestureHandler(
    context: Context,
    private val openTabTray: () -> Unit,
) : ToolbarGestureHandler {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val settings: Settings = context.settings

    /**
     * The decision is made only here. Update and finish do nothing, so one swipe opens the tray at
     * most once.
     */
    override fun onSwipeStarted(position: ToolbarPosition, offset: Offset): Boolean {
        if (!settings.isSwipeToolbarToOpenTabTrayEnabled) {
            // Returning false leaves the gesture unconsumed.
            return false
        }

        // Screen y grows downward, so negative y means upward.
        val isSwipeUp = offset.y < 0
        // The swipe must pass touch slop and be mostly vertical. With slop 24, (10, -40) counts as
        // a swipe up, but (50, -40) does not.
        if (abs(offset.y) > touchSlop && abs(offset.x) < abs(offset.y)) {
            val isTopToolbar = position == ToolbarPosition.TOP

            // Swiping away from the screen edge the toolbar is pinned to opens the tab tray.
            if ((isTopToolbar && !isSwipeUp) ||
                !isTopToolbar && isSwipeUp
            ) {
                openTabTray()
            }
        }

        // We just need to detect the swipe, we don't need to consume it.
        return false
    }

    override fun onSwipeUpdate(offset: Offset) = Unit

    override fun onSwipeFinished(velocity: Velocity) = Unit
}
