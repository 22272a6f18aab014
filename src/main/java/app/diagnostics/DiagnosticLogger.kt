/*
 * Accepts log records and processes each one on a coroutine scope of its own, so callers don't
 * wait for the work. The log sink, auth lifecycle and session tracker are pulled from the DI
 * container lazily, on first read, and device details come from per-index suppliers cached the
 * same way. The companion offers a guarded accessor for the auth lifecycle and a formatter that
 * builds the console line from switches in the app config.
 */
package app.diagnostics

import app.auth2.AuthLifecycle
import repository.ChatRepository
import app.core.Holder
import di.DiHolder
import app.di3.AppConfig
import app.di3.ComponentHolder
import app.di3.RepositoryHolder
import app.logging.LayoutSettings
import app.preferences.AppSettings
import app.session2.SessionTracker
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Every argument has a default, so the logger can be built with none; passing another coroutine
 * context changes where the logging jobs run.
 */
class DiagnosticLogger(
    val settings: AppSettings = ComponentHolder.getComponent(),
    val system: ChatRepository = RepositoryHolder.defaultRepository,
    coroutineContext: CoroutineContext = Dispatchers.IO,
    val uuidProvider: () -> String = { UUID.randomUUID().toString() },
    @JvmField val sanitizer: (String) -> String = sanitize
) : Logger2 {

    val submitter: Lazy<LogSink> = lazy { DiHolder.diDirect.instance<LogSubmitter>() }
    var handler: LogSink? = null
    // Each logRecord call launches its own job here; on the default IO dispatcher those jobs can
    // run in parallel, so records may finish out of call order.
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)
    // Private, and read only through getConfig, which skips it until DiHolder is initialized.
    private val configProvider: Lazy<AuthLifecycle> = lazy {
        DiHolder.diDirect.instance<AuthLifecycle>()
    }
    val internalLogger: Lazy<SessionTracker> = lazy { DiHolder.diDirect.instance<SessionTracker>() }
    val logQueue = Holder<DebugLogMessage>()
    // Device, OS version, version name and version code, each read once on first use.
    val lazyAppender: Lazy<Any?> = lazy(SystemInfoSupplier(this, 0))
    val lazyFolder: Lazy<Any?> = lazy(SystemInfoSupplier(this, 1))
    val lazyFormatter: Lazy<Any?> = lazy(SystemInfoSupplier(this, 2))
    val lazyStorage: Lazy<Any?> = lazy(SystemInfoSupplier(this, 3))

    // Returns once the job is launched; the caller gets no result or error back, and onComplete is
    // passed on rather than called here.
    override fun logRecord(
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
    ) {
        scope.launch {
            LogDispatchCoroutine(onComplete, traceId, className, this@DiagnosticLogger, message, tag, settingsRecord, value, remote, fileName, methodName, lineNumber, metricType, attributes, stacktrace)
        }
    }

    companion object {
        // Only resolvable once the DI container has been set up
        @JvmStatic
        fun getConfig(
            x: DiagnosticLogger
        ): AuthLifecycle? = if (DiHolder.isInitialized) {
            x.configProvider.value
        } else {
            // Returning null leaves the lazy untouched, so a call after DI setup can still resolve
            // it.
            null
        }

        // Builds the console line from the parts enabled in the config
        @JvmStatic
        fun formatRecord(
            x: DiagnosticLogger,
            message: FormattedMsgParameters
        ): String {
            // Each enabled part becomes a bracketed piece, in this fixed order. Example: with only
            // timestamp, tag and level on, timestamp 12:00, tag Net, level ERROR, message timeout
            // and error IOException, the result is [12:00][Net][ERROR] timeout. Error:
            // IOException.
            val sb = StringBuilder()
            if (AppConfig.config.logEnableConsoleTimestamp) {
                sb.append("[${message.timestamp}]")
            }
            if (AppConfig.config.logEnableConsoleThreadId) {
                sb.append("[${message.threadID}]")
            }
            if (AppConfig.config.logEnableConsoleTag) {
                sb.append("[${message.tag}]")
            }
            if (AppConfig.config.logEnableConsoleLevel) {
                sb.append("[${message.level.name}]")
            }
            // File, class, method, line number and trace id need both their switch and a non-null
            // value; if either is missing, the bracket is left out.
            if (AppConfig.config.logEnableConsoleFile) {
                message.file?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleClass) {
                message.clazz?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleMethod) {
                message.method?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleLineNumber) {
                message.lineNumber?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleTraceId) {
                message.traceId?.let {
                    sb.append("[trace=${it}]")
                }
            }
            // The message always follows one space, so with every switch off the line starts with
            // a space.
            sb.append(" ${message.sanitizedMsg}")
            // The error is added whenever present, with no switch controlling it.
            message.sanitizedError?.let {
                sb.append(". Error: ${it}")
            }
            if (AppConfig.config.logEnableConsoleStacktrace) {
                message.sanitizedStackTrace?.let {
                    sb.append("\nStacktrace:").append('\n').append(it)
                }
            }
            return sb.toString()
        }
    }

}
