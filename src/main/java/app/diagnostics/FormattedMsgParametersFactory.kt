/*
 * Captures one log call's fields and, when invoked, turns them into console line parameters. The
 * timestamp and the three lazy texts are read only at that moment, so nothing is formatted for
 * lines never built.
 */
package app.diagnostics

import app.logging.LayoutSettings
import app.threading.ThreadInfo
import kotlinx.datetime.Clock

/** Builds the console line parameters from the call site and the lazily built texts. */
class FormattedMsgParametersFactory(
    private val tag: String,
    private val level: LayoutSettings,
    private val threadInfo: ThreadInfo,
    private val file: String?,
    private val clazz: String?,
    private val method: String?,
    private val lineNumber: Int?,
    private val traceId: String?,
    private val extras: Map<String, Any?>,
    private val error: Lazy<*>,
    private val message: Lazy<*>,
    private val stackTrace: Lazy<*>,
) : () -> FormattedMsgParameters {
    /**
     * Forcing the lazies here builds their text only when this runs; message must yield a non-null
     * String and error and stackTrace a String or null, else the casts throw.
     */
    override fun invoke(): FormattedMsgParameters = FormattedMsgParameters(
        tag = tag,
        level = level,
        threadID = threadInfo.name,
        file = file,
        clazz = clazz,
        method = method,
        lineNumber = lineNumber,
        timestamp = Clock.System.now().toString(),
        traceId = traceId,
        sanitizedError = error.value as String?,
        sanitizedMsg = message.value as String,
        sanitizedStackTrace = stackTrace.value as String?
    )
}
