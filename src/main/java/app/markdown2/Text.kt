/*
 * Text block whose content is a Compose AnnotatedString, which can carry styled spans.
 */
package app.markdown2

import androidx.compose.ui.text.AnnotatedString

data class Text(
    override val id: String,
    val text: AnnotatedString,
) : ContentBlock()
