/*
 * Drives a sign-in screen. It tries SSO for the entered email and falls back to an emailed
 * one-time passcode when the account is not an SSO user; it can also start a provider OAuth flow.
 * SSO and OAuth successes hand a start URL to the repository to open in a custom tab. The passcode
 * path stores the request info returned by a send and later passes it, with the typed code, to
 * verification. The email, error and verifying flows are shared state the UI observes, and
 * failures on every path report by replacing the single error message.
 */
package com.quavivan.chat.ui.viewmodel

import auth.AuthStartUrl
import auth.OAuthProvider
import auth.FailureResult
import auth.OtpErrorTooManyAttempts
import auth.OtpRequestErrorBlankEmail
import auth.OtpRequestErrorEmailTooLong
import auth.OtpRequestErrorInvalidEmail
import auth.OtpRequestErrorTooManyAttempts
import auth.OTPRequestInfo
import auth.RepositoryResponse
import auth.SsoStartError
import auth.SsoStartErrorNotSsoUser
import auth.SuccessResult
import app.logging.LogCategory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.helpers.AppUtils.logDebug
import app.helpers.AppUtils.logWarn
import app.helpers.AppUtils.logger as appLogger
import repository.ChatRepository
import app.auth2.AuthLifecycle
import app.chat.tasks.AppUtils

