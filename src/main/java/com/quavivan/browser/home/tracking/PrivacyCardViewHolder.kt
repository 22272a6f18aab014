/*
 * Shows the privacy card with the blocked-tracker count and the current tracking protection level,
 * and opens the tracking protection screen when the card is clicked. Both values come from app
 * settings, and the count updates live.
 */
package com.quavivan.browser.home.tracking

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.quavivan.browser.R
import com.quavivan.browser.components.home.PrivacyCard
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.utils.Settings

/**
 * A view holder for displaying the privacy card.
 */
class PrivacyCardViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    @Composable
    override fun Content() {
        // collectAsState subscribes to the blocked-trackers state and reports 0 until the first
        // value arrives.
        val trackersState =
            LocalContext.current.settings().blockedTrackers.state
                .collectAsState(0)
        // Reading value subscribes this composable to the state, so it recomposes whenever the
        // count changes.
        var count = remember { trackersState }.value

        // Order matters: Off wins first, then Standard, then Strict. When protection is enabled
        // with neither flag set, the level is Custom; when both flags are true, it is Standard.
        val level = LocalContext.current.settings().run {
            if (!shouldUseTrackingProtection) {
                Settings.TrackingProtection.Off
            } else if (useStandardTrackingProtection) {
                Settings.TrackingProtection.Standard
            } else if (useStrictTrackingProtection) {
                Settings.TrackingProtection.Strict
            } else {
                Settings.TrackingProtection.Custom
            }
        }
        PrivacyCard(trackerCount = count, privacySetting = level) {
            // The NavController is looked up from the compose view, so the view must be attached
            // under a navigation host or this call throws.
            Navigation.findNavController(composeView).navigate(
                ActionOnlyNavDirections(R.id.action_global_trackingProtectionFragment),
            )
        }
    }

    companion object {
        /**
         * Separate from the header's id, so each card type gets its own view id.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
