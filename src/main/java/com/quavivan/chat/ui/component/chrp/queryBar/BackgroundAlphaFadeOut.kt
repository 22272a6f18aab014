/*
 * Fades the background alpha to 0 over 200 ms, then runs the completion callback.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun backgroundAlphaFadeOut(
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
    onAnimationComplete: () -> Unit,
) {
    backgroundAlpha.animateTo(
        targetValue = 0f,
        animationSpec = animationSpec(200, 0),
    )
    // Not reached if the animation is cancelled, since animateTo then throws.
    onAnimationComplete()
}
