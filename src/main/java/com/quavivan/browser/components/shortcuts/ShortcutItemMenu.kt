/*
 * Shows a card-shaped popup menu with one tappable text row per ShortcutMenuData entry.
 * ShortcutMenu measures every label in the shared font size and family to size the column. It then
 * draws each entry through MenuItem with that same text style and horizontal padding, so the
 * measured and drawn text match. Tapping a row runs the dismiss callback first, then the entry's
 * own action.
 */
package com.quavivan.browser.components.shortcuts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import org.mozilla.fenix.theme.FirefoxTheme

@Composable
fun ShortcutMenu(
    menuItems: List<ShortcutMenuData>,
    dismiss: () -> Unit,
) {
    val density = LocalDensity.current
    // The text measurer lets label widths be computed during composition, before any row is laid
    // out.
    val textMeasurer = rememberTextMeasurer()

    val cardCornerRadius = dimensionResource(id = R.dimen.you_shortcut_menu_corner_radius)
    val cardElevation = dimensionResource(id = R.dimen.you_shortcut_menu_corner_elevation)

    // Used for both measuring and drawing, so the computed width fits the drawn labels.
    val textSize = textDimensionResource(id = R.dimen.you_shortcut_menu_font_size)
    val fontFamily = interFont
    val horizontalPadding = dimensionResource(id = R.dimen.you_shortcut_menu_padding_horizontal)

    Card(
        shape = RoundedCornerShape(cardCornerRadius),
        backgroundColor = FirefoxTheme.colors.layer2,
        elevation = cardElevation
    ) {
        // The menu is as wide as its widest item text plus horizontal padding.
        val measurementResult = menuItems.maxOf {
            // maxOf throws on an empty list, so menuItems must hold at least one entry; the width
            // is in pixels.
            textMeasurer.measure(text = it.text, TextStyle(fontSize = textSize, fontFamily = fontFamily)).size.width
        }

        // Converts the widest label's pixel width to dp at the current screen density.
        val columnWidth = density.run { measurementResult.toDp() }

        // Each row pads both sides, so 2.5 times the padding leaves half a padding of slack; with
        // 16dp padding and a 100dp label, the column is 140dp wide.
        Column(
            Modifier.width(horizontalPadding * 2.5f + columnWidth),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            menuItems.forEach {
                // Dismiss is requested before the item's action runs.
                MenuItem(
                    Modifier.testTag("shortcutMenuItem"),
                    text = it.text,
                    fontSize = textSize,
                    fontFamily = fontFamily,
                    horizontalPadding = horizontalPadding,
                    action = {
                        dismiss()
                        it.action()
                    }
                )
            }
        }
    }
}

/**
 * One full-width row whose whole area, vertical padding included, responds to taps.
 */
@Composable
private fun MenuItem(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    fontFamily: FontFamily,
    horizontalPadding: Dp,
    action: () -> Unit
) {
    val verticalPadding = dimensionResource(
        id = R.dimen.you_shortcut_menu_padding_vertical
    )

    // clickable comes before padding, so the vertical padding lies inside the tappable area.
    Box(
        modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(vertical = verticalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            color = FirefoxTheme.colors.textPrimary,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = fontFamily,
        )
    }
}
