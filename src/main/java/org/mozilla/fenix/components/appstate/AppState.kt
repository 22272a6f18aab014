package org.mozilla.fenix.components.appstate

import mozilla.components.lib.state.State

/**
 * A snapshot of the application's state.
 *
 * @property inactiveTabsExpanded Whether the inactive tabs section is expanded or not.
 */
data class AppState(
    val inactiveTabsExpanded: Boolean = false,
) : State
