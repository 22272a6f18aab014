package app.diagnostics

import chat.result.ConnectionStatus

/** Where finished log messages are sent. */
interface LogSink {
    suspend fun send(error: Throwable, message: LogMessage): ConnectionStatus

    suspend fun send(message: LogMessage): ConnectionStatus
}
