/*
 * Pairs a log level with one SumoLog, encoded under the key record.
 */
package app.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SumoLogRequest(
    val level: LayoutSettings,
    @SerialName("record") val log: SumoLog
)
