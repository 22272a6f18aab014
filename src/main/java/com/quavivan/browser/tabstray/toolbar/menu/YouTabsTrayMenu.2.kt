/*
 * Shows a tinted three-dot icon that opens a dropdown built from an array of item data. Each item
 * becomes either a custom graphic, when it carries content, or an option drawn as an icon-and-text
 * row. The caller owns the expanded state: clicking the icon calls setExpanded(true), and a
 * dismiss request calls setExpanded(false). Choosing an option runs its handler with the current
 * context and then closes the menu.
 */
package com.quavivan.browser.tabstray.toolbar.menu

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.quavivan.browser.R
import com.quavivan.browser.components.utils.YouDropdown
import com.quavivan.browser.components.utils.YouDropdownGraphic
import com.quavivan.browser.components.utils.YouDropdownIconMenuItem
import com.quavivan.browser.components.utils.YouDropdownItemData
import com.quavivan.browser.components.utils.YouDropdownOption

/**
 * Implementation of a tabs tray toolbar menu.
 * @param menuItems list of menu items to display.
 * @param expanded used to manage the expanded state of the dropdown menu items.
 * @param setExpanded sets the expanded state of the dropdown menu items.
 */
@Composable
fun YouTabsTrayMenu(
    menuItems: Array<YouDropdownItemData>,
    expanded: Boolean,
    setExpanded: (Boolean) -> Unit,
) {
    val painter = rememberAsyncImagePainter(R.drawable.you_three_dot_menu)
    val contentDescription = stringResource(R.string.you_tabs_menu_description)
    val elevation = dimensionResource(R.dimen.you_tab_tray_menu_popup_elevation)
    val popupRadius = dimensionResource(R.dimen.you_tab_tray_menu_popup_radius)
    val popupOffset = dimensionResource(R.dimen.you_tab_tray_menu_popup_offset)
    val iconColor = colorResource(R.color.you_icon_primary)
    // The context is read during composition so that click handlers, which run later outside
    // composition, can pass it to each item's onClick.
    val context = LocalContext.current
    // Handler order matters: the item's onClick gets the captured context and an empty result
    // callback first, then onDismiss runs, so every choice closes the menu.
    val drawableMenuItems = @Composable { menuText: Int, menuIcon: Int?, iconPadding: Pair<Int, Int>?, newTab: Boolean, _: (Boolean) -> Unit, onClick: (Context, (Int?) -> Unit) -> Unit, onDismiss: () -> Unit ->
        YouDropdownIconMenuItem(
            menuText = menuText,
            menuIcon = menuIcon,
            onClick = {
                onClick(context) {}
                onDismiss()
            },
        )
    }

    // Items map one-to-one and keep their order; non-null content wins over the text, icon and
    // click fields.
    val menuOptions = menuItems.map { menuItem ->
        menuItem.content?.let {
            // The item's composable content is wrapped as-is into a graphic entry.
            YouDropdownGraphic(content = { it() })
        } ?: YouDropdownOption(
            text = menuItem.text,
            icon = menuItem.icon,
            iconPadding = menuItem.iconPadding,
            onClick = menuItem.onClick,
            onDrawOption = drawableMenuItems,
        )
    }

    // SrcAtop tinting recolours only the icon's drawn pixels, leaving transparent areas untouched.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier
            .fillMaxSize()
            .clickable { setExpanded(true) },
        colorFilter = ColorFilter.tint(color = iconColor, blendMode = BlendMode.SrcAtop),
    )
    // The popup appears only while expanded is true, with no horizontal shift and a vertical
    // offset taken from a dimension resource.
    YouDropdown(
        menuItems = menuOptions,
        expanded = expanded,
        offset = DpOffset(x = 0.dp, y = popupOffset),
        backgroundColor = colorResource(R.color.fx_mobile_layer_color_2),
        popupRadius = popupRadius,
        elevation = elevation,
        onDismissRequest = { setExpanded(false) },
    )
}
