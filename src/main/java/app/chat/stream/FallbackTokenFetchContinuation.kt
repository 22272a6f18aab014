/*
 * Sends one token request with POST. The block fills in the request, then the path is logged
 * lazily and tracking cookies for that path are optionally applied. The response, or an abort,
 * comes back wrapped in an AuthResult.
 */
package app.chat.stream

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import app.request.setTrackingCookies
import app.http.util.requestLogger
import app.logging.level.DefaultLogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope

internal class FallbackTokenFetchContinuation(
    private val config: SessionConfig,
    private val block: (RequestBuilder) -> Unit,
    private val trackMsToken: Boolean,
    private val requireMsToken: Boolean
) : suspend (CoroutineScope) -> AuthResult {

    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.getPath() }
        // requireMsToken counts only when trackMsToken is set; with tracking off, the request
        // always goes out.
        if (trackMsToken) {
            val cookies = config.getYouRequestCookies.invoke(requestBuilder.getPath())
            val verified = requestBuilder.setTrackingCookies(cookies)
            // abort when the cookies are required but could not be applied
            if (requireMsToken && !verified) {
                // For example, both flags true and cookies unapplied yield an abort whose
                // statusCode is 401, with no network call.
                return AuthResult()
            }
        }
        val request = requestBuilder.buildUrl()
        // This is set after buildUrl, so it overrides any method the block chose.
        request.method = HttpMethod.Post
        val response = HttpStatement(request, config.client).execute()
        return AuthResult(response)
    }
}
