/*
 * Bridges an open SSE session to the AllocatorTuning consumer by wrapping the session as a
 * SessionStreamSource.
 */
package app.chat.stream

import app.chat.api.AllocatorTuning
import io.ktor.client.plugins.sse.ClientSSESession

internal class EventStreamCollector(
    private val flow: AllocatorTuning
) : suspend (ClientSSESession) -> Unit {

    override suspend fun invoke(session: ClientSSESession) {
        val source = SessionStreamSource(session)
        flow.invoke(source)
    }
}
