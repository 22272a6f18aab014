package app.markdown2

import androidx.compose.ui.text.AnnotatedString

/**
 * The label is an AnnotatedString rather than blocks; title null means none given.
 */
public data class Image(
    override val id: String,
    val label: AnnotatedString,
    val url: String,
    val title: String?,
) : ContentBlock()
