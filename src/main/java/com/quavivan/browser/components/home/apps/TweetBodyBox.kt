/*
 * Composable that places tweet body text inside a box of fixed card width with horizontal margins,
 * aligned to the top-start corner. The body text is a lambda that takes a modifier transform, so
 * callers can choose how its height is limited.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class TweetBodyBox(
    private val cardWidth: Dp,
    private val margin: Dp,
    private val bodyText: @Composable (((Modifier) -> Modifier)) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .width(cardWidth)
                .padding(horizontal = margin),
            contentAlignment = Alignment.TopStart
        ) {
            // Passing the identity transform leaves the body text without a height limit, so it
            // takes whatever height it needs.
            bodyText(IdentityModifierFunction)
        }
    }
}
