package app.chat.stream

import app.chat.api.ProviderConfig
import app.cookies.setTrackingCookies
import app.http.util.ThreadMode
import app.http.util.requestLogger
import app.lambdas.SharedLambda
import app.logging.level.DefaultLogLevel
import app.logging.log
import chat.result.CookieValues

/**
 * Configures a transport request in place from cookies resolved by the caller; the request is
 * built whether or not the cookies apply.
 */
internal class AuthRequestSender(
    private val variant: ThreadMode,
    private val config: SessionConfig,
    private val block: ProviderConfig,
    private val trackMsToken: Boolean,
    private val cookies: CookieValues
) : (w7.c_2) -> Unit {

    override fun invoke(builder: w7.c_2) {
        // Exhaustive over ThreadMode, so a new mode will not compile until it is mapped here.
        val method = when (variant) {
            ThreadMode.SSE -> B7.A_2.b
            ThreadMode.WEBSOCKET -> B7.A_2.c
        }
        builder.b = method
        // attach the stream capability with its configuration
        val configureStream = SharedLambda(21)
        val streamConfig = p7.T_2()
        configureStream.invoke(streamConfig)
        builder.b(p7.S_2.a, streamConfig)
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config), builder)
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.path }
        if (trackMsToken) {
            setTrackingCookies(requestBuilder, cookies)
        }
        requestBuilder.build()
    }
}
