package app.network

import B7.A_2
import B7.O_2
import B7.u_2
import C7.f_2
import H7.j_2
import k7.d_2
import kotlin.coroutines.CoroutineContext

class DefaultHttpRequest(private val call: d_2, data: HttpRequestData) : HttpRequest {
    override val url: O_2 = data.url
    override val method: A_2 = data.method
    override val attributes: j_2 = data.attributes
    override val content: f_2 = data.body
    override val headers: u_2 = data.headers
    /**
     * A getter rather than a stored value, so it always reads the call's current context.
     */
    override val coroutineContext: CoroutineContext get() = call.coroutineContext
}
