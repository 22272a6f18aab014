/*
 * Wraps a single text value; toString prints it as Value(text=...).
 */
package app.resources

data class ValueResource(
    val text: String,
) {
    override fun toString(): String = "Value(text=$text)"
}
