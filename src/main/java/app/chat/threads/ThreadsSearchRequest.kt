/*
 * Holds a thread search query with a result count that defaults to 100. The one-argument
 * constructor sets only the query.
 */
package app.chat.threads

import kotlinx.serialization.Serializable

@Serializable(with = ThreadsSearchRequestSerializer::class)
data class ThreadsSearchRequest(
    val count: Int = 100,
    val query: String? = null
) {
    constructor(query: String?) : this(count = 100, query = query)

    /** Decoding constructor; unset bits of [seen] leave the defaults. */
    constructor(seen: Int, count: Int, query: String?) : this(
        count = if ((seen and 1) == 0) 100 else count,
        query = if ((seen and 2) == 0) null else query
    )
}
