package app.logging

import app.chat.util.ChatUtils.Companion.toLogAttributes
import app.diagnostics.LogMessage
import app.diagnostics.LogSink
import app.preferences.AppSettings
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import com.newrelic.agent.android.NewRelic
import reporting.LogEntry

/**
 * Sends log messages to New Relic as log attributes; errors also go as handled exceptions. Bound
 * as the logger's handler when the New Relic logging flag is on.
 */
class LoggingProviderWrapper(val settings: AppSettings) : LoggingService, LogSink {
    override suspend fun send(error: Throwable, message: LogMessage): ConnectionStatus {
        NewRelic.recordHandledException(error, message.toLogAttributes())
        return send(message)
    }

    override suspend fun send(message: LogMessage): ConnectionStatus {
        NewRelic.logAttributes(message.toLogAttributes())
        return ApiSuccess(Unit)
    }

    override fun log(entry: LogEntry) {
        NewRelic.recordBreadcrumb("navigation", mapOf<String, Any>("from" to entry.from, "to" to entry.to))
    }
}
