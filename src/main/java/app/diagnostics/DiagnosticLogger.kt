package app.diagnostics

import app.auth2.AuthLifecycle
import app.chat.ChatRepository
import app.core.Holder
import app.di2.DiHolder
import app.di3.AppConfig
import app.di3.ComponentHolder
import app.di3.RepositoryHolder
import app.logging.LayoutSettings
import app.preferences.SettingsStore
import app.session2.SessionTracker
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Implements Logger2 by handing each record to a coroutine on the given context, which defaults to
 * IO, so logRecord returns before the record is processed.
 */
class DiagnosticLogger(
    private val settings: SettingsStore = ComponentHolder.instance(),
    private val system: ChatRepository = RepositoryHolder.system,
    coroutineContext: CoroutineContext = Dispatchers.IO,
    private val getUuid: () -> String = { UUID.randomUUID().toString() },
    private val sanitize: (String) -> String = SanitizeReference
) : Logger2 {

    // Lazy, so constructing the logger never touches the DI container; the lookup happens on first
    // use.
    private val logSubmitter by lazy { DiHolder.diDirect.instance<LogSubmitter>() }
    private var logSink: LogSink? = null
    private val scope: CoroutineScope = CoroutineScope(coroutineContext)
    // Kept as a Lazy rather than a delegate so getConfig can check DiHolder.isInitialized before
    // forcing the lookup.
    private val configProvider: Lazy<AuthLifecycle> = lazy {
        DiHolder.diDirect.instance<AuthLifecycle>()
    }
    private val internalLogger by lazy { DiHolder.diDirect.instance<SessionTracker>() }
    private val queue = Holder<DebugLogMessage>()
    // Lazily built; the storage in turn forces the folder and formatter on its first use.
    private val lazyAppender by lazy { FileLogAppender(queue) }
    private val lazyFolder by lazy { DefaultLogFolderDir2() }
    private val lazyFormatter by lazy { FileLogFormatter() }
    private val lazyStorage by lazy { FileLogStorage(lazyFolder, lazyFormatter) }

    override fun logRecord(
        tag: String,
        message: String,
        remote: Boolean,
        fileName: String,
        className: String,
        methodName: String,
        lineNumber: Int?,
        settingsRecord: LayoutSettings?,
        metricType: String?,
        value: Throwable?,
        traceId: String?,
        stacktrace: String?,
        attributes: Map<String, String>?,
        onComplete: () -> Unit
    ) {
        // Arguments are positional, so their order must match LogDispatchCoroutine's constructor
        // exactly.
        val request = LogDispatchCoroutine(onComplete, traceId, className, this, message, tag, settingsRecord, value, remote, fileName, methodName, lineNumber, metricType, attributes, stacktrace)
        scope.launch(block = request)
    }

    companion object {
        // Only resolvable once the DI container has been set up
        private fun getConfig(
            x: DiagnosticLogger
        ): AuthLifecycle? = if (DiHolder.isInitialized) {
            x.configProvider.value
        } else {
            null
        }

        // Builds the console line from the parts enabled in the config
        private fun formatRecord(
            x: DiagnosticLogger,
            message: FormattedMsgParameters
        ): String {
            // Each enabled part adds one bracketed field, and null optional fields are skipped
            // even when enabled. With only timestamp and level on, this gives "[ts][INFO] text.
            // Error: e".
            val sb = StringBuilder()
            if (AppConfig.config.logEnableConsoleTimestamp) {
                sb.append("[${message.timestamp}]")
            }
            if (AppConfig.config.logEnableConsoleThreadId) {
                sb.append("[${message.threadName}]")
            }
            if (AppConfig.config.logEnableConsoleTag) {
                sb.append("[${message.tag}]")
            }
            if (AppConfig.config.logEnableConsoleLevel) {
                sb.append("[${message.level.name}]")
            }
            if (AppConfig.config.logEnableConsoleFile) {
                message.fileName?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleClass) {
                message.className?.let {
                    sb.append("[${it}]")
                }
            }
            if (AppConfig.config.logEnableConsoleMethod) {
                message.methodName?.let {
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
            // The message is always appended, with a leading space even when no bracketed field
            // precedes it.
            sb.append(" ${message.message}")
            message.error?.let {
                sb.append(". Error: ${it}")
            }
            // The stacktrace goes on its own line after a "Stacktrace:" header.
            if (AppConfig.config.logEnableConsoleStacktrace) {
                message.stacktrace?.let {
                    sb.append("\nStacktrace:").append('\n').append(it)
                }
            }
            return sb.toString()
        }
    }

}
