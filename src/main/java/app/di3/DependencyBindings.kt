/*
 * Acts as one callable object whose result depends on an integer id, so that dependency-injection
 * factories and callbacks can share a single class. Ids 0 and 1 build OkHttp-backed Ktor clients
 * that differ only in the Boolean their configurer passes on. Ids 2–4, 6 and 13 build
 * Android-facing helpers, taking the application Context or AppSettings from the DirectDIAware
 * scope passed in. Id 5 receives a DI.Builder and registers six singletons whose factories call
 * this class again with ids 7–12, so those ids resolve against the same container. Ids 16–18 log
 * authentication failures carried in a FailureResult.
 */
package app.di3

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import app.activity.CurrentActivity
import auth.FailureResult
import auth.LogoutErrorUnknown
import auth.OTPRequestErrorUnknown
import auth.OtpRequestError
import auth.OtpRequestErrorBlankEmail
import auth.OtpRequestErrorEmailTooLong
import auth.OtpRequestErrorInvalidEmail
import auth.OtpRequestErrorTooManyAttempts
import auth.SSOErrorUnknown
import auth.SsoError
import app.helpers.AppUtils
import app.auth2.AuthLogMessage
import app.auth2.DescopeFlowWrapper
import app.billing.AndroidPaymentsWrapper
import app.chat.tasks.ActivityProvider
import app.chat2.NotificationController
import app.clipboard.AndroidClipboardProvider
import app.context.ContextHolder
import app.diagnostics.DiagnosticLogger
import app.diagnostics.Logger2
import app.engagement.BrazeUserService
import app.engagement.NetworkMonitorKey
import app.featureflags.LaunchDarklyIdentifier
import app.logging.ErrorCode
import app.logging.LogCategory
import app.logging.LoggingService
import app.logging.LoggingProviderWrapper
import app.preferences.AppSettings
import com.quavivan.chat.ui.utils.AndroidStatusBarManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindEagerSingleton
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Shared function object whose behaviour is selected by [id]: binding creators,
 * module definitions, log callbacks and HTTP client configuration blocks.
 */
class DependencyBindings(private val id: Int) : (Any?) -> Any? {

