/*
 * Turns tab-tray gestures into store actions and tab use cases: closing, selecting, opening,
 * dragging one item onto another to group them, and reordering. Group membership lives in
 * YouTabsTrayStore, while tab order and deletion go through TabsUseCases and the Fenix tray
 * controller. Grouping changes therefore dispatch a store action alongside the matching move or
 * deletion. Grouped tabs are carried as pairs of an index and a Tab, and the largest index marks a
 * group's last tab.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.TabTrayItem
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.tabstray.view.DragUpdateRecycler
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabs.TabsUseCases
import org.mozilla.fenix.tabstray.DefaultTabsTrayController
import org.mozilla.fenix.tabstray.TabsTrayController
import org.mozilla.fenix.tabstray.browser.SelectTabUseCaseWrapper

class DefaultYouTabController(
    val store: YouTabsTrayStore,
    controller: DefaultTabsTrayController,
    val tabsUseCases: TabsUseCases,
    browserStore: BrowserStore
) : YouTabController {

    val controller: TabsTrayController = controller

    /**
     * The wrapper is given the select-tab use case and a callback that navigates to the browser.
     */
    private val openTabWrapper by lazy {SelectTabUseCaseWrapper(tabsUseCases.selectTab) { this.controller.handleNavigateToBrowser() }}

    override fun handleClose(id: String) {
        // An id naming a group first removes the group record and then deletes all its tabs at
        // once; any other id is closed as a single tab.
        val group = store.findGroup(id)
        if (group != null) {
            store.dispatch(DeleteTabGroup(group))
            controller.handleMultipleTabsDeletion(
                group.groupedTabs.withoutIndices().map { it.toSessionState() }
            )
        } else {
            controller.handleTabDeletion(id, null)
        }
    }

    override fun handleDeselect(item: TabTrayItem) {
        store.dispatch(DeselectTabTrayItem(item))
    }

    override fun handleDrop(dropped: TabTrayItem, target: TabTrayItem) {
        val toMove = when (dropped) {
            is Tab -> {
                // A single dropped tab is paired with its index so it has the same shape as a
                // group's groupedTabs.
                findIndices(listOf(dropped), store)
            }
            is TabGroup -> {
                // Dropping a group dissolves it; its tabs are moved to the target
                store.dispatch(DeleteTabGroup(dropped))
                dropped.groupedTabs
            }
        }
        val toMoveIds = toMove.map { it.second.id }

        when (target) {
            is Tab -> {
                // Dropping a tab into the tab creates a group
                tabsUseCases.moveTabs(target.id, toMoveIds, true)
                (findIndices(listOf(target), store) + toMove).let {
                    // The target tab plus the moved tabs form the new group, which is private when
                    // the private tabs page is selected.
                    store.dispatch(CreateTabGroup(UserGroup(ArrayList(it)), store.state.selectedPage == Page.PrivateTabs))
                }
            }
            is TabGroup -> {
                // The moved tabs go after the group's highest-index tab; the !! requires the
                // target group to hold at least one tab.
                tabsUseCases.moveTabs(target.groupedTabs.maxByOrNull { it.first }!!.second.id, toMoveIds, true)
                store.dispatch(AddTabsToGroup(target, toMove))
            }
        }
    }

    override fun handleFabClicked() {
        controller.handleOpeningNewTab(store.state.selectedPage == Page.PrivateTabs)
    }

    override fun handleMove(
        id: String,
        targetId: String,
        placeAfter: Boolean,
        updateRecycler: DragUpdateRecycler
    ) {
        val grabbedGroup = store.findGroup(id)
        val droppedGroup = store.findGroup(targetId)
        val grabbedType = findGroup(store.state, id, true)?.group
        // A grabbed group moves all its tab ids together; otherwise only the grabbed id moves.
        val items = grabbedGroup?.tabIds ?: listOf(id)
        // Moving onto a group targets the group's first tab, or its last tab when moving after it
        val target = droppedGroup?.groupedTabs?.let { tabs -> if (placeAfter) tabs.maxByOrNull { it.first }!! else tabs.minByOrNull { it.first }!! }?.second?.id ?: targetId

        // When findGroup returns no group for the grabbed id, the items move around the resolved
        // target, with placeAfter passed through.
        if (grabbedType == null) {
            tabsUseCases.moveTabs(target, items, placeAfter)
        } else {
            // A tab inside a group is reordered directly around the target tab
            if (placeAfter)
                // Instead of forwarding placeAfter, the two branches swap which tab is moved
                // relative to the other.
                tabsUseCases.moveTabs(id, listOf(targetId), false)
            else {
                tabsUseCases.moveTabs(targetId, listOf(id), false)
            }
        }
    }

    override fun handleOpen(tab: Tab) {
        openTabWrapper.invoke(tab.id)
    }

    override fun handleOpenGroup(group: TabGroup) {
        // Opening a group only switches the store's display mode to that group.
        store.dispatch(SelectDisplayMode(DisplayGroup(group)))
    }

    override fun handleSelect(item: TabTrayItem) {
        store.dispatch(SelectTabTrayItem(item))
    }

}
