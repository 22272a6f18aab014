/*
 * Renders the bookmarks entry of the toolbar menu as a generic menu item whose trailing action is
 * a tappable star with a label. The item's bookmarked flag selects the filled or outline star, the
 * "edit" or "add" label and the accessibility description together. Tapping the action reports the
 * inverted flag through onBookmarkToggle. Tapping the rest of the row goes to the item's onClick.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.quavivan.browser.R
import com.quavivan.browser.components.toolbar.youToolbarMenuItemId
import com.quavivan.browser.components.toolbar.youToolbarMenuItemType
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.noRippleClickable
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

@Composable
fun BookmarksMenuItem(
    item: YouToolbarMenuItem.Bookmarks,
    textColor: Color,
    starColor: Color,
    useCoil: Boolean = true,
) {
    // The flag is read through property delegation, so a change to the remembered state recomposes
    // this function and the icon, label and description switch together.
    val bookmarkState by remember { item.bookmarkedState }
    val starRes = if (bookmarkState) R.drawable.ic_bookmark_filled else R.drawable.ic_bookmark_outline

    val starPainter = rememberPainter(starRes, useCoil)
    val bookmarkText = if (bookmarkState) stringResource(R.string.you_toolbar_menu_bookmark_edit) else
        stringResource(R.string.you_toolbar_menu_bookmark_add)
    // The description is formatted around the current label, so the spoken text always matches the
    // wording on screen.
    val description = stringResource(R.string.you_toolbar_menu_bookmark_description, bookmarkText)

    // Dimensions come from resources, so they follow the device density and any resource
    // qualifiers.
    val marginStart = dimensionResource(R.dimen.you_toolbar_menu_bookmark_star_text_margin_start)
    val starSize = dimensionResource(R.dimen.you_toolbar_menu_bookmark_star_size)
    val textSize = textDimensionResource(R.dimen.you_toolbar_menu_item_font_size)

    // Inside the action, the star row's click sends the negation of the current flag; for example,
    // an unbookmarked page sends true.
    GenericMenuItem(
        modifier = Modifier
            .testTag("youToolbarMenuItemBookmarks")
            .semantics {
                // The item text and type string are set as custom semantics properties alongside
                // the test tag.
                youToolbarMenuItemId = item.text
                youToolbarMenuItemType = item.typeString
            },
        text = item.text,
        icon = item.icon,
        textColor = textColor,
        useCoil = useCoil,
        action = {
            val bookmarkModifier = Modifier
                .testTag("youToolbarMenuItemBookmarksStar")
                .noRippleClickable { item.onBookmarkToggle(!bookmarkState) }
            Row(
                modifier = bookmarkModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The star is tinted with starColor, the same color used for the label next to it,
                // so both change together.
                Image(
                    starPainter,
                    description,
                    modifier = Modifier.size(starSize),
                    colorFilter = ColorFilter.tint(starColor),
                )
                // maxLines = 1 keeps a long translated label from wrapping and growing the row's
                // height.
                Text(
                    bookmarkText,
                    modifier = Modifier.padding(start = marginStart),
                    color = starColor,
                    fontSize = textSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    maxLines = 1,
                )
            }
        },
        onClick = item.onClick,
    )
}
