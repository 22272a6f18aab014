package org.mozilla.fenix.components.appstate

import mozilla.components.lib.state.Action

/**
 * Actions for updating an [AppState].
 */
sealed class AppAction : Action {
    /**
     * Without an argument, expanded is false.
     */
    data class UpdateInactiveExpanded(
        val expanded: Boolean = false,
    ) : AppAction()
}
