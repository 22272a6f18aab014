/*
 * Draws a plain toolbar menu row through GenericMenuItem, passing the item's text, icon and
 * onClick unchanged, with no trailing action.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType

@Composable
internal fun TextMenuItem(
    item: YouToolbarMenuItem.Text,
    textColor: Color,
    useCoil: Boolean = true,
) {
    GenericMenuItem(
        modifier = Modifier
            .testTag("youToolbarMenuItemText")
            .semantics {
                // These are the same semantics keys the switch row sets, and only the test tag
                // differs, so tests tell the row kinds apart by tag or type.
                youToolbarMenuItemId = item.text
                youToolbarMenuItemType = item.typeString
            },
        text = item.text,
        icon = item.icon,
        textColor = textColor,
        useCoil = useCoil,
        onClick = item.onClick,
    )
}
