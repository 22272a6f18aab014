/*
 * Defines two list entries that share content and level, and only ListItem2 also carries a number.
 */
package app.markdown2

data class Item(
    override val content: MutableList<ContentBlock>,
    override val level: Int,
) : ListEntry

public data class ListItem2(
    override val content: List<ContentBlock>,
    override val level: Int,
    val number: Int,
) : ListEntry
