package pelbevel

import app.chat.model.ChatEvent

/** The debug message of a received stream token; [kind] 0 for any token, 1-3 for rate limits, mode limits and clarification questions. */
class EventLambda(private val token: ChatEvent, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "Received SSE token: $token"
        1 -> "Received rate limits: $token"
        2 -> "Received mode limits: $token"
        else -> "Received clarification questions: $token"
    }
}
