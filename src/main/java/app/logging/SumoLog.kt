package app.logging

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

@Serializable
data class SumoLog(
    val id: String? = null,
    val tag: String? = null,
    val msg: String,
    val file: String? = null,
    val clazz: String? = null,
    val lineNumber: Int? = null,
    val method: String? = null,
    val platform: String,
    val device: String,
    val osVersion: String,
    val versionString: String,
    val buildCode: String,
    val hasSessionToken: Boolean,
    val hasRefreshToken: Boolean,
    val hasValidSessionToken: Boolean? = null,
    val hasValidRefreshToken: Boolean? = null,
    val userID: String? = null,
    val sdkUserID: String? = null,
    val guestID: String? = null,
    @Transient val level: CallState = CallState.DEBUG,
    @Transient val threadInfo: ThreadInfo = ThreadInfo(name = "Unknown", id = null),
    val threadDescription: String,
    val error: String? = null,
    val stackTrace: String? = null,
    val traceId: String? = null,
    val metricName: String? = null,
    val metricType: String? = null,
    val metricValue: Long? = null,
    val extras: Map<String, JsonElement> = emptyMap()
) {
    // Serialized with the record but not part of equality or toString
    val schemaVersion: Int = 1
}
