/*
 * Adapts an existing OutgoingContent so that its body is read from a ByteChannel, while content
 * type, length, status and headers are copied from the original once at construction; readFrom
 * hands back the same channel on every call.
 */
package app.http3

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel

internal class ChannelContent(
    originalContent: OutgoingContent,
    val channel: ByteChannel
) : OutgoingContent.ReadChannelContent() {
    override val contentType: ContentType? = originalContent.contentType
    override val contentLength: Long? = originalContent.contentLength
    override val status: HttpStatusCode? = originalContent.status
    override val headers: Headers = originalContent.headers

    override fun readFrom(): ByteReadChannel = channel
}
