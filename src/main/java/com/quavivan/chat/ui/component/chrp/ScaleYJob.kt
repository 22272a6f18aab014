/*
 * Suspends while animating a vertical scale value to 1 over 180 ms with the default tween easing.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun scaleYIn(scaleY: Animatable<Float, AnimationVector1D>) {
    scaleY.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 180
        )
    )
}
