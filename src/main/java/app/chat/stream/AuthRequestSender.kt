/*
 * Shapes the SSE connection request on the Ktor builder. It picks the HTTP method from the thread
 * mode and attaches a timeout capability. It then lets the provider block fill in the request
 * through a RequestBuilder that wraps the same builder. Finally it logs the path and, if asked,
 * applies cookies that were fetched before connecting.
 */
package app.chat.stream

import app.chat.api.ProviderConfig
import app.request.setTrackingCookies
import app.http.util.ThreadMode
import app.http.util.requestLogger
import app.lambdas.SharedLambda
import app.logging.level.DefaultLogLevel
import app.logging.log
import chat.result.ApiCookieData
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod

internal class AuthRequestSender(
    private val variant: ThreadMode,
    private val config: SessionConfig,
    private val block: ProviderConfig,
    private val trackMsToken: Boolean,
    private val cookies: ApiCookieData
) : (HttpRequestBuilder) -> Unit {

    override fun invoke(builder: HttpRequestBuilder) {
        // The when covers both ThreadMode values: SSE sends GET and WEBSOCKET sends POST.
        val method = when (variant) {
            ThreadMode.SSE -> HttpMethod.Get
            ThreadMode.WEBSOCKET -> HttpMethod.Post
        }
        builder.method = method
        // attach the stream capability with its configuration
        val configureStream = SharedLambda(21)
        val streamConfig = HttpTimeoutConfig()
        configureStream.invoke(streamConfig)
        builder.setCapability(HttpTimeoutCapability, streamConfig)
        // The provider block runs before logging and cookie handling because the path they read is
        // set by it.
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config), builder)
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.getPath() }
        if (trackMsToken) {
            // Unlike the token-fetch continuations, this ignores the Boolean result, so the
            // request proceeds even if the cookies were not applied.
            requestBuilder.setTrackingCookies(cookies)
        }
        requestBuilder.buildUrl()
    }
}
