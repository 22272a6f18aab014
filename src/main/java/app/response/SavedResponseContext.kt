package app.response

import jobs.AuthManager
import kotlinx.coroutines.CompletableDeferred

internal class SavedResponseContext(val session: ResponseSource) {
    val savedResponse: CompletableDeferred<ByteArray> =
        CompletableDeferred()
    /**
     * Must be assigned before ResponseBodySaver.save reads it, or lateinit throws.
     */
    lateinit var writerJob: AuthManager
}
