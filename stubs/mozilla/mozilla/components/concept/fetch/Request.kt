// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): an HTTP request.
package mozilla.components.concept.fetch

import java.util.concurrent.TimeUnit

// [connectTimeout] null leaves the client's default.
data class Request(
    val url: String,
    val method: Method = Method.GET,
    val connectTimeout: Pair<Long, TimeUnit>? = null,
) {
    enum class Method {
        GET,
    }
}
