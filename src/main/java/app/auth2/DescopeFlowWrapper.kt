package app.auth2

import android.content.Context
import android.net.Uri
import app.buildconfig.BuildKonfigEnv
import app.logging.AppLog
import authflow.FlowController
import authflow.FlowProvider
import auth.OAuthProvider
import auth.Session
import auth.User
import com.descope.internal.http.JwtServerResponse
import com.descope.internal.http.MaskedAddressServerResponse
import com.descope.internal.http.OAuthServerResponse
import com.descope.internal.http.SsoServerResponse
import com.descope.session.DescopeSession
import com.descope.session.DescopeSessionManager
import com.descope.session.DescopeToken
import com.descope.types.DescopeException
import di.DiHolder
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import org.json.JSONObject
import org.kodein.di.instance

/**
 * The Descope side of sign-in: the `/v1/auth` calls (email one-time code, OAuth, SSO, refresh,
 * logout), the redirects that come back through AuthActivity, and the session they produce. The
 * AuthProvider turns that session into the app's login state.
 */
class DescopeFlowWrapper : FlowProvider {
    /** Keeps the runner of the sign-in flow opened in the embedded browser. */
    override val flow = FlowController()

    /** Name of the provider, as logged. */
    @JvmField val platform: String = "Descope"

    /** null until set up; then true once the SDK is ready, false when setup failed. */
    val loading = MutableStateFlow<Boolean?>(null)

    /** User id of the current session; changes when a sign-in finishes outside the app's own calls. */
    val userId = MutableStateFlow<String?>(null)

    /** The session, kept in the app's private preferences so a sign-in survives a restart. */
    val sessionManager by lazy {
        val context = DiHolder.diDirect.instance<Context>("application")
        DescopeSessionManager(context.getSharedPreferences("descope_session", Context.MODE_PRIVATE))
    }

    /** The user of the last sign-in answer. */
    var user: User? = null
        private set

    /** The email a one-time code was last sent to; the code is checked against it. */
    private var pendingLoginId: String? = null

    private val log = AppLog.logger.withTag("DescopeFlowWrapper")
    private val env get() = BuildKonfigEnv.instance

    /** Makes the wrapper ready, and the app's Descope SDK (DiHolder.sdk); the session starts empty. */
    fun initialize(): Boolean {
        DiHolder.sdk = this
        userId.value = sessionManager.session?.sessionToken?.id
        loading.value = true
        return true
    }

    /** Sends a one-time code to [loginId]; gives the masked address it went to. */
    suspend fun startEmailSignIn(method: String, loginId: String): String? {
        val response = MaskedAddressServerResponse.fromJson(
            post("otp/signup-in/${method.lowercase()}", JSONObject().put("loginId", loginId)).first, emptyList()
        )
        pendingLoginId = loginId
        return response.maskedEmail
    }

    /** Checks the one-time code sent by [startEmailSignIn] and keeps the session it gives. */
    suspend fun verifyEmailAddress(code: String): Session {
        val loginId = pendingLoginId ?: throw DescopeException("E011001", "No one-time code was sent")
        val session = sessionOf(post("otp/verify/email", JSONObject().put("loginId", loginId).put("code", code)))
        pendingLoginId = null
        return session
    }

    /** The provider page an OAuth sign-in starts at; it redirects back to the OAuth redirect URL. */
    suspend fun startOAuth(provider: OAuthProvider): String {
        val query = mapOf("provider" to provider.name.lowercase(), "redirectURL" to env.descopeRedirectUrlOauth)
        return OAuthServerResponse.fromJson(post("oauth/authorize", JSONObject(), query = query).first, emptyList()).url
    }

    /** The SSO page for [email]'s tenant; fails for a user without SSO. */
    suspend fun startSsoRedirect(email: String): String {
        val query = mapOf("tenant" to email, "redirectURL" to env.descopeRedirectUrlSso)
        return SsoServerResponse.fromJson(post("saml/authorize", JSONObject(), query = query).first, emptyList()).url
    }

    suspend fun exchangeOAuthCode(code: String): Session =
        sessionOf(post("oauth/exchange", JSONObject().put("code", code)))

    suspend fun handleSsoCode(code: String): Session =
        sessionOf(post("saml/exchange", JSONObject().put("code", code)))

    /** A flow redirect (a flow step that left the app) carries a code like the OAuth one. */
    suspend fun resumeFlowWithUri(uri: String): Session {
        val code = Uri.parse(uri).getQueryParameter("code")
            ?: throw DescopeException("E011002", "Flow redirect without a code")
        return exchangeOAuthCode(code)
    }

