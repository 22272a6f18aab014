/*
 * A ripple theme with no colour of its own and zero alpha in every state, so ripples under it draw
 * nothing visible.
 */
@file:Suppress("DEPRECATION_ERROR", "DEPRECATION")

package com.quavivan.chat.ui.utils

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("DEPRECATION_ERROR", "DEPRECATION")
object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    /**
     * The four alphas are dragged, focused, hovered and pressed, in that order.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
