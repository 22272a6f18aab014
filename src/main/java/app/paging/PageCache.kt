/*
 * Holds one page's ids, copied into a new mutable list, with the previous page's last id.
 */
package app.paging

class PageCache(val previousPageLastId: Any?, ids: ArrayList<Any?>) {
    val mutableIds: MutableList<Any?> = ids.toMutableList()
    val ids: List<Any?> = mutableIds

    override fun toString(): String {
        return "PageCache(previousPageLastID=$previousPageLastId,ids=$ids)"
    }
}
