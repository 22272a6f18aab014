/*
 * Draws the history's new-chat button by passing a transparent, unelevated shape with a 1 dp
 * strokePrimary border to styledSlider, with ChatHistoryNewChatButtonContent inside; a tap calls
 * onNewChatClick, which does nothing by default.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources.ColorToken
import com.quavivan.chat.ui.theme.getTheme
import widgets.styledSlider

/**
 * Full-width outlined new-chat button of the chat history. Its height is 45 * 1.2 = 54 dp.
 */
@Composable
fun ChatHistoryNewChatButton(onNewChatClick: () -> Unit = {}) {
    // With a transparent colour and zero elevation, only the border outlines the button against
    // what lies behind it.
    styledSlider(
        onClick = onNewChatClick,
        modifier = Modifier.fillMaxWidth().height((45 * 1.2f).dp),
        shape = RoundedCornerShape(ColorToken.cornerRadius),
        color = Color.Transparent,
        border = BorderStroke(1.dp, getTheme().oldColors.strokePrimary),
        elevation = 0.dp,
    ) {
        // This function supplies only the shape, border, size and click; everything drawn inside
        // comes from the content composable.
        ChatHistoryNewChatButtonContent()
    }
}
