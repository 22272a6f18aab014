/*
 * Immutable level-two heading node holding an id and child content blocks.
 */
package app.markdown2

public data class H2(
    override val id: String,
    override val elements: List<ContentBlock>,
) : BlockNode()
