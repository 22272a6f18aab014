package app.events

import app.logging.AppLog

/** Logs the message at debug level on the console logger. */
internal fun logDebug(message: () -> Any?) {
    AppLog.logger.d { message().toString() }
}
