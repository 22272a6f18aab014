/*
 * Turns tabs-tray toolbar actions into YouTabsTrayStore dispatches, navigation, share and
 * collection dialogs, and switches which toolbar views are visible for each ToolbarMode. Most
 * handlers read store.state once: the selection in mode.selectedItems, the displayMode (all tabs
 * or one group) and the selectedPage (normal or private). Selected items may be single Tab values
 * or TabGroup values, and handlers that act on tabs expand a group through groupedTabs, whose
 * pairs carry the Tab as their second element. Close handlers pass a string naming the tabs to
 * close to dismissTabTrayAndNavigateHome. setMode keeps lastMode so that the action button is
 * hidden only when the mode changes.
 */
package com.quavivan.browser.tabstray.toolbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavivan.browser.R
import com.quavivan.browser.tabstray.CreateTabGroup
import com.quavivan.browser.tabstray.DeleteTabGroup
import com.quavivan.browser.tabstray.DisplayAll
import com.quavivan.browser.tabstray.DisplayGroup
import com.quavivan.browser.tabstray.Page
import com.quavivan.browser.tabstray.RemoveTabsFromGroup
import com.quavivan.browser.tabstray.Select
import com.quavivan.browser.tabstray.SelectDisplayMode
import com.quavivan.browser.tabstray.SelectMode
import com.quavivan.browser.tabstray.findIndices
import com.quavivan.browser.tabstray.toSessionState
import com.quavivan.browser.tabstray.YouTabsTrayStore
import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import com.quavivan.browser.tabstray.data.UserGroup
import com.quavivan.browser.utils.setVisibility

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.prompt.ShareData

import org.mozilla.fenix.collections.CollectionsDialog
import org.mozilla.fenix.collections.CollectionsListAdapter
import org.mozilla.fenix.collections.showAddNewDialog
import org.mozilla.fenix.components.TabCollectionStorage
import org.mozilla.fenix.components.bookmarks.BookmarksUseCase
import org.mozilla.fenix.databinding.ComponentTabstrayFabBinding
import org.mozilla.fenix.databinding.YouTabsTrayBinding
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.tabstray.TabsTrayFragmentDirections

