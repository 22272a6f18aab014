/*
 * Suspends while fading an item's alpha to 0 over 200 ms, starting at once rather than after a
 * staggered delay.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun itemAlphaOut(itemAlpha: Animatable<Float, AnimationVector1D>) {
    itemAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 0
        )
    )
}
