// Stand-in for Mozilla Android Components concept-fetch (mozilla.components.concept.fetch): an HTTP response.
package mozilla.components.concept.fetch

import java.io.Closeable
import java.io.InputStream
import java.nio.charset.Charset

// [status] is the HTTP status code; closing the response closes its body.
data class Response(
    val url: String,
    val status: Int,
    val headers: MutableHeaders,
    val body: Body,
) : Closeable {
    override fun close() = body.close()

    // [contentType] is the body's media type, when the server gave one.
    class Body(private val stream: InputStream, val contentType: String? = null) : Closeable {
        // Reads the whole body as text; a null charset reads UTF-8.
        fun string(charset: Charset? = null): String =
            stream.bufferedReader(charset ?: Charsets.UTF_8).use { it.readText() }

        // Hands the body to [block] as a reader (UTF-8 for a null charset) and closes it after.
        fun <R> useBufferedReader(charset: Charset? = null, block: (java.io.BufferedReader) -> R): R =
            stream.bufferedReader(charset ?: Charsets.UTF_8).use(block)

        // Hands the raw body stream to [block] and closes it after.
        fun <R> useStream(block: (InputStream) -> R): R = stream.use(block)

        override fun close() = stream.close()
    }
}
