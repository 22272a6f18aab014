package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import app.resources.PanelDimens

/**
 * Error message shown on the auth screens, aligned to the start of the column.
 *
 * @param modifier Optional modifier.
 * @param text The error message text.
 */
@Composable
fun ColumnScope.AuthErrorText(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Start alignment overrides the parent column's horizontal alignment for this text only.
    // Caption size, weight and line height match AuthLabel, so only the colour differs.
    Text(
        text = text,
        modifier = modifier.align(Alignment.Start),
        color = getTheme().oldColors.destructive,
        fontSize = PanelDimens.captionFontSize,
        fontWeight = PanelDimens.captionFontWeight,
        fontFamily = getTheme().inter,
        lineHeight = PanelDimens.captionLineHeight,
    )
}
