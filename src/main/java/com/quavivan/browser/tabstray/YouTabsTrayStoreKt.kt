@file:JvmName("YouTabsTrayStoreKt")

package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

/**
 * Looks up a group among the normal, then the private tab groups, matching [id] against the
 * group ID or, if [byTabId], against the IDs of the tabs in the group.
 */
internal fun findGroup(
    state: YouTabsTrayState,
    id: String,
    byTabId: Boolean
): GroupData? {
    // Normal groups are scanned before private ones, so a match in the normal list wins.
    state.normalTabGroups.forEachIndexed { index, group ->
        if (if (byTabId) tabPredicate(id, group) else groupPredicate(id, group)) {
            // The index is the position within the list that matched. The flag is false for the
            // normal list and true for the private one.
            return GroupData(group, index, false)
        }
    }

    state.privateTabGroups.forEachIndexed { index, group ->
        if (if (byTabId) tabPredicate(id, group) else groupPredicate(id, group)) {
            return GroupData(group, index, true)
        }
    }

    // Also reached when both lists are empty.
    return null
}

private val groupPredicate = { groupId: String, group: TabGroup ->
    groupId == group.id
}

private val tabPredicate = { tabId: String, group: TabGroup ->
    group.tabIds.contains(tabId)
}
