/*
 * Draws the tab counter button together with its long-press menu, and writes the counter's inputs
 * into custom semantics properties. Visibility state lives with the caller: menuVisible drives the
 * menu, a long press reports true and a dismissal reports false through onMenuVisibleChanged. The
 * count, menu flag, menu items and toolbar position are set on the button's semantics on each
 * composition, so anything reading the semantics tree can look them up by the keys defined here.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleCombinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import org.mozilla.fenix.components.toolbar.ToolbarPosition

// Semantics properties exposing the tab counter state.
internal val YouToolbarTabCounterTabCountKey = SemanticsPropertyKey<Int>("YouToolbarTabCounterTabCount")
/**
 * This is a delegated property, so an assignment inside a semantics block stores the value under
 * the key declared above; the three properties below work the same way.
 */
internal var SemanticsPropertyReceiver.youToolbarTabCounterTabCount by YouToolbarTabCounterTabCountKey

internal val YouToolbarTabCounterMenuVisibleKey = SemanticsPropertyKey<Boolean>("YouToolbarTabCounterMenuVisible")
internal var SemanticsPropertyReceiver.youToolbarTabCounterMenuVisible by YouToolbarTabCounterMenuVisibleKey

/**
 * It stores the entire item list, not a count, so readers of the semantics tree see the same items
 * the menu receives.
 */
internal val YouToolbarTabCounterMenuItemsKey =
    SemanticsPropertyKey<List<YouToolbarMenuItem>>("YouToolbarTabCounterMenuItems")
internal var SemanticsPropertyReceiver.youToolbarTabCounterMenuItems by YouToolbarTabCounterMenuItemsKey

internal val YouToolbarTabCounterPositionKey = SemanticsPropertyKey<ToolbarPosition>("YouToolbarTabCounterPosition")
internal var SemanticsPropertyReceiver.youToolbarTabCounterPosition by YouToolbarTabCounterPositionKey

/**
 * Passes straight through to YouToolbarMenu and gives the counter's menu its own entry point. The
 * counter below never passes useCoil, so it stays true.
 */
@Composable
internal fun YouToolbarTabCounterMenu(
    modifier: Modifier = Modifier,
    menuItems: List<YouToolbarMenuItem>,
    visible: Boolean,
    toolbarPosition: ToolbarPosition,
    colors: YouToolbarMenuColors,
    useCoil: Boolean = true,
    onDismiss: () -> Unit,
) {
    YouToolbarMenu(
        modifier = modifier,
        menuItems = menuItems,
        visible = visible,
        toolbarPosition = toolbarPosition,
        colors = colors,
        useCoil = useCoil,
        onDismiss = onDismiss,
    )
}

/**
 * The tab counter button: a rounded box with the number of tabs (":D" above 99). A click calls
 * [onTabCounterClick]; a long press opens the counter's menu (with [onMenuItemClicked] as the
 * haptic feedback), which closes through [onMenuVisibleChanged].
 */
@Composable
internal fun YouToolbarTabCounter(
    modifier: Modifier = Modifier,
    tabCount: Int,
    menuVisible: Boolean,
    menuItems: List<YouToolbarMenuItem>,
    toolbarPosition: ToolbarPosition,
    menuColors: YouToolbarMenuColors,
    onTabCounterClick: () -> Unit,
    onMenuVisibleChanged: (Boolean) -> Unit,
    onMenuItemClicked: () -> Unit,
) {
    // The outer box takes the navigation bar icon size and the bordered inner box takes three
    // quarters of it; for example, 48dp gives 36dp.
    val size = dimensionResource(R.dimen.you_unified_toolbar_revamp_nav_bar_icon_size)
    // A short click calls only onTabCounterClick and never opens the menu. A long press calls
    // onMenuItemClicked first and then asks for the menu to open.
    Box(
        modifier = modifier
            .size(size)
            .noRippleCombinedClickable(
                onLongClick = {
                    onMenuItemClicked()
                    onMenuVisibleChanged(true)
                },
                onClick = onTabCounterClick,
            )
            .semantics {
                // These are written from the current parameters, so the semantics reflect the
                // latest composition rather than any internal state.
                youToolbarTabCounterTabCount = tabCount
                youToolbarTabCounterMenuVisible = menuVisible
                youToolbarTabCounterMenuItems = menuItems
                youToolbarTabCounterPosition = toolbarPosition
            },
        contentAlignment = Alignment.Center,
    ) {
        // The border and the label both use the icon color from the menu colors, so the counter
        // shares the menu's tint.
        Box(
            modifier = Modifier
                .size(size * 0.75f)
                .border(1.5.dp, menuColors.icon, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // At the boundary, 99 prints "99" and 100 prints ":D", so at most two digits appear at
            // 11sp. Zero and negative counts print unchanged.
            Text(
                text = if (tabCount > 99) ":D" else tabCount.toString(),
                color = menuColors.icon,
                fontSize = 11.sp,
                fontFamily = interFont,
            )
        }
        // The menu is composed inside the outer box whatever menuVisible is. The visible flag is
        // handed down, and a dismissal only reports false to the caller.
        YouToolbarTabCounterMenu(
            menuItems = menuItems,
            visible = menuVisible,
            toolbarPosition = toolbarPosition,
            colors = menuColors,
            onDismiss = { onMenuVisibleChanged(false) },
        )
    }
}
