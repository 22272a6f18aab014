package app.markdown2

data class Blockquote(
    override val id: String,
    private val elementsList: MutableList<ContentBlock>,
) : ListNode() {

    // The stored elements only take part in equality and printing; this accessor always throws.
    override val elements: List<ContentBlock>
        get() = throw NullPointerException()

    /**
     * Prints the stored list under the name elements without going through the elements accessor.
     */
    override fun toString(): String = "Blockquote(id=$id, elements=$elementsList)"

}
