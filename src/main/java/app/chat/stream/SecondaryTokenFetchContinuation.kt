/*
 * Sends one token request with GET. The block configures the RequestBuilder and its path is
 * logged. Tracking cookies for that path may be applied, and the request goes out only if the
 * required cookies were applied.
 */
package app.chat.stream

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import app.request.setTrackingCookies
import app.http.util.requestLogger
import app.logging.level.DefaultLogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope

internal class SecondaryTokenFetchContinuation(
    private val config: SessionConfig,
    private val block: (RequestBuilder) -> Unit,
    private val trackMsToken: Boolean,
    private val requireMsToken: Boolean
) : suspend (CoroutineScope) -> AuthResult {

    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.getPath() }
        if (trackMsToken) {
            // The cookie provider is keyed by the path that the block has just set.
            val cookies = config.getYouRequestCookies.invoke(requestBuilder.getPath())
            val verified = requestBuilder.setTrackingCookies(cookies)
            // abort when the cookies are required but could not be applied
            if (requireMsToken && !verified) {
                // For example, trackMsToken true, requireMsToken true and setTrackingCookies false
                // give an abort reporting 401.
                return AuthResult()
            }
        }
        val request = requestBuilder.buildUrl()
        // The method is fixed here, after buildUrl, whatever the block chose.
        request.method = HttpMethod.Get
        val response = HttpStatement(request, config.client).execute()
        return AuthResult(response)
    }
}
