package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import app.resources.PanelDimens

/**
 * Small caption used to label input fields, aligned to the start of the column.
 *
 * @param modifier Optional modifier.
 * @param label The caption text.
 */
@Composable
fun ColumnScope.AuthLabel(
    modifier: Modifier = Modifier,
    label: String,
) {
    // Start alignment overrides the parent column's horizontal alignment. Caption metrics match
    // AuthErrorText, so labels and errors share one text size.
    Text(
        text = label,
        modifier = modifier.align(Alignment.Start),
        color = getTheme().oldColors.uiTertiary,
        fontSize = PanelDimens.captionFontSize,
        fontWeight = PanelDimens.captionFontWeight,
        fontFamily = getTheme().inter,
        lineHeight = PanelDimens.captionLineHeight,
    )
}
