package app.auth2

import app.result.ErrorState
import auth.AuthStartUrl
import auth.AuthState
import auth.OAuthProvider
import auth.OTPRequestInfo
import auth.OtpError
import auth.OtpRequestError
import auth.RepositoryResponse
import auth.SsoStartError
import auth.User
import com.quavivan.chat.ui.utils.LifecycleAware
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The sign-in service as the app sees it: login state, the signed-in user, tokens and the sign-in
 * steps. SessionRefresher still requires an AuthProvider implementation.
 */
interface AuthLifecycle : LifecycleAware {
    val loginState: StateFlow<AuthState>
    val authState: StateFlow<AuthState> get() = loginState
    val user: StateFlow<User?>
    val currentUser: StateFlow<User?> get() = user
    fun currentUser(): User? = user.value
    fun isLoggedIn(): Boolean = loginState.value is auth.LoggedIn
    fun isSignedIn(): Boolean = isLoggedIn()

    /** Run once after the next successful sign-in; cleared by the login view. */
    val loginListener: MutableStateFlow<(() -> Unit)?>
    val loginCallback: StateFlow<(() -> Unit)?> get() = loginListener
    fun addListener(listener: () -> Unit) {
        loginListener.value = listener
    }

    suspend fun getTokens(): AuthTokens?
    suspend fun refreshSession(): AuthTokens?
    /** Debug: gives up the current session token; a forced refresh replaces it. */
    suspend fun expireToken() { refreshSession() }
    suspend fun logout()
    suspend fun signIn(): Boolean
    suspend fun ssoStart(email: String?): RepositoryResponse<AuthStartUrl, SsoStartError>
    suspend fun sendOtp(email: String): RepositoryResponse<OTPRequestInfo, OtpRequestError>
    suspend fun startOAuth(provider: OAuthProvider): RepositoryResponse<AuthStartUrl, ErrorState>
    suspend fun verifyOtp(info: OTPRequestInfo, code: String): RepositoryResponse<AuthState, OtpError>
}
