/*
 * Holds the tabs tray state in a store whose reducer is YouTabsTrayReducer.reduce, so every action
 * yields a fresh copy of the immutable state and never changes the old one. Group edits pass the
 * normal and private group lists, in that order, to findInListsAndReplace with a predicate on the
 * group id. The reducer then reads the two results back by position. The store's findGroup looks
 * groups up in the current state through the file-level helper.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.utils.findInListsAndReplace
import mozilla.components.lib.state.Store

/**
 * Store holding the [YouTabsTrayState] of the tabs tray.
 */
class YouTabsTrayStore(
    initialState: YouTabsTrayState = YouTabsTrayState()
) : Store<YouTabsTrayState, YouTabsTrayAction>(
    initialState,
    YouTabsTrayReducer::reduce,
    emptyList(),
) {

    /**
     * Finds and returns the [TabGroup] for the given [id].
     */
    fun findGroup(id: String): TabGroup? {
        // Matches on group id only, not on tab ids, and searches normal groups before private
        // ones, so the normal group wins when both lists hold the same id; it returns null when
        // nothing matches.
        return findGroup(state, id, byTabId = false)?.group
    }
}

/**
 * Reduces a [YouTabsTrayAction] on the current [YouTabsTrayState] into a new state.
 */
object YouTabsTrayReducer {
    /**
     * Each branch copies the state with only the affected fields changed; actions not listed fall
     * to the else branch and return the state unchanged.
     */
    fun reduce(state: YouTabsTrayState, action: YouTabsTrayAction): YouTabsTrayState {
        return when (action) {
            is SelectMode -> state.copy(
                mode = if (action.enabled) Select(emptySet()) else Normal,
            )
            is SelectPage -> state.copy(selectedPage = action.page)
            is SelectTabTrayItem -> state.copy(
                mode = Select(state.mode.selectedItems + action.item),
            )
            is DeselectTabTrayItem -> {
                // Leaving select mode once the last item is deselected.
                val selected = state.mode.selectedItems
                    .filter { it.id != action.item.id }
                    .toSet()
                    .takeIf { it.isNotEmpty() }
                // Items are removed by id, so with Select({a, b}) deselecting b gives Select({a}),
                // and deselecting a from Select({a}) filters to an empty set, which takeIf turns
                // into null and so back to Normal.
                state.copy(mode = if (selected != null) Select(selected) else Normal)
            }
            is UpdateInactiveNormalTabs -> state.copy(inactiveNormalTabs = action.tabs)
            is UpdateInactivePrivateTabs -> state.copy(inactivePrivateTabs = action.tabs)
            is UpdateNormalTabGroups -> state.copy(normalTabGroups = action.groups)
            is UpdatePrivateTabGroups -> state.copy(privateTabGroups = action.groups)
            is UpdateNormalTabs -> state.copy(normalTabs = action.tabs)
            is UpdatePrivateTabs -> state.copy(privateTabs = action.tabs)
            is CreateTabGroup -> if (action.private) {
                // Appends to the end; no check against existing group ids is made here.
                state.copy(privateTabGroups = state.privateTabGroups + action.tabGroup)
            } else {
                state.copy(normalTabGroups = state.normalTabGroups + action.tabGroup)
            }
            is DeleteTabGroup -> {
                val groups = findInListsAndReplace(
                    listOf(state.normalTabGroups, state.privateTabGroups),
                    { it.id == action.tabGroup.id },
                    { null },
                )
                // Index 0 is the normal list and 1 the private list, matching the order given to
                // listOf above.
                state.copy(normalTabGroups = groups[0], privateTabGroups = groups[1])
            }
            is AddTabToGroup -> {
                // The new tab is paired with the group's current size as its position, so a group
                // of size 3 receives it at index 3.
                val groups = findInListsAndReplace(
                    listOf(state.normalTabGroups, state.privateTabGroups),
                    { it.id == action.tabGroup.id },
                    { it.addTabs(listOf(it.size to action.tab)) },
                )
                state.copy(normalTabGroups = groups[0], privateTabGroups = groups[1])
            }
            is AddTabsToGroup -> {
                val groups = findInListsAndReplace(
                    listOf(state.normalTabGroups, state.privateTabGroups),
                    { it.id == action.tabGroup.id },
                    { it.addTabs(action.tabs) },
                )
                state.copy(normalTabGroups = groups[0], privateTabGroups = groups[1])
            }
            is RemoveTabFromGroup -> {
                // A single id is wrapped in a list so this takes the same removeTabs path as
                // RemoveTabsFromGroup.
                val groups = findInListsAndReplace(
                    listOf(state.normalTabGroups, state.privateTabGroups),
                    { it.id == action.tabGroup.id },
                    { it.removeTabs(listOf(action.tabId)) },
                )
                state.copy(normalTabGroups = groups[0], privateTabGroups = groups[1])
            }
            is RemoveTabsFromGroup -> {
                val groups = findInListsAndReplace(
                    listOf(state.normalTabGroups, state.privateTabGroups),
                    { it.id == action.tabGroup.id },
                    { it.removeTabs(action.tabIds) },
                )
                state.copy(normalTabGroups = groups[0], privateTabGroups = groups[1])
            }
            is SelectDisplayMode -> state.copy(displayMode = action.mode)
            is ForceBinding -> state.copy(forceBinding = true)
            is ConsumeForcedBinding -> state.copy(forceBinding = false)
            else -> state
        }
    }
}
