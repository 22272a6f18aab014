package app.network

import B7.B_2
import B7.C_2
import B7.w_2
import K7.a_2
import K7.d_2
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
    public val statusCode: C_2,
    public val requestTime: d_2,
    public val headers: w_2,
    public val version: B_2,
    public val body: Any,
    public val callContext: CoroutineContext
) {
    /**
     * This is evaluated once per instance when it is built, and does not come from the constructor
     * arguments.
     */
    public val responseTime: d_2 = a_2.a(null)
    /**
     * Only the status code is printed, so headers and body stay out of this string.
     */
    override fun toString(): String = "HttpResponseData=(statusCode=$statusCode)"
}
