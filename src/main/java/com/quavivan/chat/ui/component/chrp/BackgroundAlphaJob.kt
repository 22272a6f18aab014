/*
 * Suspends while animating a background alpha up to 1 over 250 ms with the default tween easing.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Returns when the animation ends; a newer animateTo on the same Animatable cancels this one.
 */
suspend fun backgroundAlphaIn(backgroundAlpha: Animatable<Float, AnimationVector1D>) {
    backgroundAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 250
        )
    )
}
