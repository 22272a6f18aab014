/*
 * Sorts the tabs handed to this tabs tray into private and normal tabs, inactive tabs,
 * search-query groups and user groups, then dispatches the results to YouTabsTrayStore on the main
 * thread. Each updateTabs call cancels the previous run and starts a new one on an IO scope. Tabs
 * travel as pairs of their position in the incoming list and the tab. queryGroupSet carries the
 * ids of query groups kept by the last run into the next run.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.QueryGroup
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.utils.filterStoringIndex

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mozilla.components.browser.state.state.TabPartition
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.tabstray.TabsTray

import org.mozilla.fenix.components.Components
import org.mozilla.fenix.ext.maxActiveTime
import org.mozilla.fenix.utils.Settings

class YouTabsTraySorter(
    private val components: Components,
    private val store: YouTabsTrayStore
) : TabsTray {
    /**
     * The sorting run started by the latest updateTabs call.
     */
    private var existingJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Read by the group filter on the IO thread and rewritten on the main thread at the end of
     * each run.
     */
    private val queryGroupSet = mutableSetOf<String>()

    override fun updateTabs(tabs: List<TabSessionState>, tabPartition: TabPartition?) {
        existingJob?.cancel()
        existingJob = scope.launch {
            val settings = components.settings
            val browserStore = components.core.store
            // Each pair holds the tab's position in tabs and the tab itself.
            val privateTabs = tabs.toTabs().filterStoringIndex { it.private }
            // Normal tabs are every indexed pair minus the private pairs, e.g. tabs [A, B private,
            // C] give private [(1,B)] and normal [(0,A),(2,C)].
            val normalTabs = tabs.mapIndexed { index, session ->
                index to session.toTab()
            } - privateTabs.toSet()
            val inactiveNormalTabs = normalTabs.getInactiveTabs(settings)
            val inactivePrivateTabs = privateTabs.getInactiveTabs(settings)
            // Without a partition, or with search-term groups disabled, there are no query groups.
            val queryGroups = if (tabPartition == null) {
                listOf()
            } else {
                if (settings.searchTermTabGroupsAreEnabled) {
                    // Keep groups with at least two tabs, or groups that were already shown
                    tabPartition.tabGroups.filter { group ->
                        group.tabIds.size >= 2 || queryGroupSet.contains(group.id)
                    }
                } else {
                    listOf()
                }
            }
            // Ids of all tabs in kept query groups, so those tabs drop out of the ungrouped normal
            // list.
            val queryTabIds = mutableListOf<String>()
            queryGroups.forEach { queryTabIds.addAll(it.tabIds) }
            // Group tabs are always looked up as non-private, and the group id doubles as the
            // query text.
            val queryTabGroups = queryGroups.map { group ->
                val tabs = browserStore.getGroupTabs(
                    ids = group.tabIds,
                    isPrivate = false
                )
                QueryGroup(
                    groupedTabs = tabs,
                    id = group.id,
                    query = group.id
                )
            }
            val normalUserTabGroups = store.state.normalTabGroups.filterIsInstance<UserGroup>()
            // A normal tab in a user group or a query group is not shown as an ungrouped tab.
            val normalUserTabIds = normalUserTabGroups
                .map { it.tabIds }
                .flatten()
                .plus(queryTabIds)
                .toSet()
            val privateUserTabGroups = store.state.privateTabGroups.filterIsInstance<UserGroup>()
            val privateUserTabIds = privateUserTabGroups.map { it.tabIds }.flatten()
            val normalTabsWithoutInactive = normalTabs - inactiveNormalTabs.toSet()
            val newNormalTabs = normalTabsWithoutInactive.filterNot { (_, tab) ->
                normalUserTabIds.contains(tab.id)
            }
            val privateTabsWithoutInactive = privateTabs - inactivePrivateTabs.toSet()
            val newPrivateTabs = privateTabsWithoutInactive.filterNot { (_, tab) ->
                privateUserTabIds.contains(tab.id)
            }
            // Empty groups are dropped, and query groups come before user groups.
            val allNormalTabGroups = queryTabGroups.plus(normalUserTabGroups).filter { it.size != 0 }
            val allPrivateTabGroups = privateUserTabGroups.filter { it.size != 0 }
            // Each group gets the full indexed list, inactive tabs included.
            allNormalTabGroups.forEach { tabGroup ->
                tabGroup.reindexTabs(normalTabs)
            }
            allPrivateTabGroups.forEach { tabGroup ->
                tabGroup.reindexTabs(privateTabs)
            }
            // The store is only updated from the main thread.
            withContext(Dispatchers.Main) {
                val mode = store.state.displayMode
                // An open group view is replaced by the rebuilt group with the same id; if that
                // group no longer exists, the display mode is left as it was.
                if (mode is DisplayGroup) {
                    val newView = if (store.state.selectedPage == Page.NormalTabs) {
                        allNormalTabGroups.find { tabGroup ->
                            tabGroup.id == mode.group.id
                        }
                    } else {
                        allPrivateTabGroups.find { tabGroup ->
                            tabGroup.id == mode.group.id
                        }
                    }
                    if (newView != null) {
                        store.dispatch(SelectDisplayMode(DisplayGroup(newView)))
                    }
                }
                store.dispatch(UpdateNormalTabs(newNormalTabs))
                store.dispatch(UpdatePrivateTabs(newPrivateTabs))
                store.dispatch(UpdateInactiveNormalTabs(inactiveNormalTabs))
                store.dispatch(UpdateInactivePrivateTabs(inactivePrivateTabs))
                store.dispatch(UpdateNormalTabGroups(allNormalTabGroups))
                store.dispatch(UpdatePrivateTabGroups(allPrivateTabGroups))
                store.dispatch(ForceBinding)
                // This lets a group that shrinks below two tabs stay visible on the next run.
                queryGroupSet.clear()
                queryGroupSet.addAll(queryGroups.map { it.id })
            }
        }
    }

    /**
     * A tab is inactive when now minus the later of lastAccess and createdAt exceeds
     * maxActiveTime. For example, if maxActiveTime were 1000 ms, a tab last used 1500 ms ago would
     * be inactive. When the feature is off, the list is empty.
     */
    private fun List<Pair<Int, Tab>>.getInactiveTabs(settings: Settings): List<Pair<Int, Tab>> {
        return if (settings.inactiveTabsAreEnabled) {
            filterNot { (_, tab) ->
                System.currentTimeMillis() - max(tab.lastAccess, tab.createdAt) <= maxActiveTime
            }
        } else {
            listOf()
        }
    }
}
