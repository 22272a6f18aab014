package app.diagnostics

import app.auth2.AuthProvider
import app.auth2.AuthTokens
import app.chat.tasks.AppUtils
import di.DiHolder
import app.logging.LayoutSettings
import app.threading.ThreadInfo
import util.JsonUtils

// Builds the log record handed to the queue and to the configured log sink.
internal class LogRecordFactory(
    private val context: DiagnosticLogger,
    // Tokens loaded for this record, used to report the session state.
    private val config: AuthTokens?,
    private val sessionId: String?,
    private val fileName: String?,
    private val lineNumber: Int?,
    private val methodName: String?,
    // Thread that logged the message.
    private val threadInfo: ThreadInfo,
    private val extras: Map<String, Any?>,
    private val requestId: String?,
    private val level: LayoutSettings,
    private val errorMessage: String?,
    private val stackTrace: String?,
    private val lazyHost: Lazy<*>,
    private val lazyUserAgent: Lazy<*>,
) : () -> LogMessage {

    /**
     * All settings, guest id and lazy reads happen when this runs, not when the factory was built,
     * so the record reflects the state at that moment.
     */
    override fun invoke(): LogMessage {
        // Pull login info out of the settings so signed in and guest traffic can be told apart.
        val loginState = context.settings.loginState
        // userId stays null when there is no login state.
        val userId = loginState?.user?.resolveId()

        val guestId = context.settings.guestID
        // Reading these forces the shared lazies; if the formatter already read them, the same
        // strings are reused.
        val host = lazyHost.value as String?
        val userAgent = lazyUserAgent.value as String?
        AppUtils.getAppPlatform()
        // When config is null, every auth flag is false and no token is touched. The extras are
        // copied into a new map, so later changes to the caller's map don't reach the record.
        return LogMessage(
            id = requestId.orEmpty(),
            level = level,
            tag = errorMessage.orEmpty(),
            msg = host.orEmpty(),
            error = userAgent,
            metricName = stackTrace,  // the metric name (error code) the log call passes last
            context = LogContext(
                // The call passes the source file in sessionId and the class name in fileName.
                file = sessionId,
                clazz = fileName,
                lineNumber = lineNumber,
                method = methodName,
                threadInfo = threadInfo,
                platform = "Android".lowercase(),
                device = context.lazyAppender.value.toString(),
                osVersion = context.lazyFolder.value.toString(),
                versionString = context.lazyFormatter.value.toString(),
                buildCode = context.lazyStorage.value.toString(),
                hasSessionToken = config?.session != null,
                hasRefreshToken = config?.refresh != null,
                hasValidSessionToken = config != null && config.session.value.isNotBlank() && config.session.isValid(),
                hasValidRefreshToken = config != null && config.refresh.value.isNotBlank() && config.refresh.isValid(),
                // The session tracker is only read once the DI container is initialized.
                sessionId = (if (DiHolder.isInitialized) context.internalLogger.value else null)?.let { tracker ->
                    tracker.checkSessionExpiry()
                    // Both a tracker without an id and an uninitialized container give "", so
                    // sessionId is never null. The expiry check runs before the id is read.
                    tracker.sessionId ?: ""
                } ?: "",
                guestId = guestId,
                userId = userId,
                sdkUserId = (DiagnosticLogger.getConfig(context) as? AuthProvider)?.currentUser()?.resolveId(),
            ),
            extras = JsonUtils.toJsonElementMap(extras)
        )
    }
}
