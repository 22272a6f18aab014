/*
 * Item list, with a size change defaulting to 0 and empty page changes.
 */
package app.paging

data class TransformedData(val items: List<Any?>,
                           val totalSizeChange: Int = 0,
                           val pageSizeChanges: List<Any?> = emptyList())
