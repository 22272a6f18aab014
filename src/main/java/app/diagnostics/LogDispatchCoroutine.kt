package app.diagnostics

import app.auth2.AuthProvider
import app.braze.calls.MixedArgsInvoker
import repository.ChatRepository
import chat.result.ApiFailure
import app.chat.tasks.AppUtils
import tasks.ChatTask
import tasks.DeferredCall
import app.chat.tasks.Platform
import app.chat.tasks.DispatchLambda
import app.chat.util.AppHelpers
import di.DiHolder
import app.di3.AppConfig
import app.logging.AppLog
import app.logging.LayoutSettings
import co.touchlab.kermit.Severity as LogSeverity
import app.threading.ThreadInfo
import org.kodein.di.instance

/**
 * The stages run in a fixed order: console output, then the persistence queue, then external
 * submission. Each early return skips only the later stages.
 */
suspend fun LogDispatchCoroutine(
    // Caller provided message supplier so expensive strings stay lazy.
    messageSupplier: () -> String,
    tag: String?,
    // Caller class name. If null it is derived from the supplier's class.
    className: String?,
    context: DiagnosticLogger,
    overrideTag: String?,
    fallbackTag: String,
    level: LayoutSettings,
    throwable: Throwable?,
    suppressOutput: Boolean,
    sourceName: String?,
    stackTraceText: String?,
    lineNumber: Int?,
    errorCode: String?,
    extraFields: Map<String, Any?>,
    sessionTag: String?
) {
    AppUtils.getAppPlatform()
    val platform = Platform.Android
    // Store the invoked message once so everything else reuses the same string.
    val resolvedMessage = if (platform.isAndroid()) messageSupplier() else null
    val sanitizedTag = if (platform.isAndroid()) tag else null
    // If the caller already sent a class name we trust it, otherwise derive it from the supplier.
    val resolvedClassName = className ?: run {
        val cleanedName = messageSupplier::class.java.name
            // Kotlin generates synthetic $... classes for lambdas, we trim that suffix away.
            .let {
                // For example, "app.x.FooKt$bar$1" becomes "app.x.Foo" and "app.x.Bar$baz$1"
                // becomes "app.x.Bar". The last dot then leaves "Foo" or "Bar".
                if (it.contains("Kt\$")) it.substringBefore("Kt$")
                else if (it.contains("$")) it.substringBefore('$')
                else it
            }
        // Keep just the simple class name for the record.
        cleanedName.substringAfterLast('.')
    }

    // Resolve the shared ChatRepository from the DI container.
    DiHolder.diDirect.instance<ChatRepository>()

    // Capture id for the thread that kicked off the log so exports can link the pieces.
    val threadId = Thread.currentThread().id.toString()
    val threadName = Thread.currentThread().name
    val threadInfo = ThreadInfo(threadId, threadName)
    // Id for this log entry.
    val loggerId = context.uuidProvider.invoke()
    // overrideTag wins, and fallbackTag is used only when it is null.
    val finalTag = overrideTag ?: fallbackTag

    // Defer building the derived texts until they are needed.
    val messageData = AppHelpers.createUnsafeLazy(
        MixedArgsInvoker(sanitizedTag, tag, throwable, context)
    )
    val messageText = AppHelpers.createUnsafeLazy(
        DeferredCall(resolvedMessage, messageSupplier, context)
    )
    val throwableText = AppHelpers.createUnsafeLazy(
        DispatchLambda(throwable, context)
    )

    // Call site metadata gets packaged once so the formatter can use it if needed.
    val parameters = AppHelpers.createUnsafeLazy(
        FormattedMsgParametersFactory(
            finalTag,
            level,
            threadInfo,
            sourceName,
            resolvedClassName,
            stackTraceText,
            lineNumber,
            errorCode,
            extraFields,
            messageData,
            messageText,
            throwableText
        )
    )
    val config = AppConfig.config
    // Console output happens only in debug builds or when release console logging is enabled. Only
    // this path forces the formatted parameters.
    if (config.debug || config.logEnableConsoleLoggingInRelease) {
        val formatted = DiagnosticLogger.formatRecord(context, parameters.value)
        when (level) {
            LayoutSettings.ERROR -> AppLog.logger.e(null, finalTag) { formatted }
            LayoutSettings.WARN -> {
                val logger = AppLog.logger
                // Lower levels are dropped here if they fall below the logger's minimum severity.
                // ERROR goes to e() without this check.
                if (logger.config.minSeverity <= LogSeverity.Warn) {
                    logger.log(LogSeverity.Warn, finalTag, null, formatted)
                }
            }
            LayoutSettings.INFO -> {
                val logger = AppLog.logger
                if (logger.config.minSeverity <= LogSeverity.Info) {
                    logger.log(LogSeverity.Info, finalTag, null, formatted)
                }
            }
            LayoutSettings.DEBUG -> {
                val logger = AppLog.logger
                if (logger.config.minSeverity <= LogSeverity.Debug) {
                    logger.log(LogSeverity.Debug, finalTag, null, formatted)
                }
            }
        }
    }

    // Tokens are loaded only while the provider reports loading, or for ERROR. Otherwise the
    // record's auth flags are all false.
    val authTokens = if (
        (DiagnosticLogger.getConfig(context) as? AuthProvider)?.loadingState?.value == true ||
        level == LayoutSettings.ERROR
    ) {
        // Read the tokens so the log payload reflects the current auth state.
        (DiagnosticLogger.getConfig(context) as? AuthProvider)?.loadTokens()
    } else {
        null
    }

    // One lazy record is shared by the queue, the handler and the failure report, so it is built
    // at most once.
    val logRecord = AppHelpers.createUnsafeLazy(
        LogRecordFactory(
            context = context,
            config = authTokens,
            sessionId = sourceName,
            fileName = resolvedClassName,
            lineNumber = lineNumber,
            methodName = stackTraceText,
            threadInfo = threadInfo,
            extras = extraFields,
            requestId = loggerId,
            level = level,
            errorMessage = finalTag,
            stackTrace = sessionTag,
            lazyHost = messageText,
            lazyUserAgent = messageData
        )
    )

    // Persistence depends on the DB flag and the level threshold. It runs before the
    // suppressOutput check, so suppressed messages are still queued.
    if (context.settings.debugLoggingEnabled && level <= context.settings.debugLoggingLevel) {
        val logRecord = logRecord.value

        context.logQueue.add(
            DebugLogMessage(
                msg = logRecord,
                ex = throwable,
            )
        )
    }

    if (suppressOutput) return
    val appConfig = AppConfig.config
    // Nothing is sent externally before DI is initialized, or in debug builds unless external
    // logging in debug is enabled.
    if (!DiHolder.isInitialized || (appConfig.debug && !appConfig.logEnableExternalServicesLogInDebug)) {
        return
    }
    // An explicitly set handler takes precedence over the lazily created submitter.
    val handler = context.handler ?: context.submitter.value
    val result = if (throwable != null) {
        handler.send(throwable, logRecord.value)
    } else {
        handler.send(logRecord.value)
    }

    // A failed submission is written to the console logger, not sent back through the handler.
    if (result is ApiFailure) {
        val status = result.type
        AppLog.logger.e(null, "Example Logger", ChatTask(status, context, platform, extraFields, logRecord) as () -> String)
    }
}
