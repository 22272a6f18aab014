package tasks

import app.chat.model.RawAgentToken

/** Log message of a stream token; [kind] 6 for an agent token that carries neither a message nor a source. */
class TokenDescriber(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> "Received an invalid initial agent token with neither a message or source at index " + (target as RawAgentToken).data.index
        else -> error("TokenDescriber kind $kind")
    }
}
