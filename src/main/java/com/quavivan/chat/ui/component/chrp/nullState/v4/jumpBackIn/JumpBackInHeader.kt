/*
 * Shows the section title as one line of text in a full-width, vertically centred row. The text
 * comes from the string resource in LocaleState.jumpBackInTitle, styled with the theme's small
 * label type and coloured with defaultColor(0).
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.strings.LocaleState
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import palette.defaultColor

@Composable
fun JumpBackInHeader() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val header = stringResource(LocaleState.jumpBackInTitle.value)
        val labelSmall = getTheme().type.labelSmall

        Text(
            text     = header,
            style    = labelSmall,
            color    = defaultColor(0)
        )
    }
}
