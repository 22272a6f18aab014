package app.markdown2

import text.AnnotatedText

/**
 * The label is AnnotatedText rather than blocks; title null means none given.
 */
public data class Image(
    override val id: String,
    val label: AnnotatedText,
    val url: String,
    val title: String?,
) : ContentBlock()
