/*
 * Reads a Ktor server-sent event's five fields once, at construction, and keeps them as read-only
 * properties with a readable toString.
 */
package app.chat.stream

import io.ktor.sse.ServerSentEvent

/**
 * Copy of a Ktor [ServerSentEvent]'s fields.
 */
class KtorServerSentEvent(ktorEvent: ServerSentEvent) {
    val data: String? = ktorEvent.data
    val event: String? = ktorEvent.event
    val id: String? = ktorEvent.id
    val retry: Long? = ktorEvent.retry
    val comments: String? = ktorEvent.comments

    /**
     * A null field prints as the text null, for example data=null.
     */
    override fun toString(): String =
        "KtorServerSentEvent(data=" + data + ", event=" + event + ", id=" + id + ", retry=" + retry + ", comments=" + comments +
            ")"
}
