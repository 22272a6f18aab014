package com.quavivan.chat.ui.component.chrp

import androidx.compose.foundation.layout.j
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

internal class ShareIconContent(
    private val shareIcon: n0.c_2,
    private val shareChat: String
) {

    @Composable
    operator fun invoke() {
        // ColorFilter.tint recolors every non-transparent pixel, so the icon's own colors are
        // discarded; shareChat is the same string the label shows.
        I6.d(
            shareIcon,
            shareChat,
            Modifier.j(K6.a0_2.e),
            colorFilter = ColorFilter.tint(N3.d())
        )
    }
}
