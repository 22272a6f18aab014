/*
 * Carries mapped items together with total and per-page size changes.
 */
package app.paging

data class MappedTransformedData(
    val items: List<Any>,
    val totalSizeChange: Int,
    val pageSizeChanges: List<Int>
)
