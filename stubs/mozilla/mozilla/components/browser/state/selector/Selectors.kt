// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.selector).
package mozilla.components.browser.state.selector

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState

// The tabs of normal (not private) browsing, in order.
val BrowserState.normalTabs: List<TabSessionState>
    get() = tabs.filter { !it.content.private }

// The tabs of private browsing, in order.
val BrowserState.privateTabs: List<TabSessionState>
    get() = tabs.filter { it.content.private }
