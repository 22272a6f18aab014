/*
 * Draws a one-line muted placeholder behind the text field's own content while the query is empty.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import colors.mutedTextColor
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.LocaleState

@Composable
internal fun QueryBarPlaceholderContent(value: TextFieldValue, innerTextField: @Composable () -> Unit) {
    // Checks isEmpty, not isBlank, so a single space already hides the placeholder; long localized
    // text is cut with an ellipsis.
    if (value.text.isEmpty()) Text(text = stringResource(LocaleState.queryBarPlaceholder.value),
        color = mutedTextColor(), overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
        style = getTheme().type.bodySmall)
    // Always called, placeholder or not, so the editable field is never left out.
    innerTextField()
}
