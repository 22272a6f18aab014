package app.logging

import app.helpers.AppUtils
import co.touchlab.kermit.Logger

/** Writes a debug record of [className] / [methodName] under [baseScope]; [message] is built only when written. */
fun log(
    logger: Logger,
    baseScope: Any? = null,
    isDebug: Boolean = false,
    className: String? = null,
    methodName: String? = null,
    throwable: Throwable? = null,
    details: String? = null,
    message: () -> Any?,
) = AppUtils.logDebug(logger, baseScope, isDebug, className, methodName, throwable, details, message)
