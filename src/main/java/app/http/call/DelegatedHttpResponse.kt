/*
 * Presents a response whose headers and body come from the supplied values, while its timing,
 * protocol version, status and coroutine context are taken from the origin response.
 */
package app.http.call

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.InternalAPI
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext

class DelegatedHttpResponse(
    override val call: DelegatedCall,
    private val block: () -> ByteReadChannel,
    private val origin: HttpResponse,
    override val headers: Headers,
) : HttpResponse() {
    /**
     * Calls block on every read, so each access to rawContent gets whatever channel block returns
     * at that moment.
     */
    @OptIn(InternalAPI::class)
    override val rawContent: ByteReadChannel get() = block()

    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override val requestTime: GMTDate get() = origin.requestTime

    override val responseTime: GMTDate get() = origin.responseTime

    override val version: HttpProtocolVersion get() = origin.version

    override val status: HttpStatusCode get() = origin.status
}
