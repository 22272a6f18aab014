/*
 * Link keeping its raw label text, its label blocks and optional title blocks.
 */
package app.markdown2

data class Link(
    override val id: String,
    val labelRaw: String,
    val label: MutableList<ContentBlock>,
    val title: MutableList<ContentBlock>?,
) : InlineNode()
