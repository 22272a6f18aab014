package app.helpers

import app.logging.AppLog
import app.logging.ErrorCode
import app.logging.TagProvider
import co.touchlab.kermit.Logger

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

    private fun tagOf(baseScope: Any?, className: String?): String =
        className ?: (baseScope as? TagProvider)?.getTag() ?: baseScope?.toString() ?: ""

    private fun text(methodName: String?, errorCode: ErrorCode?, details: String?, message: () -> Any?): String =
        listOfNotNull(methodName, errorCode?.name, message()?.toString(), details).joinToString(": ")
}
