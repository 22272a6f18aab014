/*
 * Draws a row of identical dots, one per page, and overlays a single dot in the selected color
 * that slides to the current page. The overlay's offset is (dotSize + spacing) × selectedIndex,
 * which matches the Row's spacedBy step, so it lands on the dot at that index. animateDpAsState
 * turns each index change into a slide instead of a jump.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.quavivan.chat.ui.theme.getTheme
import dimens.IndicatorDimens
import palette.themeColor

/**
 * Fixed-size square clipped to a circle, then filled, so the color shows as a round dot.
 */
@Composable
private fun InAppMessageIndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp = IndicatorDimens.dotSize,
    color: Color = getTheme().colors.background5
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
    )
}

/**
 * A sliding dots indicator.
 */
@Composable
fun InAppMessagePageIndicator(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    count: Int,
    selectedColor: Color = themeColor(0),
    dotColor: Color = getTheme().colors.background5,
    dotSize: Dp = IndicatorDimens.dotSize,
    spacing: Dp = IndicatorDimens.spacing
) {
    // Example: with 8.dp dots and 4.dp spacing, selectedIndex 2 gives 24.dp, which is the left
    // edge of the third dot.
    val dotOffset by animateDpAsState(
        targetValue = (dotSize + spacing) * selectedIndex
    )

    // The Box stacks its children, so the selected dot, composed after the row, is drawn on top of
    // it.
    Box(modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With count 0 the row is empty, but the selected dot is still drawn.
            repeat(count) {
                InAppMessageIndicatorDot(size = dotSize, color = dotColor)
            }
        }
        // The selected dot is drawn over the row and slides to the current page
        InAppMessageIndicatorDot(modifier = Modifier.padding(horizontal = dotOffset), size = dotSize, color = selectedColor)
    }
}
