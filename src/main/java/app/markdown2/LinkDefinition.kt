/*
 * Link definition keeping the raw label text beside its parsed blocks; title is nullable.
 */
package app.markdown2

public data class LinkDefinition(
    override val id: String,
    val labelRaw: String,
    val label: List<ContentBlock>,
    val url: String,
    val title: List<ContentBlock>?,
) : ContentBlock()
