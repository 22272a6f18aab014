/*
 * Shows the rename-chat label as one Text in the bodyMedium style from getTheme(); the label is
 * fixed when the instance is built.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.theme.getTheme

internal class RenameChatText(
    private val renameChat: String
) {

    @Composable
    operator fun invoke() {
        Text(
            text = renameChat,
            style = getTheme().type.bodyMedium
        )
    }
}
