/*
 * Wraps CachedChatData as a ChatEvent that kotlinx.serialization can encode and decode.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class CachedChat(val data: CachedChatData) : ChatEvent
