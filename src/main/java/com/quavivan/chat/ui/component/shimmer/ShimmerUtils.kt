package com.quavivan.chat.ui.component.shimmer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.getGlobal

/**
 * Primary text uses foreground1 with opacities 0.5 to 0.3 in the light theme and 0.8 to 0.5 in
 * the dark theme.
 */
@Composable
fun createPrimaryTextShimmerBrush(progress: Float?): Brush =
    createShimmerBrush(progress, getTheme().colors.foreground1, 0.5f to 0.3f, 0.8f to 0.5f)

/**
 * Secondary text uses foreground2 with opacities 0.4 to 0.2 in the light theme and 0.6 to 0.4
 * in the dark theme.
 */
@Composable
fun createSecondaryTextShimmerBrush(progress: Float?): Brush =
    createShimmerBrush(progress, getTheme().colors.foreground2, 0.4f to 0.2f, 0.6f to 0.4f)

/**
 * Builds a horizontal gradient with a highlight band at progress. A null progress, or one below 0
 * or above 1, gives a SolidColor of baseColor.
 */
@Composable
fun createShimmerBrush(
    progress: Float?,
    baseColor: Color,
    lightOpacities: Pair<Float, Float> = 0.3f to 0.1f,
    darkOpacities: Pair<Float, Float> = 0.8f to 1.0f,
): Brush {
    val currentTheme by getGlobal().themeState.collectAsState()
    if (progress == null || progress < 0f || progress > 1f) return SolidColor(baseColor)
    val position = progress.coerceIn(0f, 1f)
    // The highlight reaches a quarter of the width on each side of the position.
    val startPosition = (position - 0.25f).coerceAtLeast(0f)
    val endPosition = (0.25f + position).coerceAtMost(1f)
    // The dark theme swaps in the dark pair; the light theme keeps the light pair.
    val opacities = if (!currentTheme.isLight()) darkOpacities else lightOpacities
    // In the light theme the band is tinted from baseColor; in the dark theme it uses white.
    val bandColor = if (currentTheme.isLight()) baseColor else Color.White
    val edgeColor = bandColor.copy(alpha = opacities.first)
    val centerColor = bandColor.copy(alpha = opacities.second)
    return Brush.linearGradient(
        0f to baseColor,
        startPosition to baseColor,
        (startPosition + position) / 2f to edgeColor,
        position to centerColor,
        (position + endPosition) / 2f to edgeColor,
        endPosition to baseColor,
        1f to baseColor,
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )
}
