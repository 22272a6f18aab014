// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): actions on the list of tabs.
package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState

// Adds, removes, selects, moves and restores tabs.
sealed class TabListAction : BrowserAction {
    data class AddTabAction(val tab: TabSessionState, val select: Boolean = false) : TabListAction()

    data class AddMultipleTabsAction(val tabs: List<TabSessionState>) : TabListAction()

    data class SelectTabAction(val tabId: String) : TabListAction()

    // With selectParentIfExists the tab next to the removed one (in the same mode) is selected.
    data class RemoveTabAction(val tabId: String, val selectParentIfExists: Boolean = true) : TabListAction()

    data class RemoveTabsAction(val tabIds: List<String>) : TabListAction()

    object RemoveAllNormalTabsAction : TabListAction()

    object RemoveAllPrivateTabsAction : TabListAction()

    // Puts the tabs [tabIds] right before (or after) the tab [targetTabId].
    data class MoveTabsAction(val tabIds: List<String>, val targetTabId: String, val placeAfter: Boolean) : TabListAction()

    // Adds restored tabs behind the open ones; selects [selectedTabId] when nothing is selected.
    data class RestoreAction(val tabs: List<TabSessionState>, val selectedTabId: String?) : TabListAction()

    fun reduce(state: BrowserState): BrowserState = when (this) {
        is AddTabAction -> state.copy(
            tabs = state.tabs + tab,
            selectedTabId = if (select || state.selectedTabId == null) tab.id else state.selectedTabId,
        )
        is AddMultipleTabsAction -> state.copy(
            tabs = state.tabs + tabs,
            selectedTabId = state.selectedTabId ?: tabs.firstOrNull()?.id,
        )
        is SelectTabAction -> if (state.tabs.any { it.id == tabId }) state.copy(selectedTabId = tabId) else state
        is RemoveTabAction -> removeTabs(state, listOf(tabId), selectParentIfExists)
        is RemoveTabsAction -> removeTabs(state, tabIds, true)
        is RemoveAllNormalTabsAction -> removeTabs(state, state.tabs.filter { !it.content.private }.map { it.id }, false)
        is RemoveAllPrivateTabsAction -> removeTabs(state, state.tabs.filter { it.content.private }.map { it.id }, false)
        is MoveTabsAction -> {
            val moving = state.tabs.filter { it.id in tabIds }
            val rest = state.tabs.filter { it.id !in tabIds }
            val index = rest.indexOfFirst { it.id == targetTabId }
            if (index < 0) {
                state
            } else {
                val at = if (placeAfter) index + 1 else index
                state.copy(tabs = rest.subList(0, at) + moving + rest.subList(at, rest.size))
            }
        }
        is RestoreAction -> state.copy(
            tabs = state.tabs + tabs.filter { restored -> state.tabs.none { it.id == restored.id } },
            selectedTabId = state.selectedTabId ?: selectedTabId,
        )
    }

    private fun removeTabs(state: BrowserState, ids: List<String>, selectNeighbour: Boolean): BrowserState {
        val removed = state.tabs.filter { it.id in ids }
        if (removed.isEmpty()) return state
        val remaining = state.tabs.filter { it.id !in ids }
        val selected = state.selectedTabId
        val newSelected = when {
            selected == null || selected !in ids -> selected
            // In this stub a RemoveTabAction with selectParentIfExists false leaves no tab
            // selected, and a parent tab is never chosen. In Android Components, removing the
            // selected tab still selects a nearby tab of the same mode, and the flag makes the
            // removed tab's parent the first choice.
            !selectNeighbour -> null
            else -> {
                val oldIndex = state.tabs.indexOfFirst { it.id == selected }
                val private = state.tabs[oldIndex].content.private
                val sameMode = remaining.filter { it.content.private == private }
                sameMode.lastOrNull { state.tabs.indexOf(it) < oldIndex }?.id ?: sameMode.firstOrNull()?.id
            }
        }
        return state.copy(tabs = remaining, selectedTabId = newSelected)
    }
}
