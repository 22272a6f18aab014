// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): an HTTP request.
package mozilla.components.concept.fetch

import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.TimeUnit

// [connectTimeout] null leaves the client's default; [body] is sent with the request when given.
data class Request(
    val url: String,
    val method: Method = Method.GET,
    val connectTimeout: Pair<Long, TimeUnit>? = null,
    val headers: MutableHeaders? = null,
    val body: Body? = null,
) {
    enum class Method {
        GET,
        HEAD,
        POST,
        PUT,
        DELETE,
        OPTIONS,
    }

    // A request body read from [stream]; useStream hands it to a block and closes it after.
    class Body(private val stream: InputStream) : Closeable {
        fun <R> useStream(block: (InputStream) -> R): R = stream.use(block)

        override fun close() = stream.close()
    }
}
