package app.chat.stream

import io.ktor.client.plugins.sse.ClientSSESession
import io.ktor.client.plugins.sse.SSESession
import kotlinx.coroutines.flow.Flow

/**
 * Both interfaces delegate to session.scope, so coroutines launched here run in the session's
 * scope.
 */
class SessionStreamSource(
    val session: ClientSSESession,
) : SSESession by session {
    // The session's incoming events, each wrapped in a KtorServerSentEvent.
    val flow: Flow<KtorServerSentEvent> = MappedFlow<Any?, KtorServerSentEvent>(session.incoming, MappedFlow.K_SERVER_SENT_EVENT)
}
