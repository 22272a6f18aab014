package app.network

import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import kotlin.coroutines.CoroutineContext

/**
 * Represents the result of processing by server.
 *
 * @property statusCode server response status
 * @property requestTime time of the request
 * @property headers the response headers
 * @property version HTTP protocol version
 * @property body from the server response
 * @property callContext context of the call
 */
public class HttpResponseData(
    public val statusCode: HttpStatusCode,
    public val requestTime: GMTDate,
    public val headers: Headers,
    public val version: HttpProtocolVersion,
    public val body: Any,
    public val callContext: CoroutineContext
) {
    /**
     * This is evaluated once per instance when it is built, and does not come from the constructor
     * arguments.
     */
    public val responseTime: GMTDate = GMTDate(null)
    /**
     * Only the status code is printed, so headers and body stay out of this string.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
