package app.markdown2

/**
 * Has no id, unlike the nodes; level and number go unchecked.
 */
public data class Item(
    override val content: List<ContentBlock>,
    override val level: Int,
    val number: Int,
) : ListEntry
