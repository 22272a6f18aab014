package app.common

import app.chat.model.RequestStatus

/**
 * The encoded chat history that fit into a request (chat), how it was cut (tag) and how many of
 * the newest turns it holds (count).
 */
data class ChatHistoryResult(
    val chat: String,
    val tag: RequestStatus,
    val count: Int,
) {
    /** No history sent. */
    constructor(tag: RequestStatus) : this("%5B%5D", tag, 0)
}
