// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.selector).
package mozilla.components.browser.state.selector

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.CustomTabSessionState
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.TabSessionState

// The tabs of normal (not private) browsing, in order.
val BrowserState.normalTabs: List<TabSessionState>
    get() = tabs.filter { !it.content.private }

// The tabs of private browsing, in order.
val BrowserState.privateTabs: List<TabSessionState>
    get() = tabs.filter { it.content.private }

// The selected tab, or null when none is selected.
val BrowserState.selectedTab: TabSessionState?
    get() = selectedTabId?.let { findTab(it) }

// The private tabs when [private], else the normal tabs.
fun BrowserState.getNormalOrPrivateTabs(private: Boolean): List<TabSessionState> =
    if (private) privateTabs else normalTabs

// The tab with [tabId], or null.
fun BrowserState.findTab(tabId: String): TabSessionState? = tabs.firstOrNull { it.id == tabId }

// The custom tab with [tabId], or null.
fun BrowserState.findCustomTab(tabId: String): CustomTabSessionState? =
    customTabs.firstOrNull { it.id == tabId }

// The custom tab with [customTabId] when given (null if it does not exist), else the selected tab.
fun BrowserState.findCustomTabOrSelectedTab(customTabId: String? = null): SessionState? =
    if (customTabId != null) findCustomTab(customTabId) else selectedTab

// The normal or custom tab with [tabId], or null.
fun BrowserState.findTabOrCustomTab(tabId: String): SessionState? = findTab(tabId) ?: findCustomTab(tabId)
