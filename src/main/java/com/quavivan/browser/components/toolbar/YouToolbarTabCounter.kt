package com.quavivan.browser.components.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.quavivan.browser.components.toolbar.menu.YouToolbarMenuItem
import org.mozilla.fenix.components.toolbar.ToolbarPosition

// Semantics properties exposing the tab counter state.
internal val YouToolbarTabCounterTabCountKey = SemanticsPropertyKey<Int>("YouToolbarTabCounterTabCount")
/**
 * These delegates publish the counter's tab count, menu visibility, menu items and position on its
 * semantics node, where they can be read back from the node's semantics configuration.
 */
internal var SemanticsPropertyReceiver.youToolbarTabCounterTabCount by YouToolbarTabCounterTabCountKey

internal val YouToolbarTabCounterMenuVisibleKey = SemanticsPropertyKey<Boolean>("YouToolbarTabCounterMenuVisible")
internal var SemanticsPropertyReceiver.youToolbarTabCounterMenuVisible by YouToolbarTabCounterMenuVisibleKey

internal val YouToolbarTabCounterMenuItemsKey =
    SemanticsPropertyKey<List<YouToolbarMenuItem>>("YouToolbarTabCounterMenuItems")
internal var SemanticsPropertyReceiver.youToolbarTabCounterMenuItems by YouToolbarTabCounterMenuItemsKey

internal val YouToolbarTabCounterPositionKey = SemanticsPropertyKey<ToolbarPosition>("YouToolbarTabCounterPosition")
internal var SemanticsPropertyReceiver.youToolbarTabCounterPosition by YouToolbarTabCounterPositionKey

/**
 * Thin wrapper that forwards every argument unchanged to YouToolbarMenu.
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
    // useCoil stays true unless the caller passes false.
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
