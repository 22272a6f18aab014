package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Fades the question in by animating [alpha] to 1 with a linear tween
 * lasting [fadeAnimationDuration] milliseconds.
 */
internal suspend fun QuestionFadeInEffect(
alpha: Animatable<Float, AnimationVector1D>,
fadeAnimationDuration: Int,
) {
    // Starts from the current alpha and suspends until it reaches 1. From 0 over 300 ms, alpha is
    // 0.5 at 150 ms. A newer animateTo on the same alpha cancels this one.
    alpha.animateTo(
        1f, tween(
            durationMillis = fadeAnimationDuration,
            easing = LinearEasing
        )
    )
}
