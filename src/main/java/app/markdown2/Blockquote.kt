/*
 * Models a quoted block as an id plus the content blocks nested inside it.
 */
package app.markdown2

data class Blockquote(
    override val id: String,
    private val elementsList: MutableList<ContentBlock>,
) : BlockNode() {

    /**
     * Returns the same backing list, typed as read-only, so later changes show through.
     */
    override val elements: List<ContentBlock>
        get() = elementsList

    override fun toString(): String = "Blockquote(id=$id, elements=$elementsList)"

}
