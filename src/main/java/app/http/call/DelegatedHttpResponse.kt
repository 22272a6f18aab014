package app.http.call

import B7.B_2
import B7.C_2
import B7.u_2
import io.ktor.utils.io.n_2
import kotlin.coroutines.CoroutineContext
import y7.b_2

/**
 * Only body and headers are replaced; everything else is forwarded to the origin response.
 */
class DelegatedHttpResponse(
    val call: DelegatedCall,
    private val block: () -> n_2,
    private val origin: b_2,
    private val headers: u_2,
) : b_2() {
    override fun b(): k7.d_2 = call

    /**
     * block runs on every call, so each read can get a fresh channel.
     */
    override fun c(): n_2 = block()

    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override fun a(): u_2 = headers

    override fun d(): K7.d_2 = origin.d()

    override fun e(): K7.d_2 = origin.e()

    override fun g(): B_2 = origin.g()

    override fun f(): C_2 = origin.f()
}
