/*
 * One serializable log record, holding level, tag, text, optional error and metric name, its
 * LogContext and free-form JSON extras.
 */
package app.diagnostics

import app.logging.LayoutSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * An explicit serial name keeps the encoded type name independent of this package path.
 */
@Serializable
@SerialName("com.quavivan.chat.utils.logging.LogMessage")
data class LogMessage(
    val id: String,
    val level: LayoutSettings,
    val tag: String,
    val msg: String,
    val error: String?,
    val metricName: String?,
    val context: LogContext,
    val extras: Map<String, JsonElement>,
)
