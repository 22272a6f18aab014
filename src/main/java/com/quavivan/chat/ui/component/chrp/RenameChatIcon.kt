package com.quavivan.chat.ui.component.chrp

import colors.contentIconColor
import dimens.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

internal class RenameChatIcon(
    private val renameIcon: Painter,
    private val renameChat: String
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.size(Spacing.iconSize)
        // The tint is read from the theme on every run, not cached.
        val tint = contentIconColor()
        // Tint filter (blend mode SrcIn)
        val colorFilter = ColorFilter.tint(tint)
        Image(renameIcon, renameChat, modifier, colorFilter = colorFilter)
    }
}
