package app.logging

/** Writes error records under a tag; [message] is built only when written. */
object ErrorReporter {
    fun error(tag: String, throwable: Throwable?, message: () -> Any?) {
        AppLog.logger.e(throwable, tag) { message().toString() }
    }
}
