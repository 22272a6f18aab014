/*
 * Fades one item in over 250 ms after index*50+50 ms, staggering items: index 0 starts at 50 ms,
 * index 2 at 150 ms.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun itemAlphaAnimation(
    itemAlpha: Animatable<Float, AnimationVector1D>,
    index: Int,
) = itemAlpha.animateTo(
    targetValue = 1f,
    animationSpec = animationSpec(
        durationMillis = 250,
        delayMillis = index * 50 + 50,
    ),
)
