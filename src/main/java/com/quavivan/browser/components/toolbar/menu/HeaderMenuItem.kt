/*
 * Renders a section header by passing the item's text and color to GenericMenuItem with no icon,
 * click handler or trailing action. A semantics block tags the row with the header's type string
 * and a null item id. The block is remembered per item, so it is rebuilt only when the header item
 * changes.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * A header item used internally to title a section of menu items.
 */
@Composable
fun HeaderMenuItem(item: YouToolbarMenuItem.Header, textColor: Color) {
    // Despite its name, this value is a text size. It replaces the default menu item font size for
    // headers.
    val paddingVertical = textDimensionResource(id = R.dimen.you_toolbar_menu_header_font_size)
    // Without onClick the row is not clickable, and without an icon or bitmap the text starts with
    // no extra padding.
    GenericMenuItem(
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember<SemanticsPropertyReceiver.() -> Unit>(item) {
                {
                    // Headers set a null id here, so only the type string below marks them.
                    youToolbarMenuItemId = null
                    youToolbarMenuItemType = item.typeString
                }
            }
        ),
        text = item.text,
        textColor = textColor,
        overrideFontSize = paddingVertical
    )
}
