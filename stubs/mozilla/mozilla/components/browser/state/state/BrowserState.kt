// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state).
package mozilla.components.browser.state.state

import mozilla.components.lib.state.State

// The browser's state: its open tabs, in tab-strip order, the selected one, the tabs opened by
// other apps, the installed web extensions by id and the search engines.
data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
    val selectedTabId: String? = null,
    val customTabs: List<CustomTabSessionState> = emptyList(),
    val extensions: Map<String, WebExtensionState> = emptyMap(),
    val tabPartitions: Map<String, TabPartition> = emptyMap(),
    val search: SearchState = SearchState(),
) : State
