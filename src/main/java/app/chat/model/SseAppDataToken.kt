/*
 * Wraps one AppData payload as a ChatEvent. toString prints it as App(data=...), and the companion
 * exposes the sealed serializer used for that payload.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class SseAppDataToken(val data: AppData) : ChatEvent {
    override fun toString(): String = "App(data=$data)"

    companion object {
        /** Entry 0 is the sealed AppData serializer, keyed by ydcAppName. */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<kotlinx.serialization.KSerializer<AppData>> =
            arrayOf(SseTokenSerializersModule.serializer() as kotlinx.serialization.KSerializer<AppData>)
    }
}
