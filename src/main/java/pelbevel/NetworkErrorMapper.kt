package pelbevel

import app.di3.AppConfig
import chat.result.ErrorKind
import java.io.IOException

/**
 * The Referer the API calls send, and the mapping of a failed call's exception to an ErrorKind:
 * a lost or unreachable connection gives NetworkConnectionLost, anything else null.
 */
object NetworkErrorMapper {
    fun referer(): String = AppConfig.baseUrl + "/search?fromSearchBar=true&tbm=youchat"

    fun refererUrl(): String = referer()

    fun toNetworkErrorOrNull(e: Throwable): ErrorKind? =
        if (e is IOException) ErrorKind.NetworkConnectionLost else null

    /** A stream failure counts as a lost connection when its cause does. */
    fun toSseErrorKindOrNull(e: Throwable): ErrorKind? = e.cause?.let { toNetworkErrorOrNull(it) }
}

/** The innermost cause of this throwable, or itself when it has none. */
internal fun Throwable.rootCause(): Throwable {
    var e = this
    while (e.cause != null && e.cause !== e) e = e.cause!!
    return e
}
