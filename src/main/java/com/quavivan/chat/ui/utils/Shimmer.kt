package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.util.lerp
import kotlin.math.max

/**
 * A highlight that sweeps a radial gradient out from the top-left corner; its alpha rises to full at
 * [progressForMaxAlpha] and falls back to zero at the end.
 */
internal data class Shimmer(
    private val highlightColor: androidx.compose.ui.graphics.Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float = 0.6f,
) : PlaceholderHighlight {

    override fun brush(progress: Float, size: Size): Brush = Brush.radialGradient(
        colors = listOf(
            highlightColor.copy(alpha = 0f),
            highlightColor,
            highlightColor.copy(alpha = 0f),
        ),
        center = Offset(x = 0f, y = 0f),
        radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f),
    )

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> lerp(0f, 1f, progress / progressForMaxAlpha)
        else -> lerp(1f, 0f, (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha))
    }
}
