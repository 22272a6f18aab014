/*
 * Sends one token request with PATCH. The block sets up the request and its path is logged lazily.
 * Tracking cookies for that path are optionally applied, and the request is executed with the
 * shared client unless required cookies were not applied; either way the result is returned as an
 * AuthResult.
 */
package app.chat.stream

import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import app.chat.api.ConfigureRequest
import app.request.setTrackingCookies
import app.http.util.requestLogger
import app.logging.level.DefaultLogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope

internal class TertiaryTokenFetchContinuation(
    private val config: SessionConfig,
    private val block: ConfigureRequest,
    private val trackMsToken: Boolean,
    private val requireMsToken: Boolean
) : suspend (CoroutineScope) -> AuthResult {

    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.getPath() }
        // Without tracking, requireMsToken has no effect and the request is always sent.
        if (trackMsToken) {
            val cookies = config.getYouRequestCookies.invoke(requestBuilder.getPath())
            val verified = requestBuilder.setTrackingCookies(cookies)
            // abort when the cookies are required but could not be applied
            if (requireMsToken && !verified) {
                // This aborts before any network call; statusCode then reads 401 and authorize
                // throws.
                return AuthResult()
            }
        }
        val request = requestBuilder.buildUrl()
        // Set after buildUrl, so any method from the block is replaced.
        request.method = HttpMethod.Patch
        val response = HttpStatement(request, config.client).execute()
        return AuthResult(response)
    }
}
