package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

/**
 * Removes the question's blur by animating [blurRadius] to 0 with a linear
 * tween lasting [fadeAnimationDuration] milliseconds.
 */
internal suspend fun QuestionBlurEffect(
    blurRadius: Animatable<Float, AnimationVector1D>,
    fadeAnimationDuration: Int
) {
   // Starts from the current radius and suspends until 0. From 8 over 400 ms, the radius is 4 at
   // 200 ms. A newer animateTo on blurRadius cancels this one.
   blurRadius.animateTo(
        0f, tween(
            durationMillis = fadeAnimationDuration,
            easing = LinearEasing
        )
    )
}
