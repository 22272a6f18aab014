package pelbevel

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.model.AgentToken
import app.chat.model.ChatEvent
import app.chat.model.RawAgentTokenData
import app.chat.model.TextEvent
import callbacks.TextCallback

/**
 * Holds the streamed answer of one request (trace [traceId]): [tokens] is what the answer shows.
 * Streamed text passes through a pending list and is released to the answer in pieces that do not
 * end inside an escape ("\" waits for the character it escapes).
 */
class MarkdownStreamBuffer(val traceId: String, val tokens: SnapshotStateList<ChatEvent>) {
    /** Answer text not yet released. */
    val textTokens = ArrayList<TextEvent>()

    /** The agent steps of the answer by their index. */
    val agentStates = HashMap<Int, AgentTokenState>()

    fun getText(token: TextEvent): String = token.data.youChatToken

    fun getText(token: RawAgentTokenData): String = token.text.orEmpty()

    fun createRawAgentToken(token: RawAgentTokenData, text: String): RawAgentTokenData = token.withText(token, text)

    /** Adds [token] to [pending] and releases the pending text, as one token made by [create], unless it ends inside an escape. */
    fun <T> appendToken(pending: MutableList<T>, token: T, getText: (T) -> String, release: (MarkdownStreamBuffer, T) -> Any?, create: (T, String) -> Any?) {
        pending.add(token)
        if (pending.joinToString("") { getText(it) }.endsWith('\\')) return
        markComplete(pending, getText, true, release, create)
    }

    /** Releases all of [pending] as one token made by [create]; [force] releases it even when it ends inside an escape. */
    @Suppress("UNCHECKED_CAST")
    fun <T> markComplete(pending: MutableList<T>, getText: (T) -> String, force: Boolean, release: (MarkdownStreamBuffer, T) -> Any?, create: (T, String) -> Any?) {
        if (pending.isEmpty()) return
        val text = pending.joinToString("") { getText(it) }
        if (!force && text.endsWith('\\')) return
        val merged = create(pending.last(), text) as T
        pending.clear()
        release(this, merged)
    }

    /** Releases the answer text still held back. */
    fun flush() = markComplete(textTokens, ::getText, true, TextCallback(8), TextCallback(9))

    companion object {
        /**
         * Reads the text of a cached turn. [ParsedText.update] holds the text to show in its place, or
         * null when the text is shown as it is.
         */
        fun parseStatusLine(text: String): ParsedText =
            ParsedText(if (text.endsWith('\\')) TextUpdate(text.dropLast(1)) else null)
    }

    class ParsedText(val update: TextUpdate?)

    class TextUpdate(val text: String)
}

/** One agent step of the answer: its token at [index] in the answer and the updates not yet released. */
class AgentTokenState(val buffer: MarkdownStreamBuffer, var token: AgentToken, val index: Int) {
    val pending = ArrayList<RawAgentTokenData>()

    /** Appends the text of [update] to the step's token and shows it in the answer. */
    fun applyUpdate(update: RawAgentTokenData) {
        token = token.copy(text = token.text + update.text.orEmpty())
        buffer.tokens[index] = token
    }
}

/** Releases an agent step's updates to it; [kind] 2 is a streamed update, 0 the last one. */
class AgentTokenCallback(private val state: AgentTokenState, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(buffer: Any?, update: Any?): Any? = state.applyUpdate(update as RawAgentTokenData)
}
