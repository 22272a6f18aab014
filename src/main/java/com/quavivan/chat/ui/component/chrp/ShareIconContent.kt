/*
 * Draws a share icon painter at Spacing.iconSize and tints it with contentIconColor() when invoked
 * during composition.
 */
package com.quavivan.chat.ui.component.chrp

import colors.contentIconColor
import dimens.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

internal class ShareIconContent(
    private val shareIcon: Painter,
    private val shareChat: String
) {

    @Composable
    operator fun invoke() {
        // The label string is passed as the image's content description for accessibility
        // services.
        Image(
            shareIcon,
            shareChat,
            Modifier.size(Spacing.iconSize),
            colorFilter = ColorFilter.tint(contentIconColor())
        )
    }
}
