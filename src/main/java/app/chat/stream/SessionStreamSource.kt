package app.chat.stream

import app.chat.session.ChatSession
import app.chat.session.SessionScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Both interfaces delegate to session.scope, so coroutines launched here run in the session's
 * scope.
 */
class SessionStreamSource(
    val session: ChatSession,
) : SessionScope by session.scope,
    CoroutineScope by session.scope {
    // The session's incoming events, each wrapped in a KtorServerSentEvent.
    val flow: Flow<KtorServerSentEvent> = MappedFlow<Any?, KtorServerSentEvent>(session.scope.incoming(), MappedFlow.K_SERVER_SENT_EVENT)
}
