/*
 * Opens the SSE stream. It builds a RequestBuilder only to learn the path and fetches the cookies
 * for that path. It then connects through the SSE client, with an AuthRequestSender shaping the
 * request and an EventStreamCollector passing the session to the consumer.
 */
package app.chat.stream

import app.chat.api.AllocatorTuning
import app.chat.api.ProviderConfig
import app.http.util.ThreadMode
import kotlinx.coroutines.CoroutineScope
import io.ktor.client.plugins.sse.serverSentEvents
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class SseConnectionTask(
    private val config: SessionConfig,
    private val block: ProviderConfig,
    private val connectTimeout: Duration?,
    private val pingInterval: kotlin.Boolean?,
    private val reconnectOnFailure: kotlin.Boolean?,
    private val variant: ThreadMode,
    private val requireMsToken: kotlin.Boolean,
    private val flow: AllocatorTuning
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        // The block runs here and again in AuthRequestSender on the real builder; the cookies
        // fetched for this path are the ones applied there.
        block.invoke(requestBuilder)
        val path = requestBuilder.getPath()
        val cvs = config.getYouRequestCookies.invoke(path)
        val sseClient = config.sseClient
        val transportHandler = AuthRequestSender(variant, config, block, requireMsToken, cvs)
        // A null timeout falls back to 60 seconds; the two nullable flags pass through unchanged.
        val effectiveConnectTimeout = connectTimeout ?: 60.seconds
        sseClient.serverSentEvents(transportHandler, effectiveConnectTimeout, pingInterval, reconnectOnFailure, EventStreamCollector(flow))
    }
}
