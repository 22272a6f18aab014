package app.auth2

import actions.ActionHandler
import app.logging.AppLog
import app.logging.LoggingService
import app.preferences.AppSettings
import app.result.ErrorState
import auth.AuthProviderTokens
import auth.AuthSource
import auth.AuthStartUrl
import auth.AuthState
import auth.FailureResult
import auth.LoggedIn
import auth.LoggedOut
import auth.OAuthProvider
import auth.OAuthStartErrorUnknown
import auth.OTPRequestErrorUnknown
import auth.OTPRequestInfo
import auth.OtpError
import auth.OtpErrorTooManyAttempts
import auth.OtpErrorUnableToAuthenticate
import auth.OtpRequestError
import auth.OtpRequestErrorBlankEmail
import auth.OtpRequestErrorEmailTooLong
import auth.OtpRequestErrorTooManyAttempts
import auth.RepositoryResponse
import auth.SSOStartErrorUnknown
import auth.Session
import auth.SsoStartError
import auth.SsoStartErrorNotSsoUser
import auth.SuccessResult
import auth.User
import com.descope.types.DescopeException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's sign-in service over the Descope wrapper: keeps the login state (persisted in
 * settings) and the signed-in user, hands out fresh tokens for the DS/DSR cookies, runs the
 * sign-in steps and tells the listeners when the user changes.
 */