class DefaultYouTabsTrayToolbarController(
    private val context: Context,
    private val store: YouTabsTrayStore,
    private val browserStore: BrowserStore,
    private val searchBarState: MutableState<Int>,
    binding: YouTabsTrayBinding,
    fabBinding: ComponentTabstrayFabBinding,
    private val hideActionButton: () -> Unit,
    private val navController: NavController,
    private val ioDispatcher: CoroutineContext,
    private val addBookmark: BookmarksUseCase.AddBookmarksUseCase,
    private val showBookmarkSnackbar: (tabSize: Int) -> Unit,
    private val dismissTabTrayAndNavigateHome: (String) -> Unit,
    private val collectionStorage: TabCollectionStorage,
    private val showCollectionSnackbar: (tabSize: Int, isNewCollection: Boolean, collectionId: Long) -> Unit,
) : YouTabsTrayToolbarController {

    companion object {
        /**
         * Maps each (Int, Tab) pair to ShareData built from the tab's title and url, ignoring the
         * Int and keeping list order. The ArrayList is sized to the input, so an empty list yields
         * an empty ArrayList.
         */
        @JvmStatic
        fun toShareData(list: List<Pair<Int, Tab>>): ArrayList<ShareData> {
            return ArrayList<ShareData>(list.size).apply {
                list.forEach {
                    add(
                        ShareData(
                            title = it.second.title,
                            url = it.second.url,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Starts as null, so the first setMode call always counts as a change and hides the action
     * button.
     */
    var lastMode: ToolbarMode? = null

    /**
     * Every view that setMode can show. setMode hides all of them first, so only the set for the
     * current mode stays visible. searchBar is not included, so setMode never changes its
     * visibility.
     */
    private val allItems = listOf(
        binding.pageIndicatorBackground,
        binding.pageIndicator,
        binding.backButton,
        binding.backButtonTouchBox,
        binding.searchButton,
        binding.searchButtonTouchBox,
        binding.threeDotMenu,
        binding.threeDotMenuTouchBox,
        binding.title,
        fabBinding.newTabButton,
    ).toTypedArray()

    private val menuItems = listOf(
        binding.threeDotMenu,
        binding.threeDotMenuTouchBox,
    )
    private val backItems = listOf(
        binding.backButton,
        binding.backButtonTouchBox,
    )
    private val searchItems = listOf(
        binding.searchButton,
        binding.searchButtonTouchBox,
    )
    private val indicatorItems = listOf(
        binding.pageIndicatorBackground,
        binding.pageIndicator,
    )

    private val title = binding.title
    private val searchBar = binding.searchBar

    private val selectModeItems = (menuItems + listOf(title) + backItems).toTypedArray()
    /**
     * Combining menuItems with selectModeItems yields the same views as select mode. Only the
     * title text set in setMode tells the two modes apart.
     */
    private val groupModeItems = (menuItems + selectModeItems).toTypedArray()
    /**
     * The normal toolbar shows the new-tab button, the page indicator, search and the menu, but no
     * title or back button.
     */
    private val normalModeItems =
        (listOf(fabBinding.newTabButton) + indicatorItems + searchItems + menuItems).toTypedArray()

    /**
     * Resolved once at construction; the group title is formatted on every setMode call because it
     * includes a count.
     */
    private val selectTitle = context.getString(R.string.you_tabs_tray_select_mode_title)

    /**
     * Leaving selection takes priority over leaving a group view, so each back press undoes one
     * level. In the all-tabs view with no selection, nothing is dispatched.
     */
    override fun handleBackPressed() {
        val state = store.state

        if (state.mode is Select) {
            store.dispatch(SelectMode(false))
        } else if (state.displayMode is DisplayGroup) {
            store.dispatch(SelectDisplayMode(DisplayAll))
        }
    }

    override fun handleBookmark() {
        // Counts bookmarked single tabs; tabs inside groups are bookmarked but not counted
        var count = 0

        // Runs on a new scope built from ioDispatcher, so showBookmarkSnackbar is also invoked
        // from that context, after every addBookmark call. For example, two single tabs plus a
        // group of three give five bookmarks and a count of 2.
        CoroutineScope(ioDispatcher).launch {
            store.state.mode.selectedItems.forEach { item ->
                if (item is Tab) {
                    addBookmark(item.url, item.title, null)
                    count++
                }
                if (item is TabGroup) {
                    item.groupedTabs.forEach { tab ->
                        addBookmark(tab.second.url, tab.second.title, null)
                    }
                }
            }

            showBookmarkSnackbar(count)
        }
    }

    /**
     * Only Tab items are kept, so selected groups are neither removed nor closed here.
     */
    override fun handleClose() {
        val tabs = store.state.displayMode to
            store.state.mode.selectedItems.filterIsInstance<Tab>()

        // In a group view, the selected tabs leave the group before the tray is dismissed.
        if (tabs.first is DisplayGroup) {
            store.dispatch(
                RemoveTabsFromGroup(
                    (tabs.first as DisplayGroup).group,
                    tabs.second.map { it.id },
                ),
            )
        }

        // Tab ids a and b give "selected:a,b". An empty selection gives "selected:" with no ids.
        dismissTabTrayAndNavigateHome("selected:${tabs.second.joinToString(",") { it.id }}")
    }

    /**
     * In a group view, only that group's tabIds are closed and the group is deleted. Otherwise the
     * whole page is cleared, with the clearTabs flag and the mode string both chosen by whether
     * the private page is selected.
     */
    override fun handleCloseAll() {
        val page = store.state.selectedPage
        val mode = store.state.displayMode

        val openMode = when (mode) {
            is DisplayGroup -> {
                store.dispatch(DeleteTabGroup(mode.group))
                store.dispatch(SelectDisplayMode(DisplayAll))
                "selected:${mode.group.tabIds.joinToString(",")}"
            }
            else -> when (page) {
                Page.PrivateTabs -> {
                    context.components.core.tabGroupStorage.clearTabs(true)
                    "all_private"
                }
                else -> {
                    context.components.core.tabGroupStorage.clearTabs(false)
                    "all_normal"
                }
            }
        }

        dismissTabTrayAndNavigateHome(openMode)
    }

    /**
     * Gathers single tabs and whole groups from the selection into one new UserGroup.
     */
    override fun handleCreateGroup() {
        val tabs = ArrayList<Tab>()
        val groups = ArrayList<TabGroup>()

        store.state.mode.selectedItems.forEach { item ->
            when (item) {
                is Tab -> tabs.add(item)
                is TabGroup -> groups.add(item)
            }
        }

        // SelectMode(false) is dispatched before findIndices reads the store, so findIndices sees
        // the store after selection mode is left.
        val ids: List<Pair<Int, Tab>> = run {
            store.dispatch(SelectMode(false))

            val toGroup = ArrayList<Pair<Int, Tab>>()

            groups.forEach { group ->
                toGroup.addAll(group.groupedTabs)
            }

            // Pairs for single tabs come first, followed by the tabs of each selected group in
            // selection order.
            findIndices(tabs, store) + toGroup
        }

        // Each merged group's tabs were already copied into ids, so deleting the old groups leaves
        // those tabs only in the new group.
        groups.forEach { group ->
            store.dispatch(DeleteTabGroup(group))
        }

        // The new group goes to whichever page is shown; ArrayList(ids) builds a new list from the
        // collected pairs.
        store.dispatch(
            CreateTabGroup(
                tabGroup = UserGroup(
                    tabs = ArrayList(ids),
                ),
                private = store.state.selectedPage == Page.PrivateTabs,
            ),
        )
    }

    override fun handleEnterSelectMode() {
        store.dispatch(SelectMode(true))
    }

    /**
     * Navigates by a global action id with no arguments.
     */
    override fun handleOpenRecentlyClosed() {
        val directions = ActionOnlyNavDirections(R.id.action_global_recently_closed)
        navController.navigate(directions)
    }

    /**
     * Flattens the selection into TabSessionState values, expanding groups the same way
     * handleShare does.
     */
    override fun handleSave() {
        val saveData = store.state.mode.selectedItems.run {
            ArrayList<TabSessionState>().apply {
                this@run.forEach { item ->
                    when (item) {
                        is Tab -> add(item.toSessionState())
                        is TabGroup ->
                            addAll(
                                item.groupedTabs
                                    .map { it.second.toSessionState() },
                            )
                    }
                }
            }
        }

        store.dispatch(SelectMode(false))

        val listOfTabs = ArrayList<TabSessionState>()

        // The converted states are used only for their id. The real session states are looked up
        // in browserStore, and ids it doesn't know are dropped, so listOfTabs can be shorter than
        // saveData.
        saveData.forEach {
            browserStore.state.findTab(it.id)?.let { sessionState ->
                listOfTabs.add(sessionState)
            }
        }

        // The snackbar count is saveData.size, which also includes tabs that were not found in
        // browserStore. A null collectionId shows nothing.
        val onPositiveButtonClick = { collectionId: Long?, isNewCollection: Boolean ->
            if (collectionId != null) {
                showCollectionSnackbar(
                    saveData.size,
                    isNewCollection,
                    collectionId,
                )
            }
        }
        // Cancelling needs no action.
        val onNegativeButtonClick = {

        }

        CollectionsDialog(
            collectionStorage,
            listOfTabs,
            onPositiveButtonClick,
            onNegativeButtonClick,
        ).apply {
            // With no saved collections, the picker is skipped and the new-collection dialog opens
            // directly.
            if (storage.cachedTabCollections.isEmpty()) {
                showAddNewDialog(context, storage)
            } else {
                val names = storage.cachedTabCollections.map { it.title }

                val dialogView = LayoutInflater.from(context).inflate(
                    R.layout.add_new_collection_dialog,
                    null,
                )

                // The !! throws if the inflated layout has no recycler_view.
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)!!

                val alertDialog = AlertDialog.Builder(context).apply {
                    setTitle(R.string.tab_tray_select_collection)
                    setView(dialogView)
                    // The adapter's selected index is used against cachedTabCollections, which is
                    // valid because names was built from that list in the same order.
                    setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                        val selectedCollection =
                            (recyclerView.adapter as CollectionsListAdapter).getSelectedCollection()
                        val collection = storage.cachedTabCollections[selectedCollection]
                        // The add is launched on a new MainScope, and the snackbar fires right
                        // away without waiting for it, always with isNewCollection set to false.
                        MainScope().launch {
                            storage.addTabsToCollection(collection, listOfTabs)
                        }
                        onPositiveButtonClick(collection.id, false)
                        dialogInterface.dismiss()
                    }
                    setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                        onNegativeButtonClick()
                        dialogInterface.cancel()
                    }
                }.create()

                // The last entry offers creating a new collection
                val colls = names + context.getString(R.string.tab_tray_add_new_collection)

                // The lambda closes the picker and opens the new-collection dialog instead.
                recyclerView.adapter = CollectionsListAdapter(colls.toTypedArray()) {
                    alertDialog.dismiss()
                    showAddNewDialog(context, storage)
                }

                recyclerView.layoutManager = LinearLayoutManager(context)

                alertDialog.show()
            }
        }
    }

    /**
     * Resets searchBarState to 0 and shows the bar. Because setMode never touches searchBar, it
     * stays visible across mode changes.
     */
    override fun handleSearchOpened() {
        searchBarState.value = 0
        searchBar.visibility = View.VISIBLE
    }

    /**
     * Groups are expanded in place, so shared entries follow the selection order.
     */
    override fun handleShare() {
        val data = ArrayList<ShareData>()

        store.state.mode.selectedItems.forEach { item ->
            when (item) {
                is Tab -> data.add(ShareData(title = item.title, url = item.url))
                is TabGroup -> data.addAll(toShareData(item.groupedTabs))
            }
        }

        val action = TabsTrayFragmentDirections.actionGlobalShareFragment(data.toTypedArray())

        navController.navigate(action)
    }

    /**
     * A group view shares only that group. Otherwise the page's grouped tabs come first, group by
     * group, followed by its ungrouped tabs.
     */
    override fun handleShareAll() {
        val mode = store.state.selectedPage
        val displayMode = store.state.displayMode

        val shareData = when (displayMode) {
            is DisplayGroup -> {
                toShareData(displayMode.group.groupedTabs).toTypedArray()
            }
            else -> when (mode) {
                Page.PrivateTabs -> {
                    val list = toShareData(store.state.privateTabs)

                    (
                        store.state.privateTabGroups
                            .map { group -> toShareData(group.groupedTabs) }
                            .flatten() + list
                        ).toTypedArray()
                }
                else -> {
                    val list = toShareData(store.state.normalTabs)

                    (
                        store.state.normalTabGroups
                            .map { group -> toShareData(group.groupedTabs) }
                            .flatten() + list
                        ).toTypedArray()
                }
            }
        }

        val action = TabsTrayFragmentDirections.actionGlobalShareFragment(shareData)

        navController.navigate(action)
    }

    /**
     * In a group view, the selected items leave that group, the view returns to all tabs and
     * selection ends. Otherwise each selected group is dissolved while selected single tabs stay
     * as they are, and selection ends in both cases.
     */
    override fun handleUngroup() {
        val state = store.state

        val mode = state.displayMode
        val items = state.mode.selectedItems

        if (mode is DisplayGroup) {
            store.dispatch(RemoveTabsFromGroup(mode.group, items.map { it.id }))

            store.dispatch(SelectDisplayMode(DisplayAll))

            // Reset mode
            store.dispatch(SelectMode(false))
        } else {
            items.filterIsInstance<TabGroup>().forEach {
                store.dispatch(DeleteTabGroup(it))
            }

            // Reset mode
            store.dispatch(SelectMode(false))
        }
    }

    /**
     * Only a group view does anything: that group is deleted and the view returns to all tabs. In
     * the all-tabs view, nothing happens.
     */
    override fun handleUngroupAll() {
        when (val mode = store.state.displayMode) {
            is DisplayGroup -> {
                store.dispatch(
                    DeleteTabGroup(
                        tabGroup = mode.group,
                    ),
                )
                store.dispatch(SelectDisplayMode(DisplayAll))
            }
            DisplayAll -> {}
        }
    }

    /**
     * Hides every toolbar view first, then shows the set for the given mode. hideActionButton runs
     * only when the mode differs from lastMode under ToolbarMode equality.
     */
    override fun setMode(mode: ToolbarMode) {
        setVisibility(false, *allItems)

        if (lastMode != mode) hideActionButton()

        lastMode = mode

        when (mode) {
            is ToolbarMode.Normal -> setVisibility(
                true,
                *normalModeItems,
            )
            is ToolbarMode.Select -> {
                setVisibility(true, *selectModeItems)
                title.text = selectTitle
            }
            is ToolbarMode.Group -> {
                setVisibility(
                    true,
                    *groupModeItems,
                )
                // The group title is formatted with the group's tabCount on each call.
                title.text = context.getString(
                    R.string.you_tabs_tray_group_mode_title,
                    mode.tabCount,
                )
            }
        }
    }
}
