/*
 * Holds one chat answer as a list of streamed ChatEvent tokens, along with search results and
 * optional PDF data, and derives text from those tokens. textContent keeps only the TextEvent
 * pieces. buildContextText puts expanded agent text ahead of that text and strips matches of a
 * shared pattern.
 */
package app.chat.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.text.TextPatterns
import feedback.ChatItem
import java.io.Serializable

data class Answer(
    @Transient
    override val tokens: SnapshotStateList<ChatEvent> = SnapshotStateList(),
    val serpResults: SnapshotStateList<SerpResultData> = SnapshotStateList(),
    val chatId: String,
    val conversationTurnId: String? = null,
    @Transient
    val agent: ActionItem,
    val displayAgentUnavailableBanner: Boolean = false,
    @Transient
    var pdfFile: PDFFile? = null,
    var pdfIntroduction: String? = null,
    @Transient
    var pdfThumbnail: PDFThumbnail? = null
) : Serializable, ChatItem {

    /**
     * Joins the trimmed text of expanded agent tokens, followed by the answer text,
     * and removes everything matched by [TextPatterns.pattern].
     */
    fun buildContextText(): String {

        val output = run {
            // Collapsed agent tokens are dropped, and each expanded one contributes its trimmed
            // text.
            val agentText = tokens.toList()
                .filterIsInstance<AgentToken>()
                .mapNotNull { if (it.expanded) it.text.trim() else null }
                .joinToString("\n\n")

            // Example: expanded agent texts " A " and "B" with answer text "Hi" become A, a blank
            // line, B, two blank lines, then Hi. With no agent text, the answer text stands alone.
            val prefix = if (agentText.isEmpty()) "" else "$agentText\n\n\n"
            val combined = prefix + textContent

            combined
        }

        // Trimming runs before the pattern removal, so whitespace left around a removed match
        // stays in the result.
        return TextPatterns.pattern.replace(output.trim(), "")
    }

    override val textContent: String get() {
        // Concatenates the token string of each TextEvent in order with no separator; other event
        // kinds add nothing.
        return tokens.toList()
            .filterIsInstance<TextEvent>()
            .joinToString("") { it.data.youChatToken }
    }
}
