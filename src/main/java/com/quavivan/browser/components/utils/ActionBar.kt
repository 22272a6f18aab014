package com.quavivan.browser.components.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.max

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.drawColoredShadow
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * Action Bar
 * A top navigation action bar with an arrow to go back, as well as a title
 * beside the arrow. Optionally other [Composable] items can be added after
 * the title. The full set of items are wrapped in a [Row] which means
 * it behaves as part of a row.
 * Features:
 *      - Arrow and Title
 *      - Arrow and Title and Settings cog. The difference between this and
 *        above is that this applies appropriate margin. This can be used to
 *        implement advanced lists.
 *      - Arbitrary [Composable]s after title.
 *
 * @param title title to appear beside back arrow
 * @param useCoil Flag passed on to [rememberPainter] for loading the back arrow image
 * @param content Optional list of composable items to add after the title.
 *                These are wrapped in a Row, which means anything added
 *                will be treated as further items in the row, rather
 *                than contained in Boxes
 * @param onBack Lambda to act on back request, whether tapped arrow, or other.
 */
/* ktlint-disable  max-line-length */
@Composable
fun ActionBar(
    title: String,
    useCoil: Boolean = true,
    content: (@Composable RowScope.() -> Unit)? = null,
    onBack: () -> Unit
) {
    val painter = rememberPainter(R.drawable.ic_back_button, useCoil)
    val arrowSize = dimensionResource(R.dimen.you_action_bar_arrow_size)
    val touchBoxSize = dimensionResource(R.dimen.you_action_bar_touch_box_size)
    val margin = dimensionResource(R.dimen.you_action_bar_margin)
    val fontSize = textDimensionResource(R.dimen.you_action_bar_font_size)

    val arrowContentDescription = stringResource(R.string.you_action_bar_back_arrow_description)
    val textColor: Color = colorResource(R.color.you_text_primary)
    val backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_1)
    val dividerColor: Color = colorResource(R.color.you_outline_transparent)

    // fillMaxWidth makes the row span the full width. A weighted spacer in the content then has
    // the remaining space to fill.
    val modifier = Modifier
        .fillMaxWidth()
        .background(color = backgroundColor)
        .drawColoredShadow(alpha = 0.13f, blurRadius = 5.dp, bottomOnly = true)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Smaller image inside a larger touch area.
        Box(
            modifier = Modifier
                .testTag("actionBarBackButton")
                .size(touchBoxSize)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painter,
                contentDescription = arrowContentDescription,
                modifier = Modifier.size(arrowSize)
            )
        }

        // The start padding is measured from the touch box edge, not from the smaller arrow image.
        Text(
            text = title,
            modifier = Modifier.padding(start = margin),
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.01.em
        )

        // The content runs in this Row's RowScope. That is what lets ActionBarSettingsCog use
        // weight to push itself to the far end.
        content?.invoke(this)
    }
    // The divider sits outside the Row, so the caller's layout places it, not the row as another
    // item.
    Divider(
        color = dividerColor.copy(alpha = 0.10f)
    )
}
/* ktlint-enable  max-line-length */

/**
 * This is the gear/cog icon displayed on the far right of the
 * [ActionBar] typically in Settings pages that can do advanced
 * configuration.
 * Note: Needs to be called from inside the [Row] composable using
 * this [ActionBar] for the [weight] modifier to work.
 */
@Composable
fun RowScope.ActionBarSettingsCog(
    useCoil: Boolean = true,
    onClick: () -> Unit
) {
    val touchBoxSize = dimensionResource(R.dimen.you_action_bar_touch_box_size)
    val iconSize = dimensionResource(R.dimen.you_action_bar_settings_icon_size)
    val margin = dimensionResource(R.dimen.you_action_bar_margin)
    val painter = rememberPainter(R.drawable.you_settings_cog, useCoil)
    val contentDescription =
        stringResource(R.string.you_action_bar_settings_cog_description)
    // The touch box is wider than the icon, so half the difference is empty space on each side.
    // Subtracting it makes the visible cog sit margin from the row end. For example, a margin of
    // 16dp, a touch box of 48dp and an icon of 24dp give 16 - 12 = 4dp. It is clamped at 0 because
    // padding cannot be negative.
    val edgePadding =
        max(
            0.dp,
            margin -
                ((touchBoxSize - iconSize) / 2)
        )

    // pushes the cog to the far end of the row
    Spacer(modifier = Modifier.weight(1f))

    // Padding comes before size, so it is added outside the touch box. The clickable area stays at
    // touchBoxSize.
    val modifier = Modifier
        // move so aligns with previous margin
        .padding(end = edgePadding)
        .size(touchBoxSize)

    // With no elevation and a transparent background, only the icon is visible while the button
    // keeps its click handling.
    Button(
        modifier = modifier,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent
        ),
        onClick = onClick,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(iconSize)
                )
            }
        }
    )
}
