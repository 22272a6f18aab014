/*
 * Gives the web search button's width transition a 500 ms tween using the injected easing. The
 * segment is ignored, so growing and shrinking animate identically.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** Transition spec for the slide width of the web search button. */
internal class WebSearchSlideWidth(
    private val fastOutSlowIn: Easing
) {

    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Dp> {
        return tween(durationMillis = 500, easing = fastOutSlowIn)
    }
}
