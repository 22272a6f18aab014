/*
 * Paints the upgrade button's area with the primary gradient and centres a label on it. Because it
 * is a RowScope extension, it can only be called from inside a Row, such as a button's content
 * lambda.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.upgradeButtonText

/**
 * Button content of the chat history upgrade button: a centred label on the primary gradient.
 */
@Composable
fun RowScope.ChatHistoryUpgradeButtonContent() {
    // fillMaxSize makes the gradient cover all the space the parent gives, not just the text
    // bounds.
    Box(
        modifier = Modifier.fillMaxSize().background(getTheme().oldColors.primaryGradient),
        contentAlignment = Alignment.Center
    ) {
        // The typography is set inline (Inter, Medium, 14sp on a 22sp line) rather than taken from
        // a theme text style. fillMaxWidth together with TextAlign.Center keeps wrapped lines
        // centred as well.
        Text(
            text = stringResource(Res.string.upgradeButtonText),
            modifier = Modifier.fillMaxWidth(1f),
            fontFamily = getTheme().inter,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            color = getTheme().oldColors.textOnPrimaryGradient,
            textAlign = TextAlign.Center
        )
    }
}
