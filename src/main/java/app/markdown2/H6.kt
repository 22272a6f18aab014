/*
 * Level-six heading node holding an id and child content blocks.
 */
package app.markdown2

public data class H6(
    override val id: String,
    override val elements: List<ContentBlock>,
) : BlockNode()
