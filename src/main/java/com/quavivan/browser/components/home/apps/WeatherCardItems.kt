/*
 * Builds the pieces of a weather card's drop-down menu: rows with a check-mark slot, a label and
 * an optional tinted trailing icon, plus two kinds of divider. Both dividers call
 * WeatherCardMenuDividerItem, which centres a flat coloured Card inside a Box sized to
 * defaultWidth. Because rows and dividers share that width, they line up in a column.
 */
package com.quavivan.browser.components.home.apps

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont

import org.mozilla.fenix.theme.localFirefoxColors

/**
 * Width of every menu row and the default divider width, so changing it resizes both together.
 */
val defaultWidth: Dp = 216.dp //216

@Composable
fun WeatherCardItemDivider() {
    // Thin line, 1dp tall and 0.96 × 216dp ≈ 207dp wide, with a 50dp radius that rounds its ends
    // into a pill shape.
    WeatherCardMenuDividerItem(
        percentWidth = 0.96f,
        height = 1.dp,
        dividerColor = Color(colorResource(id = R.color.you_divider_menu).value),
        radius = 50.dp
    )
}

/**
 * The Box fixes the outer width to maxWidth and paints backgroundColor. The inner Card's
 * fillMaxWidth(percentWidth) is therefore a fraction of maxWidth, and the side gaps show the
 * background.
 */
@Composable
fun WeatherCardMenuDividerItem(
    percentWidth: Float,
    height: Dp,
    dividerColor: Color,
    backgroundColor: Color = localFirefoxColors.current.layer2,
    radius: Dp = 0.dp,
    maxWidth: Dp = defaultWidth,
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .background(backgroundColor)
            .width(maxWidth),
        contentAlignment = Alignment.Center,
    ) {
        // The Card has no content and is used only as a coloured rounded shape; zero elevation
        // keeps it flat, with no shadow.
        Card(
            modifier = Modifier
                .height(height)
                .fillMaxWidth(percentWidth),
            backgroundColor = dividerColor,
            shape = RoundedCornerShape(radius),
            elevation = 0.dp,
        ) {
        }
    }
}

@Composable
fun WeatherCardMenuItem(
    text: String,
    @DrawableRes icon: Int? = null,
    iconPaddingVertical: Dp = 0.dp,
    iconPaddingHorizontal: Dp = 0.dp,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // Loaded on every composition, but drawn only when selected is true.
    val arrowIcon: Painter = painterResource(id = R.drawable.you_check_menu)
    // A null icon gives a null painter, which selects the Spacer branch for the trailing slot.
    val iconPainter = icon?.let { painterResource(id = it) }
    
    Row(
        modifier = Modifier
            .width(defaultWidth)
            .height(36.dp)
            .background(colorResource(id = R.color.fx_mobile_layer_color_2))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches take the same 24dp slot after a 10dp start inset, so labels align whether
        // or not the row is selected. The inner 5dp padding leaves a 14dp check mark.
        if (selected) {
            Image(
                painter = arrowIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(24.dp)
                    .padding(5.dp)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(24.dp)
                    .padding(5.dp)
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp),
            color = colorResource(id = R.color.you_text_primary),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = interFont,
            letterSpacing = (-0.01).em
        )
        // Takes all leftover width in the 216dp row, pushing the trailing slot to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        
        // The icon paddings apply inside the fixed 20dp size, so horizontal 4dp leaves 12dp of
        // width for the drawing. The tint recolours any icon to the primary text colour.
        if (iconPainter != null) {
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp)
                    .padding(horizontal = iconPaddingHorizontal, vertical = iconPaddingVertical),
                colorFilter = ColorFilter.tint(Color(colorResource(id = R.color.you_text_primary).value))
            )
        } else {
            Spacer(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp)
                    .padding(horizontal = iconPaddingHorizontal, vertical = iconPaddingVertical)
            )
        }
    }
}

/**
 * Thicker 4dp bar spanning the full default width, in layer colour 1 over the layer2 background,
 * with square corners from the default zero radius.
 */
@Composable
fun WeatherCardSectionDivider() {
    WeatherCardMenuDividerItem(
        percentWidth = 1f,
        height = 4.dp,
        dividerColor = Color(colorResource(id = R.color.fx_mobile_layer_color_1).value)
    )
}
