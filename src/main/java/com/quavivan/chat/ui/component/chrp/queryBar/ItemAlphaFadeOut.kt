/*
 * Fades one item's alpha to 0 over 200 ms with no per-index delay, unlike the staggered fade-in.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun itemAlphaFadeOut(itemAlpha: Animatable<Float, AnimationVector1D>) = itemAlpha.animateTo(
    targetValue = 0f,
    animationSpec = animationSpec(200, 0),
)
