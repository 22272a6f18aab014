/*
 * Shows a string as the content of a Citation, colored brand or foreground2 according to the
 * CitationVariant that Citation passes to the content lambda, in the extra-small label type.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme

@Composable
fun TextCitation(
    modifier: Modifier = Modifier,
    text: String,
    variant: CitationVariant,
    leading: (() -> Unit)? = null,
    trailing: (() -> Unit)? = null,
) {
    // leading becomes onClick and trailing becomes onLongClick, and a null for either is passed
    // straight through.
    Citation(
        modifier = modifier,
        variant = variant,
        onClick = leading,
        onLongClick = trailing,
        content = {
            val textColor = when (it) {
                CitationVariant.Brand -> theme.colors.brand
                CitationVariant.Gray -> theme.colors.foreground2
            }
            Text(
                text = text,
                color = textColor,
                style = theme.type.labelXSmall
            )
        }
    )
}
