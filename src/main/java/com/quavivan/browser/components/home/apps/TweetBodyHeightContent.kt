/*
 * Composable content that takes a width and height and draws the body text with its height clamped
 * by TweetBodyHeightModifier.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class TweetBodyHeightContent(
    private val bodyText: @Composable (((Modifier) -> Modifier)) -> Unit,
    private val textMaxHeight: Dp
) : @Composable (Dp, Dp) -> Unit {
    @Composable
    override fun invoke(width: Dp, height: Dp) {
        // Keyed on both heights, so a new modifier is built only when one of them changes; for
        // example, a height of 120.dp with a 80.dp maximum gives 80.dp.
        val bodyHeightModifier = remember(height, textMaxHeight) {
            TweetBodyHeightModifier(height, textMaxHeight)
        }
        bodyText(bodyHeightModifier)
    }
}
