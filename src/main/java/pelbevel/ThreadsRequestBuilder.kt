/*
 * Shapes an outgoing threads request. It is a function object over RequestBuilder, so it can be
 * handed to AuthRequests.get wherever a builder lambda is expected.
 */
package pelbevel

import app.chat.stream.RequestBuilder
import app.request.setAccept
import io.ktor.http.ContentType

// Kind 0 lists the threads, any other kind searches them
class ThreadsRequestBuilder(val kind: Int, val queryParams: Map<String, String>) : (RequestBuilder) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder) {
        // Both branches set the same Referer header, JSON Accept and query parameters; only the
        // path differs between /api/threads and /api/threads/search.
        when (kind) {
            0 -> {
                requestBuilder.appendPath("/api/threads")
                requestBuilder.setHeader("Referer", NetworkErrorMapper.refererUrl())
                requestBuilder.setAccept(ContentType.Application.Json)
                requestBuilder.appendQueryParams(queryParams, true)
            }
            else -> {
                requestBuilder.appendPath("/api/threads/search")
                requestBuilder.setHeader("Referer", NetworkErrorMapper.refererUrl())
                requestBuilder.setAccept(ContentType.Application.Json)
                requestBuilder.appendQueryParams(queryParams, true)
            }
        }
    }
}
