package com.quavivan.browser.components.toolbar.menu

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * A generic menu item that is used internally to render items in a menu dropdown.
 *
 * @param modifier [Modifier] to be applied to this menu item.
 * @param text The text to be displayed for this menu item.
 * @param icon drawable resource to be used as a start image. Ignored if [bitmap] is provided.
 * @param bitmap bitmap used as a start image.
 * @param textColor the text color, also used to tint [icon].
 * @param useCoil whether Coil is used to load [icon]. True is the default value.
 * @param overrideEndMargin when not null it overrides the horizontal margin at the end of the menu item.
 * @param overrideFontSize when not null it overrides the font size of the title text.
 * @param action custom content displayed at the end of the menu item.
 * @param onClick this item click callback.
 */
@Composable
fun GenericMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    bitmap: Bitmap? = null,
    textColor: Color,
    useCoil: Boolean = true,
    overrideEndMargin : Dp? = null,
    overrideFontSize: TextUnit? = null,
    action: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // All sizes come from dimension resources, so every item in a menu shares the same height,
    // icon size and margins.
    val height = dimensionResource(id = R.dimen.you_toolbar_menu_item_height)
    val iconSize = dimensionResource(id = R.dimen.you_toolbar_menu_item_icon_size)
    val horizontalMargin = dimensionResource(id = R.dimen.you_toolbar_menu_item_margin_horizontal)
    val spacing = dimensionResource(id = R.dimen.you_toolbar_menu_item_spacing)
    val fontSize = overrideFontSize ?: textDimensionResource(id = R.dimen.you_toolbar_menu_item_font_size)
    // With no start image the text starts right at the horizontal margin; otherwise spacing
    // separates it from the image.
    val paddingStart = if (icon == null && bitmap == null) 0.dp else spacing

    Row (
        modifier = modifier
            .height(height)
            .let {
                // Only items with a callback become clickable and get click feedback. Since this
                // comes before padding, the click area includes the margins.
                if (onClick != null) {
                    it.clickable(onClick = onClick)
                } else it
            }
            .padding(
                start = horizontalMargin,
                end = overrideEndMargin ?: horizontalMargin
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A bitmap takes precedence over icon. When both are null, no image is drawn and the text
        // starts the row.
        when {
            bitmap != null -> {
                Image(
                    painter = rememberAsyncImagePainter(bitmap),
                    contentDescription = text,
                    modifier = Modifier.size(iconSize)
                )
            }
            icon != null -> {
                val painter = rememberPainter(icon, useCoil)
                // Only drawable icons are tinted with textColor; bitmaps keep their own colors.
                val tintColorFilter: ColorFilter? = ColorFilter.tint(textColor)
                Image(
                    painter = painter,
                    contentDescription = text,
                    modifier = Modifier.size(iconSize),
                    colorFilter = tintColorFilter
                )
            }
        }
        // Weight 1 gives the text all width left after the image and action, pushing the action to
        // the end. A single ellipsized line keeps the row at its fixed height.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = paddingStart)
                .weight(1.0f, fill = true),
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Running in RowScope lets the action use row modifiers such as weight or align.
        action?.invoke(this)
    }
}
