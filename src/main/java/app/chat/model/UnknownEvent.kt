/*
 * Wraps an UnknownError as a ParsedEvent, printed as Unknown(type=...).
 */
package app.chat.model

import chat.result.UnknownError

data class UnknownEvent(val type: UnknownError) : ParsedEvent {
    override fun toString(): String {
        return "Unknown(type=$type)"
    }
}
