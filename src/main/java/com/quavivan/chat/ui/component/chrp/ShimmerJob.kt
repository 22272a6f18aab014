/*
 * Suspends while moving shimmer progress to 1 over 700 ms with FastOutLinearInEasing, which starts
 * slowly and speeds up toward the end.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween

/**
 * The value stays at 1 afterwards, so a repeated sweep needs it reset first.
 */
suspend fun shimmer(shimmerProgress: Animatable<Float, AnimationVector1D>) {
    shimmerProgress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 700,
            easing = FastOutLinearInEasing
        )
    )
}
