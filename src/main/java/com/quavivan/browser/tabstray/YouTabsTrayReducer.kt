/*
 * Applies each tabs tray action to the state and returns the new state. Creating or loading groups
 * goes through setTabGroup. Edits to one group find it by id through findInListsAndReplace and
 * swap in a group rebuilt from the action's own tabGroup, not from the stored one. The pending
 * deletion is copied straight from the action.
 */
package com.quavivan.browser.tabstray

/**
 * Reducer for modifying [YouTabsTrayState] using [YouTabsTrayAction]s dispatched to the [YouTabsTrayStore].
 */
internal object YouTabsTrayReducer {
    /**
     * The when expression takes the first matching branch, and the else branch returns the state
     * unchanged for any other action.
     */
    fun reduce(
        state: YouTabsTrayState,
        action: YouTabsTrayAction
    ): YouTabsTrayState = when (action) {
        is CreateTabGroupAction -> state.setTabGroup
                { it.copy(tabGroups = it.tabGroups + action.tabGroup) }

        // A deleted group is replaced by nothing.
        is DeleteTabGroup -> state.findInListsAndReplace(
            { id == action.tabGroup.id },
            { null }
        )

        is AddTabToGroup -> state.findInListsAndReplace(
            { id == action.tabGroup.id },
            { action.tabGroup.addTabs(listOf(action.newTab)) }
        )

        is AddTabsToGroup -> state.findInListsAndReplace(
            { id == action.tabGroup.id },
            { action.tabGroup.addTabs(action.tabs) }
        )

        is RemoveTabFromGroup -> state.findInListsAndReplace(
            { id == action.tabGroup.id },
            { action.tabGroup.removeTabs(listOf(action.tabId)) }
        )

        // Groups left without tabs are dropped.
        is RemoveTabsFromGroup -> state.findInListsAndReplace(
            { id == action.tabGroup.id },
            { action.tabGroup.removeTabs(action.tabIds) }
        )

        is AddTabGroupsAction -> state.setTabGroup {
            // The action's groups, sorted, replace the whole current group list.
            it.copy(tabGroups = sortedTabGroups(action.tabGroups))
        }

        is TabGroupsChange -> state.setTabGroup {
            // Like a bulk load, but the groups come from the change's list.
            it.copy(tabGroups = sortedTabGroups(action.list.tabGroups))
        }

        is SortTabGroupsAction -> state.setTabGroup {
            // Re-sorts the groups already held in state.
            it.copy(tabGroups = sortedTabGroups(it.tabGroups))
        }

        is UpdatePendingTabGroupDeletion -> state.copy(pendingTabGroupDeletion = action.tabGroup)

        else -> state
    }
}
