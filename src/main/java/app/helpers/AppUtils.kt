package app.helpers

import app.diagnostics.Logger2
import app.logging.AppLog
import app.logging.ErrorCode
import app.logging.LayoutSettings
import app.logging.TagProvider
import co.touchlab.kermit.Logger
import di.DiHolder
import org.kodein.di.instance

/**
 * Log calls of the app: a record names the class and method it comes from, an error code when
 * there is one, extra details and the message, which is built only when it is written.
 */
object AppUtils {
    fun logger(): Logger = AppLog.logger

    fun logDebug(
        logger: Logger,
        baseScope: Any? = null,
        isDebug: Boolean = false,
        className: String? = null,
        methodName: String? = null,
        throwable: Any? = null,
        details: String? = null,
        message: () -> Any?,
        mask: Int = 0,
    ) = logger.d(throwable as? Throwable, tagOf(baseScope, className)) { text(methodName, null, details, message) }
        .also { record(LayoutSettings.DEBUG, baseScope, true, className, methodName, throwable as? Throwable, details, null, null, message) }

    fun logInfo(
        logger: Logger,
        baseScope: Any? = null,
        isDebug: Boolean = false,
        className: String? = null,
        methodName: String? = null,
        throwable: Any? = null,
        details: String? = null,
        message: () -> Any?,
    ) = logger.i(throwable as? Throwable, tagOf(baseScope, className)) { text(methodName, null, details, message) }
        .also { record(LayoutSettings.INFO, baseScope, true, className, methodName, throwable as? Throwable, details, null, null, message) }

    fun logWarn(
        logger: Logger,
        baseScope: Any? = null,
        isDebug: Boolean = false,
        className: String? = null,
        methodName: String? = null,
        throwable: Any? = null,
        details: String? = null,
        errorCode: ErrorCode? = null,
        attributes: Any? = null,
        message: () -> Any?,
        mask: Int = 0,
    ) = logger.w(throwable as? Throwable, tagOf(baseScope, className)) { text(methodName, errorCode, details, message) }
        .also { record(LayoutSettings.WARN, baseScope, isDebug, className, methodName, throwable as? Throwable, details, errorCode, attributes, message) }

    fun logError(
        logger: Logger,
        baseScope: Any? = null,
        isDebug: Boolean = false,
        className: String? = null,
        methodName: String? = null,
        throwable: Throwable? = null,
        details: String? = null,
        errorCode: ErrorCode? = null,
        attributes: Any? = null,
        message: () -> Any?,
        mask: Int = 0,
    ) = logger.e(throwable, tagOf(baseScope, className)) { text(methodName, errorCode, details, message) }
        .also { record(LayoutSettings.ERROR, baseScope, isDebug, className, methodName, throwable, details, errorCode, attributes, message) }

    /**
     * Hands a record to the app's Logger2 (DiagnosticLogger), which adds it to the log capture when
     * capture is on at its level, and sends it to /api/mobile/logger and, with an error code, a
     * metric of that name to /api/instrumentation; isDebug true keeps it local, as it is for debug
     * and info records (each request logs one, so sending them would log each log sent). Logger2's
     * parameter names do not tell their use: by position they are the tag, the tag override, the
     * keep-local flag, file, class, method, line, level, trace id, throwable, error text, metric
     * name, extras and the message.
     */
    private fun record(
        level: LayoutSettings, baseScope: Any?, isDebug: Boolean, className: String?, methodName: String?,
        throwable: Throwable?, details: String?, errorCode: ErrorCode?, attributes: Any?, message: () -> Any?,
    ) {
        if (!DiHolder.isInitialized) return
        val tag = tagOf(baseScope, null)
        @Suppress("UNCHECKED_CAST")
        DiHolder.diDirect.instance<Logger2>().logRecord(
            tag, tag, isDebug, "", className.orEmpty(), methodName.orEmpty(), null, level, null, throwable,
            details, errorCode?.name, attributes as? Map<String, Any?> ?: emptyMap(),
        ) { message()?.toString().orEmpty() }
    }

    private fun tagOf(baseScope: Any?, className: String?): String =
        className ?: (baseScope as? TagProvider)?.getTag() ?: baseScope?.toString() ?: ""

    private fun text(methodName: String?, errorCode: ErrorCode?, details: String?, message: () -> Any?): String =
        listOfNotNull(methodName, errorCode?.name, message()?.toString(), details).joinToString(": ")
}
