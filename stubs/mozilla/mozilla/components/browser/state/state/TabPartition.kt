// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.state): tabs sorted into named groups.
package mozilla.components.browser.state.state

// One way of grouping tabs (e.g. by search term), identified by [id], with its groups.
data class TabPartition(
    val id: String,
    val tabGroups: List<TabGroup> = emptyList(),
)

// A group of tabs, by their ids, within a partition.
data class TabGroup(
    val id: String,
    val name: String = "",
    val tabIds: List<String> = emptyList(),
)
