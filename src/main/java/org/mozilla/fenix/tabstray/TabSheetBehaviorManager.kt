/*
 * All work happens in the constructor: it sets the sheet's top offset and opening state from the
 * orientation and tab count, then registers a callback; the orientation is read only then.
 */
package org.mozilla.fenix.tabstray

import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mozilla.components.support.ktx.android.util.dpToPx

/**
 * Drives the tray's bottom sheet: it opens expanded in landscape or when there are at least
 * [numberForExpandingTray] tabs, collapsed otherwise; hiding the sheet dismisses the tray.
 */
class TabSheetBehaviorManager(
    val behavior: BottomSheetBehavior<out View>,
    var currentOrientation: Int,
    val maxNumberOfTabs: Int,
    val numberForExpandingTray: Int,
    private val interactor: NavigationInteractor,
    val displayMetrics: DisplayMetrics,
) {
    init {
        val isLandscape = currentOrientation == Configuration.ORIENTATION_LANDSCAPE
        behavior.expandedOffset =
            (if (isLandscape) EXPANDED_OFFSET_IN_LANDSCAPE_DP else EXPANDED_OFFSET_IN_PORTRAIT_DP).dpToPx(displayMetrics)
        // Portrait with maxNumberOfTabs 3 and numberForExpandingTray 5 opens collapsed; with 5
        // tabs it opens expanded, since the test is strictly less than. Landscape always expands.
        behavior.state = if (!isLandscape && maxNumberOfTabs < numberForExpandingTray) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the hidden state reports dismissal; collapsing or dragging the sheet
                    // leaves the tray open.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        interactor.onTabTrayDismissed()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            },
        )
    }

    private companion object {
        const val EXPANDED_OFFSET_IN_LANDSCAPE_DP = 0
        /**
         * Values in dp, converted to pixels with displayMetrics in init.
         */
        const val EXPANDED_OFFSET_IN_PORTRAIT_DP = 40
    }
}
