/*
 * Builds the toolbar tab counter: a composable that shows the tab count for the selected tab's
 * browsing mode and holds a menu of tab actions. The menu items are fixed at construction. With a
 * view, the menu offers close, new tab and new private tab. Without one, it holds a single new-tab
 * entry that follows the current browsing mode. The item list and the menu visibility live in two
 * Compose states that both the menu actions and the composable read and write, and every action
 * hides the menu when it finishes.
 */
package com.quavivan.browser.toolbarV2.component

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarTabCounter
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.components.toolbarV2.LocalToolbarState
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate
import com.quavivan.browser.tracking.BlockedTracker
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.getNormalOrPrivateTabs
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.selector.privateTabs
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.observeAsComposableState
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.utils.allowUndo

/**
 * The nullable view controls three things: which menu gets built, whether the new-tab items
 * navigate, and where the undo snackbar is anchored.
 */
class TabCounter(
    delegate: UnifiedToolbarDelegate,
    private val activity: HomeActivity,
    private val store: BrowserStore,
    private val navController: NavController,
    private val scope: LifecycleCoroutineScope,
    view: View?,
    private val onSessionDeleted: (sessionId: String) -> Unit = {},
) : ToolbarComponent {

    // This is filled once in init when a view exists; otherwise it is rewritten on every
    // browsing-mode emission collected in scope.
    private val menuItemState = mutableStateOf(emptyList<YouToolbarMenuItem>())
    // The composable observes this state, so setting it to false from any menu action closes the
    // menu.
    private val menuVisibleState = mutableStateOf(false)

    private val newTabItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_toolbar_tab_menu_new_tab),
        icon = R.drawable.ic_new,
        onClick = {
            activity.browsingModeManager.mode = BrowsingMode.Normal
            if (view != null) {
                // Navigation happens only when a view exists; without one, the click only switches
                // the browsing mode and closes the menu.
                navController.navigate(BrowserFragmentDirections.actionGlobalHome(focusOnAddressBar = true))
            }
            menuVisibleState.value = false
        }
    )

    private val newPrivateTabItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_toolbar_tab_menu_new_private_tab),
        icon = R.drawable.you_shield_vector,
        onClick = {
            activity.browsingModeManager.mode = BrowsingMode.Private
            if (view != null) {
                navController.navigate(BrowserFragmentDirections.actionGlobalHome(focusOnAddressBar = true))
            }
            menuVisibleState.value = false
        }
    )

    init {
        if (view != null) {
            val closeTabItem = YouToolbarMenuItem.Text(
                text = activity.getString(R.string.close_tab),
                icon = R.drawable.mozac_ic_close,
                onClick = {
                    store.state.selectedTab?.let { selectedTab ->
                        val tabs = store.state.getNormalOrPrivateTabs(selectedTab.content.private)
                        // The count covers only the selected tab's own mode. For example, with one
                        // private tab and three normal tabs, closing the private tab gives a size
                        // of 1, so the callback runs and the app goes home instead of removing the
                        // tab here.
                        if (tabs.size == 1) {
                            onSessionDeleted(selectedTab.id)
                            navController.navigate(
                                BrowserFragmentDirections.actionGlobalHome()
                            )
                        } else {
                            // The tab is looked up again from the current state, and the snackbar
                            // is shown only if it is still found.
                            val tab = store.state.findTab(selectedTab.id)
                            if (tab != null) {
                                // The message depends on whether the tab found in the store is
                                // private.
                                val snapShotMsg = if (tab.content.private) {
                                    activity.getString(R.string.snackbar_private_tab_closed)
                                } else {
                                    activity.getString(R.string.snackbar_tab_closed)
                                }
                                // The operation is empty, and removal happens below. Choosing undo
                                // on the snackbar calls the tabs undo use case.
                                scope.allowUndo(
                                    view = view,
                                    message = snapShotMsg,
                                    undoActionTitle = activity.getString(R.string.snackbar_deleted_undo),
                                    onCancel = {
                                        activity.components.useCases.tabsUseCases.undo.invoke()
                                    },
                                    operation = {},
                                    paddedForBottomToolbar = true
                                )
                            }
                            // trySend does not suspend, and nothing is sent when the actor is
                            // null. The tracker message is sent before the tab is removed.
                            activity.components.core.blockedTrackerActor?.trySend(BlockedTracker(selectedTab.id))
                            activity.components.useCases.tabsUseCases.removeTab(selectedTab.id)
                        }
                    }
                    menuVisibleState.value = false
                }
            )
            // The close item comes first, then a divider keyed "newTabSection", then the two
            // new-tab items.
            menuItemState.value = listOf(
                closeTabItem,
                YouToolbarMenuItem.Divider("newTabSection"),
                newTabItem,
                newPrivateTabItem
            )
        } else {
            // Without a browser layout, only offer a new tab in the current browsing mode.
            activity.browsingModeManager.stateFlow.onEach { browsingModeState ->
                menuItemState.value = listOf(
                    if (browsingModeState.isPrivate) newPrivateTabItem else newTabItem
                )
            }.launchIn(scope)
        }
    }

    // Adds the counter to the toolbar under a fixed test tag, passing this component as the
    // parent.
    override val item = ToolbarItem.Custom(
        testTag = "youToolbarComponentTabCounter",
        parentComponent = this,
        content = { _, tag ->
            var menuVisible by remember { menuVisibleState }
            val menuItems by remember { menuItemState }
            val tabCount = store.observeAsComposableState { state ->
                val private = state.selectedTab?.content?.private ?: false
                // With no selected tab, private defaults to false and normal tabs are counted. For
                // example, a selected private tab with 2 private and 5 normal tabs shows 2. A null
                // observed value shows 0.
                if (private) {
                    state.privateTabs.size
                } else {
                    state.normalTabs.size
                }
            }.value ?: 0

            YouToolbarTabCounter(
                modifier = Modifier.testTag(tag),
                tabCount = tabCount,
                menuVisible = menuVisible,
                menuItems = menuItems,
                toolbarPosition = ToolbarPosition.BOTTOM,
                menuColors = LocalToolbarState.current.colors.menu,
                onTabCounterClick = delegate::onOpenTabTray,
                onMenuVisibleChanged = { menuVisible = it },
                onMenuItemClicked = delegate::performHaptic
            )
        }
    )
}
