/*
 * Draws the swap-arrows icon centered in whatever space its parent gives it. An outer Box fills
 * the available size and holds an Image with a fixed width and height.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

internal class SwapIconContent(
    private val swapArrowsWidth: Dp,
    private val swapArrowsHeight: Dp,
    private val swapIcon: Painter,
    private val swapDescription: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // fillMaxSize makes the Box take the whole slot, so Alignment.Center places the smaller
        // arrows in its middle rather than at the top-start corner.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Image(
                painter = swapIcon,
                contentDescription = swapDescription,
                modifier = Modifier
                    .width(swapArrowsWidth)
                    .height(swapArrowsHeight)
            )
        }
    }
}
