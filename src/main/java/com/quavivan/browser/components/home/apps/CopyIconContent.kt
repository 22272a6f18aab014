/*
 * Draws the copy icon inside a Row as an Image with separate width and height, so it can be
 * non-square. The painter and description are fixed when the instance is constructed.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

internal class CopyIconContent(
    private val copyIconWidth: Dp,
    private val copyIconHeight: Dp,
    private val copyIcon: Painter,
    private val copyDescription: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Width and height are applied as two chained modifiers, and each one fixes only its own
        // dimension.
        Image(
            painter = copyIcon,
            contentDescription = copyDescription,
            modifier = Modifier
                .width(copyIconWidth)
                .height(copyIconHeight)
        )
    }
}