class AuthViewModel(
    private val auth: AuthLifecycle,
    private val system: ChatRepository,
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(mainDispatcher, ioDispatcher) {
    /**
     * Public and mutable so the UI writes the typed address here; the auth calls read its current
     * value instead of taking a parameter.
     */
    val email: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Shared by all flows: each failure overwrites it, and only a passing ifValidEmail check
     * clears it.
     */
    val error: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    /**
     * Written only by sendOTPCodeToEmail; while null, authenticateWithOTPCode refuses any code
     * with the no-method message.
     */
    private val _otpRequestInfo: MutableStateFlow<OTPRequestInfo?> = MutableStateFlow<OTPRequestInfo?>(null)
    val otpRequestInfo: StateFlow<OTPRequestInfo?> = _otpRequestInfo
    /**
     * Set true when a verification is launched and reset after its result is handled.
     */
    val otpVerifying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loginCallback = auth.loginCallback

    fun clearLoginListener() {
        this.auth.loginListener.value = null
    }

    // Users without SSO fall back to a one-time passcode sent by email.
    suspend fun continueWithEmail(): Boolean {
        val email = this.email.value
        // The failure block yields true only for a non-SSO account, after starting the passcode
        // send, so true means the send was launched, not that it succeeded; any other SSO failure
        // yields false.
        return this.launchSSOFlow(email).ifFailure { failure ->
            if (failure.ex is SsoStartErrorNotSsoUser) {
                sendOTPCodeToEmail()
                true
            } else {
                false
            }
        } == true
    }

    /**
     * Returns the ssoStart result unchanged so the caller can decide on the fallback; only the
     * side effects differ by case.
     */
    private suspend fun launchSSOFlow(email: String?): RepositoryResponse<AuthStartUrl, SsoStartError> {
        val result = this.auth.ssoStart(email)
        when (result) {
            is SuccessResult -> {
                val url = result.result.value
                // A success with no URL opens nothing but is still returned as a success.
                if (url != null) {
                    this.system.openCustomTab(url)
                }
            }

            is FailureResult -> {
                // Not being an SSO user is an expected outcome, so it is only logged at debug
                // level and error is left untouched for the passcode fallback.
                if (result.ex is SsoStartErrorNotSsoUser) {
                    logDebug(
                        appLogger(),
                        LogCategory,
                        false,
                        null,
                        null,
                        null,
                        null,
                        message = { "User is not an SSO user." }
                    )
                } else {
                    logWarn(
                        appLogger(),
                        LogCategory,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        message = { "Unable to launch sso flow!" }
                    )
                    this.error.value = "An error occurred during SSO sign-in!"
                }
            }
        }

        return result
    }

    fun onViewDisposed() {
        this.clearLoginListener()
    }

    fun sendOTPCodeToEmail() {
        // Cleared before sending so a previous request cannot be verified while the new one is
        // pending or after it fails.
        this._otpRequestInfo.value = null;
        this.scope.launch {
            val result = auth.sendOtp(email.value)
            when (result) {
                is SuccessResult -> {
                    _otpRequestInfo.value = result.result;
                }

                is FailureResult -> {
                    // Failure singletons are matched by equality; invalid and blank addresses
                    // share one message, and any unlisted error gets the generic send-failure
                    // text.
                    val errorMessage: String = when (result.ex) {
                        OtpRequestErrorTooManyAttempts.Instance -> ERROR_OTP_TOO_MANY_ATTEMPTS
                        OtpRequestErrorInvalidEmail.Instance, OtpRequestErrorBlankEmail.Instance -> ERROR_EMAIL_INVALID
                        OtpRequestErrorEmailTooLong.Instance -> ERROR_EMAIL_TOO_LONG
                        else -> ERROR_OTP_SEND_FAILURE
                    }

                    error.value = errorMessage;
                    logDebug(
                        appLogger(),
                        LogCategory,
                        false,
                        null,
                        "sendOTPCodeToEmail",
                        result.ex,
                        null,
                        message = { "$errorMessage: ${result.ex}" }
                    );
                }
            }
        }
    }

    /**
     * The deferred completes with true once a success is handled, even when no URL was opened, and
     * with false on failure, so callers can await the outcome.
     */
    fun launchOAuthFlow(provider: OAuthProvider): CompletableDeferred<Boolean> {
        val promise = CompletableDeferred<Boolean>()
        this.scope.launch {
            val result = auth.startOAuth(provider)
            when (result) {
                is SuccessResult -> {
                    val url = result.result.value
                    if (url != null) {
                        system.openCustomTab(url)
                    }
                    promise.complete(true)
                }

                is FailureResult -> {
                    logWarn(
                        appLogger(),
                        LogCategory,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        message = { "Unable to launch ${provider.name} OAuth" }
                    )
                    error.value =
                        "An error occurred during ${provider.name} sign-in!"
                    promise.complete(false)
                }
            }
        }
        return promise
    }

    fun authenticateWithOTPCode(code: String) {
        // Captured before launching, so a resend that clears the request info does not affect the
        // request this verification uses.
        val requestInfo = _otpRequestInfo.value
        if (requestInfo == null) {
            this.error.value = ERROR_OTP_NO_METHOD
            return
        }

        otpVerifying.value = true
        this.scope.launch {
            val result = auth.verifyOtp(requestInfo, code)
            val errorMessage: String
            when (result) {
                is SuccessResult -> {
                    // Only the email is cleared; the request info and any earlier error message
                    // are kept.
                    email.value = ""
                }

                is FailureResult -> {
                    // Too many attempts has its own message; every other verification failure is
                    // reported as a wrong code.
                    errorMessage = if (result.ex is OtpErrorTooManyAttempts) ERROR_OTP_TOO_MANY_ATTEMPTS else ERROR_OTP_INVALID
                    error.value = errorMessage
                    logWarn(
                        appLogger(),
                        LogCategory,
                        false,
                        null,
                        "authenticateOTPCode",
                        result.ex,
                        null,
                        null,
                        null,
                        message = { "$errorMessage: ${result.ex}" }
                    )
                }
            }

            // Reached after either branch, so the flag drops once the verifyOtp result has been
            // handled.
            otpVerifying.value = false
        }
    }

    /**
     * Runs block synchronously only when the whole email matches the strict regex, clearing any
     * old error first; otherwise it sets the invalid-email message and skips block.
     */
    fun ifValidEmail(block: () -> Unit) {
        if (AppUtils.strictEmailRegex.matches(email.value)) {
            this.error.value = null
            block()
        } else {
            this.error.value = ERROR_EMAIL_INVALID
        }
    }

    /**
     * User-facing texts written into error; being private, only this class produces them.
     */
    companion object {
        private const val ERROR_EMAIL_INVALID = "Please enter a valid email"
        private const val ERROR_EMAIL_TOO_LONG = "Email must be less than 254 characters long"
        private const val ERROR_OTP_INVALID = "Please double check your code or click resend to try again"
        private const val ERROR_OTP_NO_METHOD = "Invalid code. Please resend and try again"
        private const val ERROR_OTP_SEND_FAILURE = "Unable to send passcode. Please resend and try again"
        private const val ERROR_OTP_TOO_MANY_ATTEMPTS = "Too many attempts"
    }
}
