package com.quavivan.browser.tabstray

import mozilla.components.lib.state.State

/**
 * State of the tabs tray search: the current filter and whether the no-results view is shown.
 */
data class YouTabsTraySearchState(
    val tabFilterString: String? = null,
    val showNoResults: Boolean = false,
) : State
