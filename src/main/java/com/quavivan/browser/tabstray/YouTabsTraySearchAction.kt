package com.quavivan.browser.tabstray

import mozilla.components.lib.state.Action

/**
 * Actions for filtering the tabs tray and showing the empty search result.
 */
sealed interface YouTabsTraySearchAction : Action
{
    // Null matches the default state's tabFilterString.
    data class TabFilterAction(val newFilterString: String?) : YouTabsTraySearchAction
    data class ShowNoResultsAction(val show: Boolean) : YouTabsTraySearchAction
}
