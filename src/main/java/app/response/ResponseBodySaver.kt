/*
 * Writes a saved response body into a channel. An unfinished writer is cancelled first, then the
 * code waits for the bytes collected by the copier.
 */
package app.response

import kotlinx.io.IOException
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlin.jvm.internal.Ref

class ResponseBodySaver internal constructor(
    private val contextRef: Ref.ObjectRef<SavedResponseContext>,
) {
    suspend fun save(channel: ByteWriteChannel) {
        // contextRef must be set before save runs, or this throws.
        val context = contextRef.element!!
        val writerJob = context.writerJob
        if (!writerJob.job.isCompleted) {
            writerJob.channel.cancel(IOException("Save body abandoned"))
        }
        // Rethrows the copier's failure if savedResponse completed exceptionally.
        val bytes = context.savedResponse.await()
        channel.writeFully(bytes, 0, bytes.size)
    }
}
