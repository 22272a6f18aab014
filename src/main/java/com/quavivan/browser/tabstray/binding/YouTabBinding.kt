package com.quavivan.browser.tabstray.binding

import com.quavivan.browser.tabstray.ConsumeForcedBinding
import com.quavivan.browser.tabstray.DisplayAll
import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.DisplayMode
import com.quavivan.browser.tabstray.YouTabsTrayState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.InactiveGroup
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.data.TabType
import com.quavivan.browser.tabstray.withoutIndices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.lib.state.helpers.AbstractBinding
import java.util.UUID

/**
 * Binding that listens to [YouTabsTrayStore] state changes, and gets the tab items from
 * the state, creates a map of list items to their index from the normal or private tabs and
 * then calls [submitUpdate] in order to show the items on the screen.
 *
 * @param store [YouTabsTrayStore] containing the business logic and state of the tabs tray.
 * @param tabType Type of the tabs this binding listens to, normal or private.
 * @param submitUpdate Function that will be called to submit the latest list of tab items to
 * the screen.
 * This function will be called on the 'main' thread.
 */
class YouTabBinding(
    val store: YouTabsTrayStore,
    val tabType: TabType,
    val submitUpdate: (List<TabTrayItem>) -> Unit,
) : AbstractBinding<YouTabsTrayState>(store) {
    override suspend fun onState(flow: Flow<YouTabsTrayState>) {
        if (tabType == TabType.Normal) {
            flow.map { state ->
                TabState(
                    state.normalTabs,
                    state.inactiveNormalTabs,
                    state.normalTabGroups,
                    state.displayMode,
                    state.forceBinding,
                )
            }.distinctUntilChanged().collect {
                update(it)
            }
        } else {
            flow.map { state ->
                TabState(
                    state.privateTabs,
                    state.inactivePrivateTabs,
                    state.privateTabGroups,
                    state.displayMode,
                    state.forceBinding,
                )
            }.distinctUntilChanged().collect {
                update(it)
            }
        }
    }

    private suspend fun update(state: TabState) {
        withContext(Dispatchers.IO) {
            store.dispatch(ConsumeForcedBinding)

            val list = when (val displayMode = state.displayMode) {
                is DisplayAll -> {
                    val actualList = mutableListOf<Pair<Int, TabTrayItem>>()

                    state.groups.forEach { group ->
                        if (group.size > 0) {
                            actualList.add(Pair(group.index, group))
                        }
                    }

                    actualList += state.ungrouped

                    actualList +=
                        if (state.inactive.isNotEmpty()) {
                            val group = state.groups.firstOrNull { it is InactiveGroup }
                            // Reusing the id of an existing InactiveGroup keeps the item's
                            // identity across updates. A new id from the current time and a random
                            // UUID is made only when no such group exists.
                            val id = group?.id ?: "${System.currentTimeMillis()}${UUID.randomUUID()}"
                            val inactiveGroup = InactiveGroup(state.inactive, id)

                            listOf(Pair(inactiveGroup.index, inactiveGroup))
                        } else {
                            emptyList()
                        }

                    // Sorting by stored index puts groups, ungrouped tabs and the inactive group
                    // back in tab order. For example, a group at 0 and tabs at 1 and 2 show as
                    // group, tab, tab.
                    actualList
                        .sortedBy { it.first }
                        .map { it.second }
                }

                is DisplayGroup -> {
                    // In group mode only that group's tabs are shown, in index order, with the
                    // indices stripped.
                    displayMode.group.groupedTabs
                        .sortedBy { it.first }
                        .withoutIndices()
                }
            }

            // The class contract says submitUpdate is called on the main thread.
            withContext(Dispatchers.Main) {
                submitUpdate(list)
            }
        }
    }

    /**
     * Being a data class, TabState is compared by value in distinctUntilChanged, so an update runs
     * only when one of these fields changes. forcedBinding is included so a change to that flag
     * alone still triggers a redraw.
     */
    data class TabState(
        val ungrouped: List<Pair<Int, Tab>>,
        val inactive: List<Pair<Int, Tab>>,
        val groups: List<TabGroup>,
        val displayMode: DisplayMode,
        val forcedBinding: Boolean,
    )
}
