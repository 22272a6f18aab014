/*
 * Renders one add-on entry in the toolbar menu by handing its label, icon, colors and click
 * handler to GenericMenuItem. The drawable resource and the add-on's own bitmap are both passed
 * along. A small rounded badge goes in the trailing action slot. When the add-on gives no badge
 * colors, the badge uses a transparent background and the menu's text color.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * textColor sets the label color and is also the fallback color for badge text. useCoil is passed
 * to GenericMenuItem unchanged.
 */
@Composable
internal fun AddonMenuItem(
    item: YouToolbarMenuItem.Addon,
    textColor: Color,
    useCoil: Boolean = true,
) {
    GenericMenuItem(
        modifier = Modifier
            .testTag("youToolbarMenuItemAddon")
            .semantics(mergeDescendants = false) {
                // These custom semantics keys put the add-on's id and type string on this node.
                // mergeDescendants = false leaves children, such as the badge text, as separate
                // nodes, so tests can still find them by their own tags.
                youToolbarMenuItemId = item.id
                youToolbarMenuItemType = item.typeString
            },
        text = item.text,
        icon = R.drawable.mozac_ic_web_extension_default_icon,
        bitmap = item.icon,
        textColor = textColor,
        useCoil = useCoil,
        action = {
            // Badge is only shown when the add-on provides non-blank badge text
            item.badgeText.takeIf { !it.isNullOrBlank() }?.also { text ->
                Surface(
                    shape = RoundedCornerShape(
                        dimensionResource(id = R.dimen.you_toolbar_menu_addon_corner_radius),
                    ),
                    color = item.badgeBackgroundColor ?: Color.Transparent,
                ) {
                    // Center alignment keeps the padded text in the middle of the rounded surface.
                    Box(contentAlignment = Alignment.Center) {
                        // A single line with an ellipsis stops long badge text from wrapping and
                        // making the menu row taller.
                        Text(
                            modifier = Modifier
                                .testTag("youToolbarMenuItemAddonBadgeText")
                                .padding(
                                    dimensionResource(id = R.dimen.you_toolbar_menu_addon_badge_padding),
                                ),
                            text = text,
                            color = item.badgeTextColor ?: textColor,
                            fontSize = textDimensionResource(R.dimen.you_toolbar_menu_addon_font_size),
                            fontWeight = FontWeight.Bold,
                            fontFamily = interFont,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        },
        onClick = item.onClick,
    )
}
