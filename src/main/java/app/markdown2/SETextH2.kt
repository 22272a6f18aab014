/*
 * Second-level heading node with an id and mutable child blocks.
 */
package app.markdown2

data class SETextH2(
    override val id: String,
    override val elements: MutableList<ContentBlock>,
) : ElementsBlock()
