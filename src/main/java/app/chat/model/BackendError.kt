/*
 * Holds a backend error's status, code and message as a serializable ErrorEvent.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class BackendError(val status: Int, val errorCode: String, val message: String) :
    ErrorEvent {
    override fun toString(): String =
        "Backend(status=$status, errorCode=$errorCode, message=$message)"
}
