/*
 * Inline math node holding its id and the equation as a plain string.
 */
package app.markdown2

data class Math(
    override val id: String,
    val equation: String,
) : InlineNode()
