/*
 * Holds a fixed label and, when invoked during composition, draws it as text in the theme's
 * bodyMedium style.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme

internal class ShareChatTextContent(
    private val shareChat: String
) {

    @Composable
    operator fun invoke() {
        Text(
            text = shareChat,
            style = getTheme().type.bodyMedium
        )
    }
}
