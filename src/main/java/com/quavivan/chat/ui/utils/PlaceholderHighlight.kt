package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.graphics.Color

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