    /**
     * Each id expects one argument type, and a mismatched argument fails its cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // The argument is ignored for ids 2, 4, 7–9 and 22–26 and for every unlisted id, so
        // callers may pass null there.
        return when (id) {
            // Gives the configurer id 1, so this client's plugins are set up with false; id 1
            // below gives id 0 and so true.
            0 -> {
                val scope = p1 as DirectDIAware
                HttpClient(OkHttp, HttpClientConfigurer(scope, 1))
            }

            1 -> {
                val scope = p1 as DirectDIAware
                HttpClient(OkHttp, HttpClientConfigurer(scope, 0))
            }

            // Reads CurrentActivity.reference when the factory runs and ignores p1.
            2 -> ActivityProvider(CurrentActivity.reference)

            3 -> {
                val scope = p1 as DirectDIAware
                // Only a Context bound with the "application" tag satisfies this lookup.
                val context = scope.instance<Context>("application")
                ContextHolder(context, CurrentActivity.reference)
            }

            4 -> AndroidStatusBarManager()

            5 -> {
                val builder = p1 as DI.Builder
                // Inside each factory, `this` is the binding's DirectDIAware scope, which ids
                // 10–12 cast back from p1. Only this binding is tagged, so lookups of
                // DescopeFlowWrapper must name "descope".
                builder.bindSingleton<DescopeFlowWrapper>("descope") {
                    DependencyBindings(7).invoke(this) as DescopeFlowWrapper
                }
                builder.bindSingleton<AndroidPaymentsWrapper> {
                    DependencyBindings(8).invoke(this) as AndroidPaymentsWrapper
                }
                // The factory casts the object built by id 9 to NetworkMonitorKey, so a type
                // mismatch surfaces only when this binding is first resolved.
                builder.bindSingleton<NetworkMonitorKey> {
                    DependencyBindings(9).invoke(this) as NetworkMonitorKey
                }
                builder.bindSingleton<LaunchDarklyIdentifier> {
                    DependencyBindings(10).invoke(this) as LaunchDarklyIdentifier
                }
                // Eager, so id 11 runs while the container is being built, and AppSettings and
                // Logger2 must already be bound in it at that point.
                builder.bindEagerSingleton<LoggingProviderWrapper> {
                    DependencyBindings(11).invoke(this) as LoggingProviderWrapper
                }
                // Id 12 resolves LoggingProviderWrapper, so both bindings hand out the one wrapper
                // instance.
                builder.bindSingleton<LoggingService> {
                    DependencyBindings(12).invoke(this) as LoggingService
                }
                // The caller uses only the bindings added to the builder; the result carries
                // nothing.
                Unit
            }

            6 -> {
                val scope = p1 as DirectDIAware
                val applicationContext = scope.instance<Context>("application")
                // The ClipboardManager comes from the application context, not from an activity.
                AndroidClipboardProvider(applicationContext.getSystemService(ClipboardManager::class.java))
            }

            7 -> DescopeFlowWrapper()

            8 -> AndroidPaymentsWrapper()

            9 -> BrazeUserService()

            10 -> {
                val scope = p1 as DirectDIAware
                val application = scope.instance<Application>()
                LaunchDarklyIdentifier(application)
            }

            11 -> {
                val scope = p1 as DirectDIAware
                val settingsStore = scope.instance<AppSettings>()

                val handler = LoggingProviderWrapper(settingsStore)

                // Throws ClassCastException if the bound AppSettings is not AppSettings. The
                // flag is read only once, at construction, so a later change does not re-route
                // logging.
                if ((settingsStore as AppSettings).newRelicLoggingFlag.value as Boolean) {
                    // If the bound Logger2 is not a DiagnosticLogger, no handler is installed, but
                    // the wrapper is still returned and bound.
                    val diagnosticLogger = scope.instance<Logger2>() as? DiagnosticLogger
                    if (diagnosticLogger != null) {
                        Log.i("Acme Logging", "Setting LoggingProvider to New Relic")
                        diagnosticLogger.handler = handler
                    }
                }

                handler
            }

            12 -> {
                val scope = p1 as DirectDIAware
                // The cast in the id 5 factory requires this wrapper to also be a LoggingService.
                scope.instance<LoggingProviderWrapper>()
            }

            13 -> {
                val scope = p1 as DirectDIAware
                val settingsStore = scope.instance<AppSettings>()
                NotificationController(settingsStore)
            }

            // Ids 14, 15, 19 and 21 have no branch and fall to else.
            16 -> {
                val failure = p1 as FailureResult<*>
                // A failure whose ex is not an OtpRequestError throws ClassCastException before
                // anything is logged, and an unlisted subtype throws NoWhenBranchMatchedException.
                // For the unknown case the text is the wrapped exception's message, which may be
                // null.
                val message = when (val error = failure.ex as OtpRequestError) {
                    is OtpRequestErrorBlankEmail -> "blank email"
                    is OtpRequestErrorInvalidEmail -> "invalid email"
                    is OtpRequestErrorEmailTooLong -> "email too long"
                    is OtpRequestErrorTooManyAttempts -> "too many attempts"
                    is OTPRequestErrorUnknown -> error.ex.message
                    else -> throw NoWhenBranchMatchedException()
                }
                // Logged under "AuthServiceImpl" and "emailOTP" with
                // ErrorCode.UnableToSendOTPEmail.
                AppUtils.logError(
                    AppUtils.logger(), LogCategory, false, "AuthServiceImpl", "emailOTP", null, message,
                    ErrorCode.UnableToSendOTPEmail, null, AuthLogMessage(13)
                )
                Unit
            }

            17 -> {
                val failure = p1 as FailureResult<*>
                // Every logout failure routed here must wrap a LogoutErrorUnknown, or the cast
                // throws.
                val error = failure.ex as LogoutErrorUnknown
                val message = error.ex.message
                AppUtils.logError(
                    AppUtils.logger(), LogCategory, false, "AuthServiceImpl", "logout", null, message,
                    ErrorCode.LogoutFailed, null, AuthLogMessage(13)
                )
                Unit
            }

            18 -> {
                val failure = p1 as FailureResult<*>
                val error = failure.ex as SsoError
                // Other SsoError subtypes pass the cast but are dropped without logging.
                if (error is SSOErrorUnknown) {
                    // Passes AuthLogMessage(15), where ids 16 and 17 pass AuthLogMessage(13).
                    AppUtils.logError(
                        AppUtils.logger(), LogCategory, false, "AuthServiceImpl", "startSSOLoginFlow", null,
                        error.ex.message, ErrorCode.UnableToStartSSOFlow, null, AuthLogMessage(15)
                    )
                }
                Unit
            }

            // Returns a Boolean: 0 or 5 gives true, -1 gives false, and a non-Int argument throws.
            20 -> (p1 as Int) != -1

            // Empty configuration blocks
            22 -> Unit

            23 -> Unit

            24 -> Unit

            25 -> Unit

            26 -> Unit

            // Ids 21 and 27 to 29 held Ktor's own plugin setup (default transformers, call
            // validation), which the Ktor client installs itself; any id not listed lands here.
            else -> Unit
        }
    }
}
