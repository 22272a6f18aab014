/*
 * Wraps the options content in an IconButton that forwards taps to onClick, sized 22dp times 1.2
 * (26.4dp) after any caller modifier.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ChatHistoryOptionsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(22.dp.times(1.2f)),
    ) {
        ChatHistoryOptionsButtonContent()
    }
}
