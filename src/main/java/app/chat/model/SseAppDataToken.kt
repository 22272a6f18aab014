package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class SseAppDataToken(val data: AppData) : ChatEvent {
    /**
     * Prints as "App(data=...)" rather than the default "SseAppDataToken(data=...)".
     */
    override fun toString(): String = "App(data=$data)"
}
