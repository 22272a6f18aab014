/*
 * Holds one suggestion text as a plain value whose equality, hashing and toString depend on that
 * text alone; it has no serializer.
 */
package app.chat.model

class ScrollSuggestion(
    val text: String
)

{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollSuggestion) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        val result = text.hashCode()
        return result
    }

    override fun toString(): String = "ScrollSuggestion(text=" + this.text + ")"
}
