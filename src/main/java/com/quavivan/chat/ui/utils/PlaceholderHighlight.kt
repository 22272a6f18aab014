package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The highlight drawn over a placeholder: a brush and an alpha for each animation progress. */
interface PlaceholderHighlight {
    /** The animation that drives the progress, or null for a static highlight. */
    val animationSpec: InfiniteRepeatableSpec<Float>?

    fun brush(progress: Float, size: Size): Brush

    fun alpha(progress: Float): Float

    /** Holds no members of its own; the builders below are its extensions. */
    companion object
}

/**
 * Both builders pass their arguments through unchanged; the animation specs default to those in
 * PlaceholderDefaults.
 */
public fun PlaceholderHighlight.Companion.fade(
    color: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.fadeAnimationSpec
): PlaceholderHighlight = Fade(color, animationSpec)
public fun PlaceholderHighlight.Companion.shimmer(
    color: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.shimmerAnimationSpec,
    sweepProgress: Float = 0.6f
): PlaceholderHighlight = Shimmer(color, animationSpec, sweepProgress)
