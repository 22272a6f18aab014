/*
 * Draws the menu panel as a Material Surface whose vertical offset, opacity and vertical scale
 * come from three Animatables read inside a graphics layer. Because those values are read in the
 * layer block, running the animations updates drawing without recomposing or relaying out the
 * Surface. The item fades and the menu content are passed on to AnimatedMenuContent. A shadow is
 * drawn only in a light theme.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import tokens.Elevation
import dimens.Radius
import com.quavivan.chat.ui.theme.YouTheme
import dimens.Spacing

@Composable
fun AnimatedMenuLayer(
    maxWidth: Float,
    slideOffset: Animatable<Float, AnimationVector1D>,
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
    scaleY: Animatable<Float, AnimationVector1D>,
    appTheme: State<YouTheme>,
    itemAlphas: List<Animatable<Float, AnimationVector1D>>,
    content: @Composable () -> Unit,
) = Surface(
    modifier = Modifier
        .padding(bottom = Spacing.menuBottomPadding)
        .widthIn(max = maxWidth.dp)
        .graphicsLayer(
            block = remember(slideOffset, backgroundAlpha, scaleY) {
                // Keyed on the three Animatables, so the block is rebuilt only when one of them is
                // replaced and is otherwise reused across recompositions.
                graphicsLayerBlock(
                    slideOffset = slideOffset,
                    backgroundAlpha = backgroundAlpha,
                    scaleY = scaleY,
                )
            },
        ),
    shape = RoundedCornerShape(
        size = Radius.menuCorner,
    ),
    shadowElevation = if (appTheme.value.isLight) {
        // Light themes get the shadow elevation; dark themes get 0.dp and so no shadow.
        Elevation.menuShadow
    } else {
        0.dp
    },
) { AnimatedMenuContent(itemAlphas, content) }

/**
 * Builds a layer lambda that reads each Animatable's current value whenever the layer updates.
 * With the bottom-center origin, a scaleY of 0.5 halves the height while the bottom edge stays
 * put.
 */
private fun graphicsLayerBlock(
    slideOffset: Animatable<Float, AnimationVector1D>,
    backgroundAlpha: Animatable<Float, AnimationVector1D>,
    scaleY: Animatable<Float, AnimationVector1D>,
): GraphicsLayerScope.() -> Unit = {
    translationY = slideOffset.value
    alpha = backgroundAlpha.value
    this.scaleY = scaleY.value
    // Scale from the bottom edge, horizontally centered
    transformOrigin = TransformOrigin(0.5f, 1f)
}
