package app.chat.stream

import app.chat.api.ConfigureRequest
import app.cookies.setTrackingCookies
import app.http.util.requestLogger
import app.logging.level.DefaultLogLevel
import app.logging.log
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one request built by block; when requireMsToken is set and tracking cookies cannot be
 * applied, returns an abort result without sending.
 */
internal class PrimaryTokenFetchContinuation(
    private val config: SessionConfig,
    private val block: ConfigureRequest,
    private val trackMsToken: Boolean,
    private val requireMsToken: Boolean
) : suspend (CoroutineScope) -> AuthResult {

    override suspend fun invoke(scope: CoroutineScope): AuthResult {
        val requestBuilder = RequestBuilder(config.baseUrl, SessionConfig.hostOf(config))
        // Must run before the log and cookie lookup, which both read the path the block sets.
        block.invoke(requestBuilder)
        log(requestLogger(), DefaultLogLevel, false, null, null, null, null) { requestBuilder.path }
        if (trackMsToken) {
            val cookies = config.getYouRequestCookies.invoke(requestBuilder.path)
            val verified = setTrackingCookies(requestBuilder, cookies)
            // abort when the cookies are required but could not be applied
            if (requireMsToken && !verified) {
                return AuthResult()
            }
        }
        val request = requestBuilder.build()
        request.b = B7.A_2.f
        val response = y7.k_2(request, config.client).c()
        return AuthResult(response)
    }
}
