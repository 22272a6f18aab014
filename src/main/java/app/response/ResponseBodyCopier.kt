/*
 * Copies an HTTP response's raw body into an output channel while keeping a full copy in a buffer.
 * When the body is fully read, it completes the shared savedResponse with those bytes. On any
 * failure it fails the deferred instead and rethrows.
 */
package app.response

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.core.writePacket
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.writePacket
import kotlinx.io.Buffer
import kotlinx.io.readByteArray

class ResponseBodyCopier internal constructor(
    private val responseSource: HttpResponse,
    private val context: SavedResponseContext,
) {
    @OptIn(InternalAPI::class)
    suspend fun copy(output: ByteWriteChannel) {
        val tempBuffer = Buffer()
        val channel = responseSource.rawContent
        try {
            while (!channel.isClosedForRead) {
                // Suspends until at least one byte is ready, or the channel closes, before reading
                // everything available.
                if (channel.availableForRead == 0) {
                    channel.awaitContent(1)
                }
                val packet = channel.readPacket(channel.availableForRead)
                // Forwarding is best effort; the packet is saved either way.
                try {
                    if (!output.isClosedForWrite) {
                        // peek writes a copy without consuming the packet, so the same bytes can
                        // still be appended to tempBuffer.
                        output.writePacket(packet.peek())
                        output.flush()
                    }
                } catch (ignored: Exception) { }
                tempBuffer.writePacket(packet)
            }
            // A channel closed with an error counts as a failure rather than a short body.
            channel.closedCause?.let { throw it }

            val pooled = tempBuffer.readByteArray()
            context.savedResponse.complete(pooled)
        } catch (e: Throwable) {
            // Anyone awaiting savedResponse gets the same failure.
            context.savedResponse.completeExceptionally(e)
            throw e
        }
    }
}
