/*
 * Fades a list item's alpha in to 1 over 250 ms after a delay based on its index.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun itemAlphaIn(itemAlpha: Animatable<Float, AnimationVector1D>, index: Int) {
    // The delay grows 50 ms per index to stagger items: index 0 waits 50 ms, index 3 waits 200 ms.
    itemAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 250,
            delayMillis = 50 + (index * 50)
        )
    )
}
