/*
 * Heading block holding its id and a mutable list of child blocks.
 */
package app.markdown2

data class H1(
    override val id: String,
    override val elements: MutableList<ContentBlock>,
) : BlockNode()
