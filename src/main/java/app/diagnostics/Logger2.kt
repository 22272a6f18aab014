package app.diagnostics

import app.logging.LayoutSettings

/** Records one log line with its call site, level and extras. */
interface Logger2 {
    fun logRecord(
        tag: String,
        message: String,
        remote: Boolean,
        fileName: String,
        className: String,
        methodName: String,
        lineNumber: Int?,
        settingsRecord: LayoutSettings,
        metricType: String?,
        value: Throwable?,
        traceId: String?,
        stacktrace: String?,
        attributes: Map<String, Any?>,
        onComplete: () -> String
    )
}
