/*
 * Lets Compose animations run Dp values as a single pixel float, converting to pixels with the
 * given density and back to Dp.
 */
package com.quavivan.browser.utils.compose

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Converts between Dp values and pixel-based animation vectors.
 * */
class DpAnimationConverter(
    private val density: Density
) : TwoWayConverter<Dp, AnimationVector1D> {
    /**
     * At density 2.0, 8.dp becomes 16f, and 16f comes back as 8.dp.
     */
    override val convertFromVector: (AnimationVector1D)
        -> Dp = {
            with(density) {
                it.value.toDp()
            }
        }
    override val convertToVector: (Dp)
        -> AnimationVector1D = {
            with(density) {
                AnimationVector1D(it.toPx())
            }
        }

}
