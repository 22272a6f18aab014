/*
 * Holds one table cell's content as a mutable list of content blocks.
 */
package app.markdown2

data class Cell(
    val content: MutableList<ContentBlock>,
)
