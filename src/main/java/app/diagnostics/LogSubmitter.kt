/*
 * Sends a log message to two remote endpoints in turn: its record is posted through
 * sendEventAction, then, if the message also converts to a metric event, that event is uploaded
 * through uploadBatchAction. Both calls run on the given context, IO by default, and the result
 * reports the first failure, or success if there is none.
 */
package app.diagnostics

import app.buildconfig.ConfigProvider
import app.chat.util.ChatUtils.Companion.toLogEvent
import app.chat.util.ChatUtils.Companion.toLogRecord
import app.chat.stream.SessionConfig
import di.DiHolder
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ConnectionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.kodein.di.instance

class LogSubmitter(
    val networkingClient: SessionConfig,
    private val context: CoroutineContext = Dispatchers.IO
): LogSink {

    companion object {
        private val pluginSettings by lazy { DiHolder.diDirect.instance<ConfigProvider>() }
        /**
         * The receiver passed is the companion object itself; the value is computed on first
         * access.
         */
        val defaultTag by lazy { AppLoggerComponent.extractClassName(this) }
    }

    /**
     * The only difference from the other overload is that the error is passed to toLogRecord.
     */
    override suspend fun send(
        error: Throwable,
        message: LogMessage
    ): ConnectionStatus {
        val errorRecord = message.toLogRecord(error)
        // sendEventAction turns exceptions into ApiFailure, so a failed post doesn't stop the
        // upload below.
        val res = withContext(context) { this@LogSubmitter sendEventAction errorRecord }
        val logEvent = message.toLogEvent()
        var uploadResult: ConnectionStatus? = null
        // When toLogEvent gives null, nothing is uploaded and uploadResult stays null, which the
        // return treats as success.
        if (logEvent != null) {
            uploadResult = withContext(context) { this@LogSubmitter uploadBatchAction logEvent }
        }
        // The first failure wins
        return if (res is ApiFailure) {
            res
        } else if (uploadResult is ApiFailure) {
            uploadResult
        } else {
            ApiSuccess(Unit)
        }
    }

    /**
     * With no error, toLogRecord gets null.
     */
    override suspend fun send(
        message: LogMessage
    ): ConnectionStatus {
        val errorRecord = message.toLogRecord(null)
        val res = withContext(context) { this@LogSubmitter sendEventAction errorRecord }
        val logEvent = message.toLogEvent()
        var uploadResult: ConnectionStatus? = null
        if (logEvent != null) {
            uploadResult = withContext(context) { this@LogSubmitter uploadBatchAction logEvent }
        }
        // The first failure wins
        return if (res is ApiFailure) {
            res
        } else if (uploadResult is ApiFailure) {
            uploadResult
        } else {
            ApiSuccess(Unit)
        }
    }
}
