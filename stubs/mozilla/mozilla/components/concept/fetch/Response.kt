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

    class Body(private val stream: InputStream) : Closeable {
        // Reads the whole body as text; a null charset reads UTF-8.
        fun string(charset: Charset? = null): String =
            stream.bufferedReader(charset ?: Charsets.UTF_8).use { it.readText() }

        override fun close() = stream.close()
    }
}