    /**
     * Finishes a sign-in that came back through a redirect URL (OAuth, SSO or flow), then reports
     * the new user id so the AuthProvider syncs.
     */
    suspend fun handleRedirectUri(uri: Uri) {
        val code = uri.getQueryParameter("code")
        val path = uri.path.orEmpty()
        // Runs in the process scope: a failed exchange is logged, never thrown.
        val session = try {
            when {
                path.startsWith(env.descopeRedirectPathSso) && code != null -> handleSsoCode(code)
                path.startsWith(env.descopeRedirectPathFlow) -> resumeFlowWithUri(uri.toString())
                code != null -> exchangeOAuthCode(code)
                else -> throw DescopeException("E011002", "Redirect without a code")
            }
        } catch (e: Exception) {
            log.w(e) { "Unable to authenticate user!" }
            return
        }
        log.d { "Successful uri handling; syncing" }
        userId.value = session.user.descopeId
    }

    /** Asks for new tokens with the refresh token; null without a session. */
    suspend fun refreshSession(): Session? {
        val refresh = sessionManager.session?.refreshToken ?: return null
        return sessionOf(post("refresh", JSONObject(), refreshJwt = refresh.jwt))
    }

    /** Ends the session on the server (when [revoke]) and forgets it here. */
    suspend fun logout(revoke: Boolean) {
        val refresh = sessionManager.session?.refreshToken
        try {
            if (revoke && refresh != null) post("logout", JSONObject(), refreshJwt = refresh.jwt)
        } finally {
            sessionManager.clearSession()
            user = null
            userId.value = null
        }
    }

    private fun sessionOf(answer: Pair<String, List<String>>): Session {
        val response = JwtServerResponse.fromJson(answer.first, answer.second)
        val refreshJwt = response.refreshJwt ?: sessionManager.session?.refreshToken?.jwt
            ?: throw DescopeException("E011003", "Missing refresh JWT")
        val sessionToken = token(response.sessionJwt)
        sessionManager.manageSession(DescopeSession(sessionToken, token(refreshJwt)))
        val body = JSONObject(answer.first).optJSONObject("user")
        val email = body?.optString("email").orEmpty()
        val newUser = User(
            descopeId = body?.optString("userId")?.ifEmpty { null } ?: sessionToken.id,
            emails = if (email.isEmpty()) emptyList() else listOf(email),
            firstName = body?.optString("givenName")?.ifEmpty { null },
            lastName = body?.optString("familyName")?.ifEmpty { null },
            profilePictureUrl = body?.optString("picture")?.ifEmpty { null },
            createdAt = body?.optLong("createdTime")?.takeIf { it > 0 }?.let { Instant.fromEpochSeconds(it) }
                ?: user?.createdAt ?: kotlinx.datetime.Clock.System.now(),
        )
        user = newUser
        return Session(response.sessionJwt, refreshJwt, newUser)
    }

    /** Reads subject and expiry from a JWT; a token that is no JWT fails with a DescopeException. */
    private fun token(jwt: String): DescopeToken {
        val claims = try {
            JSONObject(String(Base64.getUrlDecoder().decode(jwt.split('.')[1].trimEnd('='))))
        } catch (e: Exception) {
            throw DescopeException("E011004", "Malformed JWT", cause = e)
        }
        return DescopeToken(claims.optString("sub"), jwt, claims.optLong("exp") * 1000L)
    }

    /** POSTs to `<base>/v1/auth/<path>` with the project bearer header; a 4xx/5xx throws. */
    private suspend fun post(
        path: String,
        body: JSONObject,
        refreshJwt: String? = null,
        query: Map<String, String> = emptyMap(),
    ): Pair<String, List<String>> = withContext(Dispatchers.IO) {
        val queryString = query.entries.joinToString("&", prefix = if (query.isEmpty()) "" else "?") {
            it.key + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val connection = URL(env.descopeFlowUri.trimEnd('/') + "/v1/auth/" + path + queryString).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            val bearer = env.descopeProjectId + (refreshJwt?.let { ":$it" } ?: "")
            connection.setRequestProperty("Authorization", "Bearer $bearer")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("x-descope-sdk-name", "android")
            connection.setRequestProperty("x-descope-sdk-version", "0.12.2")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (status >= 400) {
                val error = runCatching { JSONObject(text) }.getOrNull()
                throw DescopeException(
                    error?.optString("errorCode")?.ifEmpty { null } ?: status.toString(),
                    error?.optString("errorDescription")?.ifEmpty { null } ?: "HTTP $status",
                )
            }
            text to connection.headerFields["Set-Cookie"].orEmpty()
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The error code the server gives when an email has no SSO tenant. */
        const val NOT_SSO_USER = "E062108"
        const val TOO_MANY_REQUESTS = "429"
    }
}
