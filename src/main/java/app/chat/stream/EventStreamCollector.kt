package app.chat.stream

import app.chat.api.AllocatorTuning

internal class EventStreamCollector(
    private val flow: AllocatorTuning
) : suspend (v7.e_2) -> Unit {

    /**
     * Wraps each stream session so flow consumes it as a source.
     */
    override suspend fun invoke(session: v7.e_2) {
        val source = SessionStreamSource(session)
        flow.invoke(source)
    }
}
