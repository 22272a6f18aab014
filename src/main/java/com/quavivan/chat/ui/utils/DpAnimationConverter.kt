/*
 * Builds a converter that lets Compose animate Dp values as one pixel component, using the given
 * density both ways.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun dpAnimationConverter(density: Density) = object : TwoWayConverter<Dp, AnimationVector1D> {
    // At density 2, 8.dp becomes a vector of 16f.
    override val convertToVector: (Dp) -> AnimationVector1D = {
        AnimationVector1D(
            density.run { it.toPx() }
        )
    }

    override val convertFromVector: (AnimationVector1D) -> Dp = {
        density.run { it.value.toDp() }
    }
}
