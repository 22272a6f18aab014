package app.http.call

import B7.u_2
import io.ktor.utils.io.n_2
import app.jobs.c_2
import k7.d_2
import k7.g_2

class DelegatedCall(
    client : c_2,
    block : () -> n_2,
    originCall : d_2,
    responseHeaders : u_2,
) : d_2(client) {
    /**
     * Keeps the original request, but swaps in a response with substituted body and headers.
     */
    init {
        b = g_2(this, originCall.d())
        c = DelegatedHttpResponse(this, block, originCall.e(), responseHeaders)
    }
}
