/*
 * Supplies a placeholder highlight that paints one solid color and fades it by passing animation
 * progress straight through as alpha.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

internal data class Fade(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>
) : PlaceholderHighlight {

    /**
     * Created once so each brush call returns the same instance.
     */
    private val brush = SolidColor(highlightColor)

    override fun alpha(progress: Float): Float = progress

    override fun brush(progress: Float, size: Size): Brush = brush
}
