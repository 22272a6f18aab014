/*
 * Renders the add-ons entry of the toolbar menu by handing layout to GenericMenuItem and adding a
 * test tag plus semantics that expose the item's text and type string. When arrowVisible is set, a
 * clickable arrow box fills the action slot and a tap on it runs onArrowClicked, while onClick is
 * passed to GenericMenuItem as the row's handler.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.rememberPainter

@Composable
internal fun AddonsMenuItem(
    item: YouToolbarMenuItem.Addons,
    textColor: Color = Color.Unspecified,
    useCoil: Boolean = true,
) {
    // The painter gets the same useCoil flag that is forwarded to GenericMenuItem below.
    val arrowRight = rememberPainter(R.drawable.ic_arrowhead_right, useCoil)

    // The arrow's box is sized to the item height on both axes, giving a square touch area larger
    // than the icon drawn inside it.
    val itemOuterSize = dimensionResource(id = R.dimen.you_toolbar_menu_item_height)
    val arrowSize = dimensionResource(id = R.dimen.you_toolbar_menu_item_icon_size)
    val arrowDescription = stringResource(id = R.string.you_toolbar_menu_addons_see_extensions)
    val arrowMarginEnd = dimensionResource(id = R.dimen.you_toolbar_menu_addons_margin_end)

    GenericMenuItem(
        modifier = Modifier.testTag("youToolbarMenuItemAddons").semantics(properties = {
            youToolbarMenuItemId = item.text
            youToolbarMenuItemType = item.typeString
        }),
        text = item.text,
        icon = item.icon,
        textColor = textColor,
        useCoil = useCoil,
        overrideEndMargin = arrowMarginEnd,
        action = {
            if (item.arrowVisible) {
                // This box is composed only when arrowVisible is true; otherwise the action slot
                // emits nothing.
                Box(
                    modifier = Modifier
                        .size(itemOuterSize)
                        .testTag("youToolbarMenuItemAddonsArrow")
                        .noRippleClickable(item.onArrowClicked),
                    contentAlignment = Alignment.Center,
                ) {
                    // The arrow has its own content description, separate from the row text.
                    Image(
                        painter = arrowRight,
                        contentDescription = arrowDescription,
                        modifier = Modifier.size(arrowSize),
                    )
                }
            }
        },
        onClick = item.onClick,
    )
}
