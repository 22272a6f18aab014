/*
 * Draws a plain divider line in the toolbar menu in the given color. It tags the line with the
 * divider item's id and type string as semantics properties, the same properties the other menu
 * items set.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType

@Composable
fun DividerMenuItem(
    item: YouToolbarMenuItem.Divider,
    color: Color,
) {
    Divider(
        modifier = Modifier
            .semantics {
                youToolbarMenuItemId = item.id
                youToolbarMenuItemType = item.typeString
            },
        color = color,
    )
}
