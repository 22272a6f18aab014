/*
 * Draws the clear icon inside a Row as a square Image. The painter, accessibility description and
 * side length are fixed at construction, so every call renders the same icon.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

internal class ClearIconContent(
    private val clearIconSize: Dp,
    private val clearIcon: Painter,
    private val clearDescription: String
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Image(
            painter = clearIcon,
            contentDescription = clearDescription,
            modifier = Modifier.size(clearIconSize)
        )
    }
}
