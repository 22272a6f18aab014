/*
 * Sends one token request with DELETE. A configured RequestBuilder is logged and optionally given
 * tracking cookies for its path. The request is then executed with the shared client, or it is
 * skipped as an abort, and the result is wrapped in an AuthResult.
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

internal class PrimaryTokenFetchContinuation(
    private val config: SessionConfig,
    private val block: ConfigureRequest,
    private val trackMsToken: Boolean,
    private val requireMsToken: Boolean
) : suspend (CoroutineScope) -> AuthResult {

    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.getPath() }
        // Cookies are looked up per path, so they are fetched only after the block has set the
        // path.
        if (trackMsToken) {
            val cookies = config.getYouRequestCookies.invoke(requestBuilder.getPath())
            val verified = requestBuilder.setTrackingCookies(cookies)
            // abort when the cookies are required but could not be applied
            if (requireMsToken && !verified) {
                // Returning here means no request is sent; the caller sees a 401 status and a
                // ChatLoadException from authorize.
                return AuthResult()
            }
        }
        val request = requestBuilder.buildUrl()
        // Assigned after buildUrl, which overrides any method set by the block.
        request.method = HttpMethod.Delete
        val response = HttpStatement(request, config.client).execute()
        return AuthResult(response)
    }
}
