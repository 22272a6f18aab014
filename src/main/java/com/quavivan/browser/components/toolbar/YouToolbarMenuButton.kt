/*
 * Draws the toolbar's menu button: a tinted icon centred in a fixed-size box that asks the caller
 * to open the main menu when tapped. It also hosts two popup menus, the main menu and the add-ons
 * submenu. Each menu is shown or hidden by a Boolean the caller owns, and each dismissal is
 * reported back through a callback with false. While composing, the button copies every piece of
 * menu state into custom semantics properties, so the semantics tree can be read to see what the
 * menu is showing. The main menu also gets an action toolbar slot, but only when actions are
 * supplied.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.menu.YouActionToolbarActions
import com.quavivan.browser.components.toolbar.menu.YouActionToolbar
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.rememberPainter
import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * Each typed key names one piece of menu state in the semantics tree; the matching delegated
 * property below reads and writes its value through this key.
 */
val YouToolbarMenuVisibleKey = SemanticsPropertyKey<Boolean>("youToolbarMenuVisible")

val YouToolbarMenuAddonsVisibleKey = SemanticsPropertyKey<Boolean>("youToolbarMenuAddonsVisible")

val YouToolbarMenuBackEnabledKey = SemanticsPropertyKey<Boolean>("youToolbarMenuBackEnabled")

val YouToolbarMenuForwardEnabledKey = SemanticsPropertyKey<Boolean>("youToolbarMenuForwardEnabled")

val YouToolbarMenuCollapsableKey = SemanticsPropertyKey<Boolean>("youToolbarMenuCollapsable")

/**
 * Unlike the other keys, this one carries a ToolbarPosition value rather than a Boolean, so
 * readers get the position object itself.
 */
val YouToolbarMenuPositionKey = SemanticsPropertyKey<ToolbarPosition>("youToolbarMenuPosition")

val YouToolbarMenuActionsAvailable = SemanticsPropertyKey<Boolean>("youToolbarMenuActionsAvailable")

/**
 * Both list keys publish the full item lists passed in, so a semantics reader sees the same items
 * the menus are given.
 */
val YouToolbarMenuItems = SemanticsPropertyKey<List<YouToolbarMenuItem>>("youToolbarMenuItems")

val YouToolbarMenuAddonItems = SemanticsPropertyKey<List<YouToolbarMenuItem>>("youToolbarMenuAddonItems")

/**
 * These extension properties delegate to their keys, so an assignment inside a semantics block
 * stores that value on the node under the key.
 */
var SemanticsPropertyReceiver.youToolbarMenuVisible by YouToolbarMenuVisibleKey

var SemanticsPropertyReceiver.youToolbarMenuAddonsVisible by YouToolbarMenuAddonsVisibleKey

var SemanticsPropertyReceiver.youToolbarMenuBackEnabled by YouToolbarMenuBackEnabledKey

var SemanticsPropertyReceiver.youToolbarMenuForwardEnabled by YouToolbarMenuForwardEnabledKey

var SemanticsPropertyReceiver.youToolbarMenuCollapsable by YouToolbarMenuCollapsableKey

var SemanticsPropertyReceiver.youToolbarMenuPosition by YouToolbarMenuPositionKey

var SemanticsPropertyReceiver.youToolbarMenuActionsAvailable by YouToolbarMenuActionsAvailable

var SemanticsPropertyReceiver.youToolbarMenuItems by YouToolbarMenuItems

var SemanticsPropertyReceiver.youToolbarMenuAddonItems by YouToolbarMenuAddonItems

