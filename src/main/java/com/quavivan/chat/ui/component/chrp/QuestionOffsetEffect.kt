package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Moves the question into place by animating [offsetY] to 0 with a linear
 * tween lasting [offsetAnimationDuration] milliseconds.
 */
internal suspend fun QuestionOffsetEffect(
    offsetY: Animatable<Float, AnimationVector1D>,
    offsetAnimationDuration: Int
) {
    // Starts from the current offset and suspends until 0. From 40 over 200 ms, the offset is 20
    // at 100 ms. A newer animateTo on offsetY cancels this one.
    offsetY.animateTo(
        0f, tween(
            durationMillis = offsetAnimationDuration,
            easing = LinearEasing
        )
    )
}
