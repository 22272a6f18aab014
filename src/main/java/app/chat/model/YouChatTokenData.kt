/*
 * Serializable holder for a single text string, with an empty companion object.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class YouChatTokenData(val text: String) {
    companion object
}
