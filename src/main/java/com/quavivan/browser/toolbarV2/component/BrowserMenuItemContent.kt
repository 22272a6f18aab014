/*
 * Supplies the composable that draws the toolbar's menu button from BrowserMenu's state. On
 * entering composition it captures the menu's visibility and item state objects once. It also
 * observes the store's selected tab for loading and back/forward availability, and passes all of
 * it to YouToolbarMenuButton. The button's visibility callbacks wrap those same captured state
 * objects, so BrowserMenu and the button read and write one set of values.
 */
package com.quavivan.browser.toolbarV2.component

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
 * Bridges BrowserMenu's observable state to the toolbar menu button. The action toolbar's buttons
 * forward to the delegate (there is no action toolbar without one), and expand or collapse changes
 * write back into the menu's own state objects.
 */
class BrowserMenuItemContent(
    private val menu: BrowserMenu,
    private val delegate: UnifiedToolbarDelegate?,
    private val allowMenuCollapsing: Boolean,
) {
    /**
     * The ToolbarState argument is ignored: colors come from LocalToolbarState, and the button is
     * always placed as if the toolbar were at the bottom. With no selected tab, loading, back and
     * forward all fall back to false.
     */
    val content: @Composable (state: ToolbarState, tag: String) -> Unit = { _, tag ->
        val menuVisibility = remember { menu.menuVisibleState }
        val addonsVisibility = remember { menu.addonMenuVisibleState }
        val menuItems = remember { menu.menuItemsState }
        val addonsItems = remember { menu.addonMenuItemsState }
        val currentSession = menu.store.observeAsComposableState { it.selectedTab }

        val scope = rememberCoroutineScope()
        val sessionUrl = remember { mutableStateOf<String?>(null) }

        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, so this runs once per entry into composition and checks addon
            // visibility only at that moment; later changes to the flag do not rerun it.
            if (addonsVisibility.value) {
                menu.updateAddonsMenuItems(scope, sessionUrl)
            }
        }

        YouToolbarMenuButton(
            modifier = Modifier.testTag(tag),
            menuVisible = menuVisibility.value,
            menuItems = menuItems.value,
            addonMenuVisible = addonsVisibility.value,
            addonMenuItems = addonsItems.value,
            toolbarPosition = ToolbarPosition.BOTTOM,
            loading = currentSession.value?.content?.loading ?: false,
            actions = delegate?.let {
                // Built only when a delegate exists, with every ref wrapping that same delegate.
                // Without a delegate, actions is null and performHaptic below does nothing.
                YouActionToolbarActions(
                    onBack = BrowserMenuOnBackRef(it),
                    onShowBackHistory = BrowserMenuOnBackHistoryRef(it),
                    onForward = BrowserMenuOnForwardRef(it),
                    onShowForwardHistory = BrowserMenuOnForwardHistoryRef(it),
                    onShare = BrowserMenuOnShareRef(it),
                    onRefresh = BrowserMenuOnRefreshRef(it),
                    onStop = BrowserMenuOnStopRef(it),
                )
            },
            collapseMenu = allowMenuCollapsing,
            backEnabled = currentSession.value?.content?.canGoBack ?: false,
            forwardEnabled = currentSession.value?.content?.canGoForward ?: false,
            colors = LocalToolbarState.current.colors.menu,
            onMenuVisibilityChange = BrowserMenuSetMenuVisible(menuVisibility),
            onAddonsSubMenuVisibilityChange = BrowserMenuSetAddonMenuVisible(addonsVisibility),
            performHaptic = { delegate?.performHaptic() },
        )
    }
}
