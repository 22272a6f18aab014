package app.chat.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.Serializable

data class Question(
    val query: String?,
    val chatId: String,
    val conversationTurnId: String? = null,
    @Transient val attachments: List<Attachment> = emptyList()
) : SearchCallback, Serializable {
    /**
     * Holds one text token. A null query becomes an empty string, matching textContent.
     */
    @Transient
    override val tokens: SnapshotStateList<ChatEvent> = SnapshotStateList<ChatEvent>().apply {
        addAll(listOf(TextEvent(TextToken(query ?: ""))))
    }

    override val textContent: String get() = query ?: ""
}
