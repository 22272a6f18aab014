package com.quavivan.browser.toolbarV2.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.quavivan.browser.components.toolbar.YouToolbarMenuButton
import com.quavivan.browser.components.toolbar.menu.YouActionToolbarActions
import com.quavivan.browser.components.toolbarV2.LocalToolbarState
import com.quavivan.browser.toolbarV2.delegate.UnifiedToolbarDelegate
import com.quavivan.browser.toolbarV2.state.ToolbarState

import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.lib.state.ext.observeAsComposableState

import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * Bridges BrowserMenu's observable state to the toolbar menu button. Item clicks go through the
 * actions, which forward to the delegate, and expand or collapse changes write back into the
 * menu's own state objects.
 */
class BrowserMenuItemContent(
    private val menu: BrowserMenu,
    private val delegate: UnifiedToolbarDelegate,
    private val allowMenuCollapsing: Boolean,
) {
    /**
     * The ToolbarState argument is ignored and the tag only sets the test tag. remember keeps the
     * same state objects held by menu, so writes here reach menu directly.
     */
    val content: @Composable RowScope.(state: ToolbarState, tag: String) -> Unit = { _, tag ->
        val menuVisibility = remember { menu.menuVisibleState }
        val addonsVisibility = remember { menu.addonMenuVisibleState }
        val menuItems = remember { menu.menuItemsState }
        val addonsItems = remember { menu.addonMenuItemsState }
        val currentSession = menu.store.observeAsComposableState { it.selectedTab }

        val scope = rememberCoroutineScope()
        val sessionUrl = remember { mutableStateOf<String?>(null) }

        LaunchedEffect(key1 = Unit) {
            // The key is Unit, so this runs only once per entry into composition. Addon items are
            // refreshed only if the addons submenu is already open at that point.
            if (addonsVisibility.value) {
                // The scope is tied to this composable, so work launched in it is cancelled when
                // the button leaves composition. sessionUrl starts as null.
                menu.updateAddonsMenuItems(scope, sessionUrl)
            }
        }

        YouToolbarMenuButton(
            modifier = Modifier.testTag(tag),
            isExpanded = menuVisibility.value,
            items = menuItems.value,
            isAddonsExpanded = addonsVisibility.value,
            addonsItems = addonsItems.value,
            toolbarPosition = ToolbarPosition.BOTTOM,
            isTranslationRunning = currentSession.value?.content?.loading ?: false,
            actions = YouActionToolbarActions(
                onQuitSelected = { delegate.onBrowserQuitSelected() },
                onWhatsNewSelected = { delegate.onWhatsNewSelected() },
                onHelpSelected = { delegate.onHelpSelected() },
                onCopySelected = { delegate.onCopySelected() },
                onShareSelected = { delegate.onShareSelected() },
                onPrivateModeSelected = { delegate.onPrivateModeSelected() },
                onCloseAllTabsSelected = { delegate.onCloseAllTabsSelected() },
            ),
            allowMenuCollapsing = allowMenuCollapsing,
            canGoBack = currentSession.value?.content?.canGoBack ?: false,
            canGoForward = currentSession.value?.content?.canGoForward ?: false,
            isPrivateTab = false,
            menuColors = LocalToolbarState.current.colors.menu,
            onMenuStateChanged = { expanded ->
                menuVisibility.value = expanded
            },
            onAddonsMenuStateChanged = { expanded ->
                addonsVisibility.value = expanded
            },
            onMenuShowHide = { delegate.onMenuShowHideEventSelected() }
        )
    }
}
