/*
 * Draws just the options icon in the theme's uiTertiary colour. It has no modifier or click
 * handling of its own, so size and interaction depend on where it is placed.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.chatOptions
import resources.options2

/**
 * Icon shown inside the chat history options button.
 */
@Composable
fun ChatHistoryOptionsButtonContent() {
    // The tint replaces the drawable's own colours with uiTertiary.
    Icon(
        painter = painterResource(Res.drawable.options2),
        contentDescription = stringResource(Res.string.chatOptions),
        tint = getTheme().oldColors.uiTertiary
    )
}
