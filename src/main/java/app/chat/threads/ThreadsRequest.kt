/*
 * Holds paging options for listing threads: a cursor id, a page size of 10 by default and a
 * favorites flag. The bitmask constructor takes count before lastThreadId.
 */
package app.chat.threads

import kotlinx.serialization.Serializable

@Serializable(with = ThreadsRequestSerializer::class)
data class ThreadsRequest(
    val lastThreadId: String? = null,
    val count: Int = 10,
    val shouldFetchFavorites: Boolean = false
) {
    /** Decoding constructor; unset bits of [seen] leave the defaults. */
    constructor(seen: Int, count: Int, lastThreadId: String?, shouldFetchFavorites: Boolean) : this(
        lastThreadId = if ((seen and 1) == 0) null else lastThreadId,
        count = if ((seen and 2) == 0) 10 else count,
        shouldFetchFavorites = if ((seen and 4) == 0) false else shouldFetchFavorites
    )
}
