/*
 * Grows vertical scale to 1 over 180 ms, linear; with the layer's bottom origin, the menu expands
 * upward.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun scaleYAnimation(
    scaleY: Animatable<Float, AnimationVector1D>,
) = scaleY.animateTo(
    targetValue = 1f,
    animationSpec = animationSpec(180),
)
