package app.chat.model

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer

/** Instants as the server writes them ("2024-01-02 03:04:05+00:00"); see ChatSettingsSerializer(4). */
@Suppress("UNCHECKED_CAST")
object InstantSerializer : KSerializer<Instant> by (ChatSettingsSerializer(4) as KSerializer<Instant>)
