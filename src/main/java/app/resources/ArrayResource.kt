/*
 * Wraps an untyped list of items; toString prints it as Array(items=...).
 */
package app.resources

data class ArrayResource(
    val items: ArrayList<Any>,
) {
    override fun toString(): String = "Array(items=$items)"
}
