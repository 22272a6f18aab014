package feedback

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.model.ChatEvent

/** One item of a chat: a question or an answer, made of streamed tokens. */
interface ChatItem {
    val tokens: SnapshotStateList<ChatEvent>
    val textContent: String
}
