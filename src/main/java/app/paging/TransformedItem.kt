/*
 * Pairs an optional HistoryItem with its source value; both default to null.
 */
package app.paging

import chat.history.entry.HistoryItem

data class TransformedItem(val item: HistoryItem? = null,
                           val original: Any? = null)
