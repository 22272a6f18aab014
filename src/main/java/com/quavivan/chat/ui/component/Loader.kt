/*
 * Draws three small circles in a row whose opacity pulses forever, each running the same cycle but
 * started later than the one before, so the fade appears to travel across the row. One infinite
 * transition drives all three alpha values, and LoaderDot only draws a clipped, tinted circle at
 * the alpha it is given.
 */
package com.quavivan.chat.ui.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.theme
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun Loader(
    modifier: Modifier = Modifier,
    dotSize: Dp = 8.dp,
    dotSpacing: Dp = 8.dp,
    animationDuration: Int = 300
) {
    // Alpha dips from 1 to 0.3 at mid-cycle and climbs back to 1, so each repeat starts where the
    // last one ended. With the default animationDuration of 300 the cycle lasts 1200 ms, which
    // matches the last keyframe.
    val animationSpec = keyframes<Float> {
        durationMillis = animationDuration * 4
        1f at 0 using FastOutLinearInEasing
        0.7f at 300 using FastOutLinearInEasing
        0.3f at 600 using FastOutLinearInEasing
        0.7f at 900 using FastOutLinearInEasing
        1f at 1200 using FastOutLinearInEasing
    }
    val infiniteTransition = rememberInfiniteTransition(label = "LoaderAnimation")

    // initialValue and targetValue are both 1f; the keyframes supply every value in between.
    val dot1Alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animationSpec, initialStartOffset = StartOffset(0)),
        label = "LoaderAnimationDot1"
    )
    // Runs 300 ms behind dot 1. At 600 ms, dot 1 is at 0.3, dot 2 is 300 ms into its cycle at 0.7,
    // and dot 3 is just starting at 1.
    val dot2Alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animationSpec, initialStartOffset = StartOffset(300)),
        label = "LoaderAnimationDot2"
    )
    val dot3Alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(animationSpec, initialStartOffset = StartOffset(600)),
        label = "LoaderAnimationDot3"
    )

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing)
    ) {
        LoaderDot(dot1Alpha, dotSize)
        LoaderDot(dot2Alpha, dotSize)
        LoaderDot(dot3Alpha, dotSize)
    }
}

@Composable
private fun LoaderDot(alpha: Float, size: Dp) {
    // Clipping comes before alpha and background, so the faded color is painted only inside the
    // circle.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .alpha(alpha)
            .background(theme.oldColors.uiSecondary)
    )
}

@Composable
@Preview
fun LoaderPreview() {
    // Renders with the default 8dp dots, 8dp spacing and 300 ms step.
    Loader()
}
