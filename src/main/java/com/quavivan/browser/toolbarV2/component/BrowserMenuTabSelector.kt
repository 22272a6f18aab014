/*
 * Picks the selected tab from a browser state, giving null when no tab is selected, as a single
 * reusable function object.
 */
package com.quavivan.browser.toolbarV2.component

import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState

internal object BrowserMenuTabSelector : (BrowserState) -> TabSessionState? {
    override fun invoke(state: BrowserState) = state.selectedTab
}
