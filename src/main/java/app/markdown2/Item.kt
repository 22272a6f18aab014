package app.markdown2

/**
 * The level is stored as given, and nothing here bounds or checks it.
 */
data class Item(
    override val content: MutableList<ContentBlock>,
    override val level: Int,
) : ListEntry
