package app.diagnostics

import app.auth2.AuthProvider
import app.auth2.AuthTokens
import app.chat.tasks.AppUtils
import app.di.DiHolder
import app.logging.LayoutSettings
import app.threads.ThreadInfo

// Builds the log record handed to the queue and to the configured log sink.
class LogRecordFactory(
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
    private val lazyHost: Lazy<String?>,
    private val lazyUserAgent: Lazy<String?>,
) : () -> LogMessage {

    /**
     * All settings, guest id and lazy reads happen when this runs, not when the factory was built,
     * so the record reflects the state at that moment.
     */
    override fun invoke(): LogMessage {
        // Pull login info out of the settings so signed in and guest traffic can be told apart.
        val loginState = context.settings.getLoginPrefs().getLoginState()
        // userId stays null when there is no login state.
        val userId = loginState?.resolveId()

        val guestId = context.settings.getGuestId()
        // Reading these forces the shared lazies; if the formatter already read them, the same
        // strings are reused.
        val host = lazyHost.value
        val userAgent = lazyUserAgent.value
        AppUtils.getAppPlatform()
        // When config is null, every auth flag is false and no token is touched. The extras are
        // copied into a new map, so later changes to the caller's map don't reach the record.
        return LogMessage(
            requestId = requestId,
            level = level,
            errorMessage = errorMessage,
            host = host,
            userAgent = userAgent,
            stackTrace = stackTrace,
            metadata = LogContext(
                sessionId = sessionId,
                file = fileName,
                lineNumber = lineNumber,
                method = methodName,
                threadInfo = threadInfo,
                platform = "Android".lowercase(),
                architecture = context.lazyAppender.value,
                buildMode = context.lazyFolder.value,
                versionString = context.lazyFormatter.value,
                androidVersion = context.lazyStorage.value,
                isAuthenticated = config?.session != null,
                hasValidSession = config != null && config.session.value.isValidValue() && config.session.isValid(),
                hasRefreshToken = config?.refresh != null,
                hasValidMobileToken = config != null && config.refresh.value.isValidValue() && config.refresh.isValid(),
                // The session tracker is only read once the DI container is initialized.
                sessionKey = (if (DiHolder.isInitialized) context.internalLogger.value else null)?.let { tracker ->
                    tracker.checkSessionExpiry()
                    // Both a tracker without an id and an uninitialized container give "", so
                    // sessionKey is never null. The expiry check runs before the id is read.
                    tracker.sessionId ?: ""
                } ?: "",
                authToken = guestId,
                userId = userId,
                xSessionId = (context.getConfig() as? AuthProvider)?.getCurrentUser()?.resolveId(),
            ),
            extras = extras.toMutableMap()
        )
    }
}
