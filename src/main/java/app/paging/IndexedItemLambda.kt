/*
 * Function object that maps a list index to the key keyFn produces for the item at that index.
 */
package app.paging

class IndexedItemLambda<T : Any>(
    val items: List<T>,
    val kind: Int,
    val keyFn: (T) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return when (kind) {
            // Kind 1 casts the key to ItemKey, which throws if keyFn returned another type.
            1 -> keyFn(item) as ItemKey
            else -> keyFn(item)
        }
    }
}
