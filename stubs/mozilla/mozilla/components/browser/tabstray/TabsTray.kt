// Stand-in for Mozilla Android Components browser-tabstray (mozilla.components.browser.tabstray): what shows the list of tabs.
package mozilla.components.browser.tabstray

import mozilla.components.browser.state.state.TabPartition
import mozilla.components.browser.state.state.TabSessionState

// Shows the given tabs, with the groups of [tabPartition] if there is one.
interface TabsTray {
    fun updateTabs(tabs: List<TabSessionState>, tabPartition: TabPartition?)
}
