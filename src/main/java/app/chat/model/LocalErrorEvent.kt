/*
 * Serializable ErrorEvent that carries only a message, and toString labels it Unknown.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalErrorEvent(val message: String) : ErrorEvent {
    override fun toString(): String = "Unknown(message=$message)"

    companion object
}
