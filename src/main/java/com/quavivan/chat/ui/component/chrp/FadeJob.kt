/*
 * Suspends while fading an alpha to 1 over 500 ms with FastOutSlowInEasing, so the change is quick
 * at first and slows near the end.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun fadeIn(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        )
    )
}
