package com.quavivan.browser.tabstray

/**
 * Reduces a [YouTabsTraySearchAction] on the [YouTabsTraySearchState] of the tabs tray search.
 */
object YouTabTraySearchReducer {
    fun reduce(state: YouTabsTraySearchState, action: YouTabsTraySearchAction): YouTabsTraySearchState =
        when (action) {
            is YouTabsTraySearchAction.TabFilterAction -> state.copy(tabFilterString = action.newFilterString)
            is YouTabsTraySearchAction.ShowNoResultsAction -> state.copy(showNoResults = action.show)
        }
}
