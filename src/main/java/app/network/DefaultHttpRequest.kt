/*
 * Adapts HttpRequestData into a Ktor HttpRequest tied to a call, taking url, method, attributes,
 * body and headers from the data once at construction.
 */
package app.network

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

class DefaultHttpRequest(override val call: HttpClientCall, data: HttpRequestData) : HttpRequest {
    override val url: Url = data.url
    override val method: HttpMethod = data.method
    override val attributes: Attributes = data.attributes
    override val content: OutgoingContent = data.body
    override val headers: Headers = data.headers
    /**
     * Read from the call on every access rather than stored at construction.
     */
    override val coroutineContext: CoroutineContext get() = call.coroutineContext
}
