/*
 * Moves the slide offset to 0 over 180 ms, matching scaleYAnimation, so the menu settles in place.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun slideOffsetAnimation(
    slideOffset: Animatable<Float, AnimationVector1D>,
) = slideOffset.animateTo(
    targetValue = 0f,
    animationSpec = animationSpec(180),
)
