/*
 * Renders the delete-chat icon: the painter and label are fixed at construction, and each invoke()
 * call emits an icon-sized Image tinted with the content icon color.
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

internal class DeleteChatIcon(
    private val deleteIcon: Painter,
    private val deleteChat: String
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.size(Spacing.iconSize)
        val tint = contentIconColor()
        // Tint filter (blend mode SrcIn)
        val colorFilter = ColorFilter.tint(tint)
        // The label is passed as the content description, so accessibility services announce it
        // for this icon.
        Image(deleteIcon, deleteChat, modifier, colorFilter = colorFilter)
    }
}
