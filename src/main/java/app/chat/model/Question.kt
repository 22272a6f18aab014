/*
 * Holds a chat question. Its tokens start as a single TextEvent built from query, and textContent
 * returns query. Both treat a null query as an empty string.
 */
package app.chat.model

import app.attachments.Attachment
import androidx.compose.runtime.snapshots.SnapshotStateList
import feedback.ChatItem
import java.io.Serializable

data class Question(
    val query: String?,
    val chatId: String,
    val conversationTurnId: String? = null,
    @Transient val attachments: List<Attachment> = emptyList()
) : ChatItem, Serializable {
    @Transient
    override val tokens: SnapshotStateList<ChatEvent> = SnapshotStateList<ChatEvent>().apply {
        addAll(listOf(TextEvent(TextToken(query ?: ""))))
    }

    override val textContent: String get() = query ?: ""
}
