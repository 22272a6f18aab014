/*
 * Builds a toolbar tab-counter button: a tap opens the tab tray through the delegate, and a long
 * press shows a menu of tab actions. Two Compose states hold the menu's item list and its
 * visibility. The constructor and the menu callbacks write them, and the composable content reads
 * them, so any change redraws the menu. When a view is given, the menu is fixed to close-current,
 * a divider, new tab and new private tab. Without a view, a collector on the lifecycle scope keeps
 * a single new-tab item that matches the current browsing mode.
 */
package com.quavivan.browser.toolbarV2.component

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.YouToolbarTabCounterMenu
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.components.toolbarV2.LocalToolbarState
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate
import com.quavivan.browser.tracking.BlockedTracker
import com.quavivan.browser.utils.compose.noRippleCombinedClickable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.getNormalOrPrivateTabs
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import org.mozilla.fenix.HomeActivity
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.browser.browsingmode.BrowsingMode
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.utils.allowUndo

// 构造 Tab 按钮组件，长按显示功能菜单（新标签 / 私密 / 关闭当前），点击打开标签托盘
class TabButton(
    delegate: UnifiedToolbarDelegate,
    private val activity: HomeActivity,
    private val store: BrowserStore,
    private val navController: NavController,
    private val scope: LifecycleCoroutineScope,
    view: View?,
    private val onSessionDeleted: (String) -> Unit = {},
) : ToolbarComponent {
    // Holds the long-press menu entries. It is set once in init when a view exists; otherwise each
    // browsing-mode emission replaces it.
    private val menuItemState = mutableStateOf(emptyList<YouToolbarMenuItem>())
    // Shared visibility flag. A long press sets it true, and every menu action and the menu's
    // dismiss callback set it false.
    private val menuVisibleState = mutableStateOf(false)

    // 构建创建新标签的菜单项
    private val newTabItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_toolbar_tab_menu_new_tab),
        icon = R.drawable.ic_new,
    ) {
        // The mode is switched before navigating, so the home screen opens in normal mode. Without
        // a view, the item only changes the mode and closes the menu.
        activity.browsingModeManager.mode = BrowsingMode.Normal
        if (view != null) navController.navigate(BrowserFragmentDirections.actionGlobalHome(true))
        menuVisibleState.value = false
    }

    // 构建创建私密标签的菜单项
    private val newPrivateTabItem = YouToolbarMenuItem.Text(
        text = activity.getString(R.string.you_toolbar_tab_menu_new_private_tab),
        icon = R.drawable.you_shield_vector,
    ) {
        // Same as the new-tab item, but it switches to private mode first.
        activity.browsingModeManager.mode = BrowsingMode.Private
        if (view != null) navController.navigate(BrowserFragmentDirections.actionGlobalHome(true))
        menuVisibleState.value = false
    }

    // 构建Tab按钮菜单：有浏览器布局时提供关闭当前标签，否则随浏览模式只显示对应的新建项
    init {
        // A view chooses the full menu. The view is also the anchor for the undo snackbar, so
        // close-current is offered only when one exists.
        if (view != null) {
            menuItemState.value = listOf(
                YouToolbarMenuItem.Text(
                    text = activity.getString(R.string.close_tab),
                    icon = R.drawable.mozac_ic_cross_24,
                ) {
                    // If no tab is selected, nothing is closed, but the menu is still hidden
                    // below.
                    val currentTab = store.state.selectedTab
                    if (currentTab != null) {
                        // Only tabs with the same privacy as the selected one are counted. For
                        // example, closing the only private tab while three normal tabs are open
                        // still takes this branch.
                        if (store.state.getNormalOrPrivateTabs(currentTab.content.private).size == 1) {
                            // 当打开的标签只剩一个，并且我要执行关闭操作
                            // 那么关闭操作之后，就应该直接回到 HomeFragment
                            onSessionDeleted.invoke(currentTab.id)
                            // In this branch the code does not call removeTab itself. The id goes
                            // to onSessionDeleted, which does nothing unless a callback was
                            // passed, and then the app navigates to home.
                            navController.navigate(BrowserFragmentDirections.actionGlobalHome())
                        } else {
                            // The tab is looked up again by id. If it is not found, the snackbar
                            // is skipped, but the tracker message and the removal below still run.
                            val tabSessionState = store.state.findTab(currentTab.id)
                            if (tabSessionState != null) {
                                // 否则显示 Snackbar，允许用户撤销关闭
                                val snackBarMessage = if (tabSessionState.content.private) {
                                    activity.getString(R.string.snackbar_private_tab_closed)
                                } else {
                                    activity.getString(R.string.snackbar_tab_closed)
                                }
                                // The snackbar is shown on the view before the tab is removed. Its
                                // undo action calls the tabs undo use case to restore the closed
                                // tab.
                                scope.allowUndo(
                                    view,
                                    snackBarMessage,
                                    activity.getString(R.string.snackbar_deleted_undo),
                                    {
                                        activity.components.useCases.tabsUseCases.undo.invoke()
                                    },
                                    {},
                                    null,
                                    null,
                                    true,
                                )
                            }
                            // The safe call skips this when there is no tracker actor. trySend
                            // does not suspend, and its result is ignored, so removal goes ahead
                            // either way.
                            activity.components.core.blockedTrackerActor?.trySend(BlockedTracker(currentTab.id))
                            activity.components.useCases.tabsUseCases.removeTab.invoke(currentTab.id)
                        }
                    }
                    // Runs whether or not a tab was selected, so the menu always closes after the
                    // tap.
                    menuVisibleState.value = false
                },
                YouToolbarMenuItem.Divider("newTabSection"),
                newTabItem,
                newPrivateTabItem,
            )
        } else {
            // The collector lives as long as the lifecycle scope. Each mode emission replaces the
            // whole list with one entry; for example, private mode leaves only the new-private-tab
            // item.
            activity.browsingModeManager.stateFlow.onEach { mode ->
                menuItemState.value = listOf(
                    when (mode.isPrivate) {
                        true -> newPrivateTabItem
                        false -> newTabItem
                    },
                )
            }.launchIn(scope)
        }
    }

    // TabCounter 组件
    override val item = ToolbarItem.Custom(
        testTag = "youToolbarComponentTabCounter",
        parentComponent = this,
        content = { _, tag ->
            val defaultIconSize = dimensionResource(R.dimen.you_unified_toolbar_revamp_nav_bar_icon_size)
            val tabSizeWidth = dimensionResource(R.dimen.you_unified_toolbar_revamp_tab_size)
            val tabSizeHeight = dimensionResource(R.dimen.you_unified_toolbar_revamp_tab_size)
            val resourceContentDescription = stringResource(R.string.you_unified_toolbar_tab_tray_description)
            val tintColor = colorResource(R.color.you_3_ui_tertiary)
            val menuVisible = remember { menuVisibleState }
            val menuItem = remember { menuItemState }

            val iconSize = Modifier.size(defaultIconSize)
            val imageSize = Modifier.width(tabSizeWidth).height(tabSizeHeight)
            val colorFilter = ColorFilter.tint(tintColor, BlendMode.SrcIn)

            // 创建 Tab 按钮，长按显示功能菜单（新标签 / 私密 / 关闭当前），点击打开标签托盘
            Box(
                modifier = iconSize
                    .noRippleCombinedClickable(
                        onLongClick = {
                            delegate.performHaptic()
                            menuVisible.value = true
                        },
                        onClick = delegate::onOpenTabTray,
                    )
                    .testTag(tag),
                contentAlignment = Alignment.Center,
            ) {
                // The tab icon is tinted with SrcIn, so the tertiary colour replaces the
                // drawable's own colours wherever it is opaque.
                AsyncImage(
                    model = R.drawable.you_revamp_tabs,
                    contentDescription = resourceContentDescription,
                    modifier = imageSize,
                    colorFilter = colorFilter,
                )
                // Reading both state values here makes the menu recompose whenever init, a mode
                // change or a click writes them. The menu is always positioned as for a bottom
                // toolbar, and dismissing it clears the shared visibility flag.
                YouToolbarTabCounterMenu(
                    menuItems = menuItem.value,
                    visible = menuVisible.value,
                    toolbarPosition = ToolbarPosition.BOTTOM,
                    colors = LocalToolbarState.current.colors.menu,
                    onDismiss = {
                        menuVisible.value = false
                    },
                )
            }
        },
    )

}
