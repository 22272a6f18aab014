/*
 * Inline code span made of an id and the code as a plain string.
 */
package app.markdown2

data class Code(
    override val id: String,
    val code: String,
) : InlineNode()
