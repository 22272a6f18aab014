/*
 * Builds an HttpClientCall that reuses an existing call's request and response metadata while
 * substituting the body source and the response headers.
 */
package app.http.call

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel

class DelegatedCall(
    client : HttpClient,
    block : () -> ByteReadChannel,
    originCall : HttpClientCall,
    responseHeaders : Headers,
) : HttpClientCall(client) {
    init {
        request = object : HttpRequest by originCall.request {
            // Points the wrapped request back at this call instead of at originCall.
            override val call: HttpClientCall get() = this@DelegatedCall
        }
        response = DelegatedHttpResponse(this, block, originCall.response, responseHeaders)
    }
}
