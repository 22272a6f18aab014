/*
 * Sends three auth requests through one OAuthClient: a SAML code exchange that yields a
 * SessionState, a session refresh that yields an AuthenticationResult, and a SAML authorization
 * start that yields a redirect URL. Each call passes the client a path, a decode lambda for the
 * reply type, and query, body or header data. The class keeps nothing besides the client.
 */
package app.auth

import app.auth.api.JwtResponses
import app.auth.api.SsoRedirectResponse
import app.auth.model.AuthenticationResult
import app.auth.model.DescopeException
import app.auth.model.Jwt
import app.chat.util.SessionState
import app.oauth.OAuthClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles SAML code exchange, SAML authorization and session refresh.
 */
internal class AuthApi(
    val client: OAuthClient,
) {

    suspend fun exchangeSamlCode(code: String): SessionState {
        return client.request(
            path = "auth/saml/exchange",
            decode = { JwtResponses.serializer().fromKtor(it) },
            queryParams = mapOf("code" to code)
        ).toAuthSession()
    }

    suspend fun refreshSession(refreshToken: String): AuthenticationResult {
        val response: JwtResponses = client.request(
            path = "auth/refresh",
            decode = { JwtResponses.serializer().fromKtor(it) },
            body = client.refreshBody(refreshToken)
        )
        // A reply without a session JWT fails with a copy of the default exception carrying that
        // description, instead of giving a partial result.
        val sessionJwt = response.sessionJwt
            ?: throw DescopeException.defaultError.copyWithOverrides(errorDescription = "Missing session JWT")
        // A missing refresh JWT becomes null in the result rather than an error.
        val refreshed = response.refreshJwt?.let { Jwt(it) }
        return AuthenticationResult(
            sessionJwt = Jwt(sessionJwt),
            refreshJwt = refreshed
        )
    }

    suspend fun startSamlAuthorization(
        providerId: String,
        returnUrl: String,
        headers: List<String>?
    ): String {
        // A null header list skips both the check and the conversion, and the request then sends
        // an empty header map.
        headers?.validateHeaders()
        val queryParams = mapOf(
            "tenant" to providerId,
            "redirectURL" to returnUrl
        )
        val headerMap = headers?.toHeaderMap() ?: emptyMap()
        // The request itself runs on the IO dispatcher
        val response: SsoRedirectResponse = withContext(Dispatchers.IO) {
            client.request(
                path = "auth/saml/authorize",
                decode = { SsoRedirectResponse.serializer().fromKtor(it) },
                queryParams = queryParams,
                body = emptyMap(),
                headers = headerMap
            )
        }
        return response.redirectUrl
    }
}
