package org.mozilla.fenix.home.sessioncontrol

import androidx.navigation.NavController
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.HomeActivity

/**
 * Holds the [BrowserStore], [HomeActivity] and [NavController] used by the UnifiedToolbar layer.
 */
class UnifiedToolbarSessionController(
    val store:BrowserStore,
    val activity: HomeActivity?,
    val navController: NavController?,
)
