package app.http.call

import io.ktor.utils.io.y_2
import y7.b_2

// Runs the handler, then discards any unread content; failures of either step are ignored.
suspend fun readResponseBody(
    response: b_2,
    block: suspend (b_2) -> Unit
) {
    runCatching {
        block(response)
    }
    val channel = response.c()
    if (channel.f()) return
    runCatching {
        // The Long.MAX_VALUE bound discards whatever content remains, however long.
        y_2.b(channel, Long.MAX_VALUE)
    }
}
