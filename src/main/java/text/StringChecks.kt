package text

/**
 * Text checks used where only the text of a value is known.
 */
object StringChecks {
    /** True when [text] contains [other] anywhere. */
    @JvmStatic
    fun matches(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
