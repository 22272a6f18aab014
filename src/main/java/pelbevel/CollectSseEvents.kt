/*
 * Acts as a suspend function over a session stream. Each call builds a new MarkdownStreamBuffer
 * from the request's trace id and holder, then collects the session's flow with an
 * SseEventCollector that shares that buffer, both callbacks, the finished flag and the session.
 */
package pelbevel

import kotlin.jvm.internal.Ref
import app.chat.model.Answer
import app.chat.model.ChatQuery
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.model.ChatEvent
import app.chat.stream.SessionStreamSource

// Feeds every event of the session into a collector backed by a fresh stream buffer.
class CollectSseEvents(
    val holder: SnapshotStateList<ChatEvent>,
    val request: ChatQuery,
    val chatId: String,
    val onRateLimit: (Int, Int) -> Unit,
    val onRateLimitChange: (Int, Int) -> Unit,
    val finished: Ref.BooleanRef,
    val renderer: ApiClient,
    val sessionState: Answer,
) : suspend (SessionStreamSource) -> Unit {

    override suspend fun invoke(session: SessionStreamSource) {
        // A new buffer per invocation, so token state does not carry over between sessions.
        val buffer = MarkdownStreamBuffer(request.traceId, holder)
        val events = session.flow
        events.collect(
            SseEventCollector(
                chatId, buffer, onRateLimit,
                onRateLimitChange, holder, finished, session,
                renderer, request, sessionState
            )
        )
    }
}
