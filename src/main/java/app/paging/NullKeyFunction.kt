/*
 * Function that ignores its argument and always returns null, serving as the content type for
 * every row.
 */
package app.paging

object NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
