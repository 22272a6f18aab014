/*
 * Shared state between the copier and the saver. writerJob must be assigned before
 * ResponseBodySaver.save reads it.
 */
package app.response

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.WriterJob
import kotlinx.coroutines.CompletableDeferred

internal class SavedResponseContext(val session: HttpResponse) {
    val savedResponse: CompletableDeferred<ByteArray> =
        CompletableDeferred()
    lateinit var writerJob: WriterJob
}
