/*
 * Immutable level-three heading node; equality compares id and child blocks.
 */
package app.markdown2

public data class H3(
    override val id: String,
    override val elements: List<ContentBlock>,
) : BlockNode()
