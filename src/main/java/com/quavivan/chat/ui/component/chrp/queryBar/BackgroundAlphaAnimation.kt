package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Fades the background to fully opaque, running longer than slide and scale.
 */
suspend fun backgroundAlphaAnimation(
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
) = backgroundAlpha.animateTo(
    targetValue = 1f,
    animationSpec = animationSpec(250),
)
