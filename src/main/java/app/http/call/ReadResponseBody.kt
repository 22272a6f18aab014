package app.http.call

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.discard

// Runs the handler, then discards any unread content; failures of either step are ignored.
@OptIn(InternalAPI::class)
suspend fun readResponseBody(
    response: HttpResponse,
    block: suspend (HttpResponse) -> Unit
) {
    runCatching {
        block(response)
    }
    val channel = response.rawContent
    if (channel.isClosedForRead) return
    runCatching {
        // The Long.MAX_VALUE bound discards whatever content remains, however long.
        channel.discard(Long.MAX_VALUE)
    }
}