@Composable
fun YouToolbarMenuButton(
    modifier: Modifier = Modifier,
    menuVisible: Boolean,
    menuItems: List<YouToolbarMenuItem>,
    addonMenuVisible: Boolean,
    addonMenuItems: List<YouToolbarMenuItem>,
    toolbarPosition: ToolbarPosition,
    loading: Boolean,
    actions: YouActionToolbarActions? = null,
    collapseMenu: Boolean = false,
    backEnabled: Boolean,
    forwardEnabled: Boolean,
    useCoil: Boolean = true,
    colors: YouToolbarMenuColors,
    onMenuVisibilityChange: (Boolean) -> Unit,
    onAddonsSubMenuVisibilityChange: (Boolean) -> Unit,
    performHaptic: () -> Unit
) {
    val buttonSize = dimensionResource(R.dimen.you_toolbar_button_size)
    val iconSize = dimensionResource(R.dimen.you_unified_toolbar_revamp_nav_bar_icon_size)

    // The useCoil flag is passed straight through to rememberPainter here, and on to every menu
    // and the action toolbar below.
    val painter = rememberPainter(R.drawable.you_revamp_menu, useCoil)
    val painterContentDescription = stringResource(R.string.you_toolbar_menu_description)

    Box(
        modifier = modifier
            .size(buttonSize)
            .then(
                if (!menuVisible && !addonMenuVisible) {
                    Modifier.noRippleClickable { onMenuVisibilityChange(true) }
                } else Modifier
            )
            // Menu state is exposed through semantics properties
            .semantics(mergeDescendants = false) {
                youToolbarMenuVisible = menuVisible
                youToolbarMenuAddonsVisible = addonMenuVisible
                youToolbarMenuItems = menuItems
                youToolbarMenuAddonItems = addonMenuItems
                youToolbarMenuPosition = toolbarPosition
                // Only whether actions were supplied is published, not the actions object. This
                // matches the condition that decides whether the main menu gets an action toolbar.
                youToolbarMenuActionsAvailable = actions != null
                youToolbarMenuBackEnabled = backEnabled
                youToolbarMenuForwardEnabled = forwardEnabled
                youToolbarMenuCollapsable = collapseMenu
            },
        contentAlignment = Alignment.Center
    ) {
        // The tint from colors.icon replaces the drawable's own colours.
        Image(
            painter = painter,
            contentDescription = painterContentDescription,
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(colors.icon)
        )

        // Both menus are composed on every pass, and their visible flags decide whether each one
        // shows. Dismissing the main menu reports false to onMenuVisibilityChange, so the caller
        // must update menuVisible for the menu to actually close.
        YouToolbarMenuButtonMenu(
            menuItems = menuItems,
            visible = menuVisible,
            toolbarPosition = toolbarPosition,
            loading = loading,
            collapseMenu = collapseMenu,
            backEnabled = backEnabled,
            forwardEnabled = forwardEnabled,
            colors = colors,
            actions = actions,
            useCoil = useCoil,
            performHaptic = performHaptic,
            onDismiss = { onMenuVisibilityChange(false) }
        )

        // This button never asks for the add-ons submenu to open; it only reports when that
        // submenu is dismissed.
        YouToolbarMenuButtonAddonsMenu(
            menuItems = addonMenuItems,
            visible = addonMenuVisible,
            toolbarPosition = toolbarPosition,
            useCoil = useCoil,
            colors = colors,
            onDismiss = {
                onAddonsSubMenuVisibilityChange(false)
            }
        )
    }
}

/**
 * A thin wrapper that gives the add-ons list its own test tag. It passes no toolbar or
 * collapsedItemCount, so YouToolbarMenu's defaults apply to both.
 */
@Composable
fun YouToolbarMenuButtonAddonsMenu(
    menuItems: List<YouToolbarMenuItem>,
    visible: Boolean,
    toolbarPosition: ToolbarPosition,
    useCoil: Boolean = true,
    colors: YouToolbarMenuColors,
    onDismiss: () -> Unit
) {
    // Sharing YouToolbarMenu with the main menu keeps the two menus' positioning and colours
    // consistent for the same toolbarPosition.
    YouToolbarMenu(
        menuItems = menuItems,
        visible = visible,
        toolbarPosition = toolbarPosition,
        colors = colors,
        testTag = "youToolbarMenuAddonsSubMenu",
        useCoil = useCoil,
        onDismiss = onDismiss
    )
}

@Composable
fun YouToolbarMenuButtonMenu(
    modifier: Modifier = Modifier,
    menuItems: List<YouToolbarMenuItem>,
    visible: Boolean,
    toolbarPosition: ToolbarPosition,
    loading: Boolean,
    collapseMenu: Boolean = false,
    backEnabled: Boolean,
    forwardEnabled: Boolean,
    colors: YouToolbarMenuColors,
    actions: YouActionToolbarActions? = null,
    useCoil: Boolean = true,
    performHaptic: () -> Unit,
    onDismiss: () -> Unit
) {
    // The slot lambda is built only when actions is non-null. It captures loading, backEnabled,
    // forwardEnabled and the colours from the current composition.
    val actionToolbarComposable: (@Composable () -> Unit)? = if (actions != null) {
        @Composable {
            // Back and forward controls take colors.primaryText when enabled and colors.disabled
            // when disabled; the menu's own colours still come from colors.
            actions?.let { actions ->
                YouActionToolbar(
                    loading = loading,
                    backEnabled = backEnabled,
                    forwardEnabled = forwardEnabled,
                    iconColor = colors.primaryText,
                    disabledIconColor = colors.disabled,
                    useCoil = useCoil,
                    actions = actions,
                    performHaptic = performHaptic
                )
            }
        }
    } else {
        // A null toolbar tells YouToolbarMenu there is no action toolbar slot to show.
        null
    }

    // The collapsed height switches on collapseMenu: 7.75 rows when collapsed, 100 otherwise.
    YouToolbarMenu(
        modifier = modifier,
        menuItems = menuItems,
        visible = visible,
        toolbarPosition = toolbarPosition,
        collapsedItemCount = if (collapseMenu) 7.75f else 100f,
        colors = colors,
        testTag = "youToolbarMenu",
        useCoil = useCoil,
        toolbar = actionToolbarComposable,
        onDismiss = onDismiss
    )
}
