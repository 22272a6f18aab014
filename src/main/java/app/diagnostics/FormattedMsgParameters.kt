package app.diagnostics

import app.logging.LayoutSettings

// Call site and message details used when formatting a log line.
data class FormattedMsgParameters(
    val tag: String,
    val level: LayoutSettings,
    val threadID: String,
    val file: String?,
    val clazz: String?,
    val method: String?,
    val lineNumber: Int?,
    val timestamp: String,
    val traceId: String?,
    val sanitizedError: String?,
    val sanitizedMsg: String,
    val sanitizedStackTrace: String?
)
