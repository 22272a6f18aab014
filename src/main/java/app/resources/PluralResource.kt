/*
 * Wraps an ordered map of untyped entries; toString prints it as Plural(items=...).
 */
package app.resources

data class PluralResource(
    val items: LinkedHashMap<Any, Any>,
) {
    override fun toString(): String = "Plural(items=$items)"
}
