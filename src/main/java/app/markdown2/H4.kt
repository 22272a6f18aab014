/*
 * Level-four heading node holding an id and its inline content blocks.
 */
package app.markdown2

public data class H4(
    override val id: String,
    override val elements: List<ContentBlock>,
) : BlockNode()
