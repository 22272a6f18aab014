/*
 * Module-internal pair of a chat history id and its kotlinx.datetime Instant.
 */
package app.chat.model

internal data class ChatHistoryIds(val id: String, val timestamp: kotlinx.datetime.Instant)
