package com.quavivan.browser.components.toolbar.menu

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import com.quavivan.browser.components.toolbar.setYouToolbarMenuItemId
import com.quavivan.browser.components.toolbar.setYouToolbarMenuItemType

@Composable
fun DividerMenuItem(
    item: YouToolbarMenuItem.Divider,
    color: Color,
) {
    Divider(
        modifier = Modifier
            .semantics {
                // The id and type match the other menu items' semantics tags, so lookups can find
                // the divider; it takes item.id since it shows no title.
                setYouToolbarMenuItemId(item.id)
                setYouToolbarMenuItemType(item.typeString)
            },
        color = color,
    )
}
