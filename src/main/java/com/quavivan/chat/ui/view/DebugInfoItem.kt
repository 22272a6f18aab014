/*
 * Shows the debug info text as one lazy-list item in small monospaced type, inside a selection
 * container so the user can select and copy it.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import colors.ThemeColors
import androidx.compose.foundation.text.selection.SelectionContainer

@Composable
internal fun LazyItemScope.DebugInfoItem(debugInfoString: String) {
    SelectionContainer {
        Text(
            modifier = Modifier.fillMaxWidth(1.0f),
            text = debugInfoString,
            color = ThemeColors.textColor(),
            fontFamily = FontFamily.Monospace,
            fontSize = 10.sp,
        )
    }
}
