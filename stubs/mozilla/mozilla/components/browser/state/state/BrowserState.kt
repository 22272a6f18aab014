// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

import mozilla.components.lib.state.State

// The browser's state: its open tabs, in tab-strip order.
data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
) : State
