/*
 * Returns the partition under the "searchTermTabGroups" key, or null if that key is absent. A
 * value of another type makes the cast throw.
 */
package org.mozilla.fenix.tabstray

import mozilla.components.browser.state.state.TabPartition

internal data object SearchTermTabGroupSelector : (Map<*, *>) -> TabPartition? {
    override fun invoke(tabPartitions: Map<*, *>): TabPartition? {
        return tabPartitions["searchTermTabGroups"] as TabPartition?
    }
}
