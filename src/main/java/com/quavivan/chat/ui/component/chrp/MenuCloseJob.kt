/*
 * Fades the menu background alpha to 0 over 200 ms, then clears the expanded flag and the
 * animating-out flag.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun closeMenu(
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
    menuExpanded: MutableState<Boolean>,
    isAnimatingOut: MutableState<Boolean>
) {
    backgroundAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 0
        )
    )
    // The flags change only after the fade finishes; if the coroutine is cancelled mid-fade,
    // animateTo throws and both flags keep their values.
    menuExpanded.value = false
    isAnimatingOut.value = false
}
