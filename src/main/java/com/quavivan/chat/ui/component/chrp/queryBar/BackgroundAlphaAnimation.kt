/*
 * Fades a background alpha to 1 over 250 ms with no delay, and defines the tween helper that every
 * animation in this package builds its spec from, linear by default.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/**
 * Suspends until the animation finishes.
 */
suspend fun backgroundAlphaAnimation(
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
) = backgroundAlpha.animateTo(
    targetValue = 1f,
    animationSpec = animationSpec(250),
)

/** Tween used by the query bar menu animations in this package. */
internal fun animationSpec(durationMillis: Int, delayMillis: Int = 0, easing: Easing = LinearEasing) =
    TweenSpec<Float>(durationMillis, delayMillis, easing)
