package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Unlike itemAlphaIn there is no stagger: every item starts fading out at once.
 */
suspend fun itemAlphaOut(itemAlpha: Animatable<Float, AnimationVector1D>) {
    itemAlpha.animateTo(
        targetValue = 0f,
        animationSpec = animationSpec(
            durationMillis = 200,
            delay = 0
        )
    )
}
