// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): the tab partitions (groupings of tabs).
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabPartition

sealed class TabGroupAction : BrowserAction {
    // Puts [partition] in place of the partition with its id.
    data class UpdatePartitionAction(val partition: TabPartition) : TabGroupAction()

    fun reduce(state: BrowserState): BrowserState = when (this) {
        is UpdatePartitionAction -> state.copy(tabPartitions = state.tabPartitions + (partition.id to partition))
    }
}
