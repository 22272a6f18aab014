/*
 * Suspends while animating a slide offset to 0 over 180 ms, which removes any remaining
 * displacement.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun slideOffsetIn(slideOffset: Animatable<Float, AnimationVector1D>) {
    slideOffset.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 180
        )
    )
}