class AuthProvider(
    @JvmField val wrapper: DescopeFlowWrapper,
    @JvmField val settings: AppSettings,
    @JvmField val analyticsTracker: ActionHandler,
    private val logging: LoggingService,
) : AuthLifecycle {
    private val log = AppLog.logger.withTag("AuthServiceImpl")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val refreshLock = Mutex()

    /** Completes once the provider is initialized; token reads wait for it. */
    val ready = CompletableDeferred<Unit>()

    /** True while the app is in the foreground; each change to true refreshes the session. */
    val mutex = MutableStateFlow(false)

    /** AuthSyncListener instances told about every user change. */
    val listeners = MutableStateFlow<List<Any?>>(ArrayList())

    /** True while the provider waits for the wrapper to be ready. */
    val loadingState = MutableStateFlow(true)

    private val _loginState = MutableStateFlow<AuthState>(settings.loginState)
    override val loginState: StateFlow<AuthState> = _loginState
    private val _user = MutableStateFlow<User?>(settings.loginState.user)
    override val user: StateFlow<User?> = _user
    override val loginListener = MutableStateFlow<(() -> Unit)?>(null)

    /** Where the current session came from. */
    private var source = AuthSource.Native

    init {
        scope.launch { init(AuthProviderTokens(app.buildconfig.BuildKonfigEnv.instance.descopeProjectId)) }
    }

    /** Sets up the wrapper, syncs the stored login state with its session and starts the observers. */
    suspend fun init(config: AuthProviderTokens) {
        log.d { "initializing primary provider" }
        // A session kept from an earlier run goes on for the stored user; without that user it is
        // dropped before any token is handed out.
        val kept = wrapper.sessionManager.session
        val storedUser = settings.loginState.user
        if (kept == null || storedUser == null) wrapper.logout(false)
        initProvider(config)
        log.d { ProviderLogMessage(this, 0).invoke() as String }
        log.d { ProviderLogMessage(this, 1).invoke() as String }
        log.d { "starting initial sync job" }
        syncUser(if (kept != null && storedUser != null) Session(kept.sessionToken.jwt, kept.refreshToken.jwt, storedUser) else null, null)
        loadingState.value = false
        scope.launch { observeLogin() }
        // Each move to the foreground refreshes the session (the work SessionFlowCollector hands to EmitHandler 6).
        scope.launch { mutex.collect { if (it) RefreshSessionJob(this@AuthProvider) } }
    }

    suspend fun initProvider(config: AuthProviderTokens) {
        if (!wrapper.initialize()) log.w { "Descope wrapper failed to initialize!" }
        AuthStartJob(wrapper, this)
    }

    /** The current tokens, refreshed first when [force] or when the session token is about to expire. */
    suspend fun initTokens(force: Boolean): AuthTokens? {
        val current = currentTokens() ?: return null
        if (!force && current.session.isValid()) return current
        return try {
            applySession(wrapper.refreshSession() ?: return null, null)
            currentTokens()
        } catch (e: DescopeException) {
            log.w(e) { "SDK returned expired JWT token" }
            // A refresh token the server no longer knows ends the session.
            if (e.code == "401") {
                wrapper.logout(false)
                syncUser(null, null)
            }
            null
        }
    }

    /** Fresh tokens for a request. One refresh runs at a time; [skipWait] does not wait for init. */
    suspend fun refreshTokens(forceRefresh: Boolean = false, skipWait: Boolean = false): AuthTokens? {
        if (!skipWait) ready.await()
        return refreshLock.withLock { initTokens(forceRefresh) }
    }

    /** The tokens for the request cookies; waits for the initialization first. */
    suspend fun loadTokens(): AuthTokens? {
        if (!ready.isCompleted) {
            log.i { "Tokens accessed before AuthProvider was initialized! Waiting for the initialization to complete!" }
            ready.await()
            log.i { "Initialization confirmed, returning tokens" }
        }
        return refreshTokens()
    }

    suspend fun prepareSession() = ready.await()

    suspend fun loadSession(force: Boolean): AuthTokens? = refreshTokens(force)

    override suspend fun getTokens(): AuthTokens? = loadTokens()

    override suspend fun refreshSession(): AuthTokens? = refreshTokens(forceRefresh = true)

    /** Waits for the initialization and tells whether a user is signed in. */
    override suspend fun signIn(): Boolean {
        ready.await()
        return loadTokens() != null && isLoggedIn()
    }

    override suspend fun logout() {
        try {
            wrapper.logout(true)
        } catch (e: Exception) {
            log.w(e) { "Logout failed" }
        }
        syncUser(null, AuthSource.Native)
    }

    override suspend fun ssoStart(email: String?): RepositoryResponse<AuthStartUrl, SsoStartError> = try {
        log.d { "Starting SSO login flow" }
        SuccessResult(AuthStartUrl(wrapper.startSsoRedirect(email.orEmpty())))
    } catch (e: DescopeException) {
        if (e.code == DescopeFlowWrapper.NOT_SSO_USER) {
            log.d { "User is not an SSO User!" }
            FailureResult(SsoStartErrorNotSsoUser.Instance)
        } else {
            log.w(e) { "Unable to start SSO flow" }
            FailureResult(SSOStartErrorUnknown(e))
        }
    } catch (e: Exception) {
        log.w(e) { "Unable to start SSO flow" }
        FailureResult(SSOStartErrorUnknown(e))
    }

    override suspend fun sendOtp(email: String): RepositoryResponse<OTPRequestInfo, OtpRequestError> {
        if (email.isBlank()) return FailureResult(OtpRequestErrorBlankEmail.Instance)
        if (email.length > 254) return FailureResult(OtpRequestErrorEmailTooLong.Instance)
        return try {
            SuccessResult(OTPRequestInfo(email = email, obfuscatedEmail = wrapper.startEmailSignIn("Email", email)))
        } catch (e: DescopeException) {
            FailureResult(if (e.code == DescopeFlowWrapper.TOO_MANY_REQUESTS) OtpRequestErrorTooManyAttempts.Instance else OTPRequestErrorUnknown(e))
        } catch (e: Exception) {
            FailureResult(OTPRequestErrorUnknown(e))
        }
    }

    override suspend fun startOAuth(provider: OAuthProvider): RepositoryResponse<AuthStartUrl, ErrorState> = try {
        SuccessResult(AuthStartUrl(wrapper.startOAuth(provider)))
    } catch (e: Exception) {
        FailureResult(OAuthStartErrorUnknown(e))
    }

    override suspend fun verifyOtp(info: OTPRequestInfo, code: String): RepositoryResponse<AuthState, OtpError> =
        exchangeCode(code, info.email)

    /** Checks a one-time code sent to [loginId] and signs the user in. */
    suspend fun exchangeCode(code: String, loginId: String): RepositoryResponse<AuthState, OtpError> = try {
        val session = wrapper.verifyEmailAddress(code)
        applySession(session, AuthSource.Native)
        log.i { "Successfully authenticated user" }
        SuccessResult(_loginState.value)
    } catch (e: Exception) {
        log.w(e) { "Unable to exchange OTP code" }
        FailureResult(
            if (e is DescopeException && e.code == DescopeFlowWrapper.TOO_MANY_REQUESTS) OtpErrorTooManyAttempts.Instance
            else OtpErrorUnableToAuthenticate.Instance
        )
    }

    /** Follows sign-ins finished outside the app's own calls (redirects, web flow). */
    suspend fun observeLogin() {
        wrapper.userId.collect { id ->
            val current = wrapper.sessionManager.session
            val user = wrapper.user
            if (id != null && current != null && user != null) {
                log.d { "Starting sync job" }
                applySession(Session(current.sessionToken.jwt, current.refreshToken.jwt, user), AuthSource.Flow)
            }
        }
    }

    /** The login state after [session]: the signed-in user, or logged out. */
    suspend fun loginState(session: Session?): AuthState {
        val wasLoggedIn = _loginState.value is LoggedIn
        return if (session != null) LoggedIn(session.user, wasLoggedOut = !wasLoggedIn) else LoggedOut(wasLoggedIn)
    }

    /** The tokens of the wrapper's session, or null without one. */
    private fun currentTokens(): AuthTokens? = wrapper.sessionManager.session?.let {
        AuthTokens(Token(it.sessionToken.jwt, it.sessionToken.expiresAt), Token(it.refreshToken.jwt, it.refreshToken.expiresAt), source)
    }

    /** Syncs the user of a new [session]; [source] is null for a refresh of the current one. */
    private suspend fun applySession(session: Session, source: AuthSource?) {
        if (source != null) this.source = source
        syncUser(session, source)
    }

    /**
     * Makes the login state match the wrapper's session: [session] signs a user in, null means no
     * session (signed out). [source] is null when the sync was not started by a sign-in step.
     */
    suspend fun syncUser(session: Session?, source: AuthSource?) {
        val old = _loginState.value
        val new = if (session == null && old !is LoggedIn) old else loginState(session)
        log.d { SyncStateLogMessage(source != null, session != null, old, session?.user).invoke() as String }
        if (old is LoggedIn && new is LoggedIn && old.user == new.user) {
            log.d { "Syncing user: skipping state update because the new user was identical to the last" }
            return
        }
        if (old == new) return
        _loginState.value = new
        _user.value = new.user
        settings.loginState = new
        listeners.value.forEachIndexed { i, listener ->
            (listener as? AuthSyncListener)?.onUserChanged(old, new)
            log.d { ListenerUpdateLogMessage(i, old, new, source != null).invoke() as String }
        }
    }

    override fun onResume() {
        mutex.value = true
    }

    override fun onPause() {
        mutex.value = false
    }
}
