/*
 * Settings screen view model that exposes subscription, login, theme and debug-flag state straight
 * from the injected services and forwards the user's actions to them. Connection state becomes a
 * hot flow in the inherited scope, and checkConnectionStatus uses it either to run the caller's
 * action or to post a no-network event to globalState. A local alert flag is switched on and off
 * by showAlert and dismissAlert. Opening notification settings looks up the current activity
 * through the DI container at call time.
 */
package com.quavivan.chat.ui.viewmodel

import actions.ActionHandler
import android.content.Intent
import app.auth2.AuthLifecycle
import billing.AuthConfig
import billing.BillingRepository
import com.quavivan.chat.ui.theme.YouTheme
import app.connection.ConnectionService
import di.DiHolder
import app.helpers.AppUtils.logError
import app.helpers.AppUtils.logger as appLogger
import app.ui.model.TypingEvent
import app.featureflags.FeatureFlags
import app.featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.logging.ErrorCode
import org.kodein.di.instance
import app.chat.tasks.ActivityProvider
import app.preferences.AppSettings
import app.events.ChatActions
import repository.ChatRepository
import analytics.events.SignOutMenuEvent

public class SettingsViewModel(
    private val systemAPIs: ChatRepository,
    private val authService: AuthLifecycle,
    private val analyticsService: ActionHandler,
    featureFlags: FeatureFlags,
    private val settings: AppSettings,
    private val globalState: ChatActions,
    connectionService: ConnectionService,
    subscriptionService: AuthConfig,
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,) : ViewModel(mainDispatcher, ioDispatcher) {
    /**
     * Each of these casts needs subscriptionService to be a BillingRepository at runtime; any
     * other AuthConfig makes construction throw ClassCastException.
     */
    val subscription = (subscriptionService as BillingRepository).productIdsState

    val hasTeamPlan = (subscriptionService as BillingRepository).isEnterprise

    val isYouPro = (subscriptionService as BillingRepository).purchaseStatus

    val canGoPro = (subscriptionService as BillingRepository).purchaseSummaryState

    public val loginState = authService.loginState

    public val user = authService.user

    val theme = settings.themeStore.observe()

    val showDebugMenu = (featureFlags as FeatureFlagManager).debugPanelFlow

    /**
     * Starts as connected, so actions go through until the first real emission arrives; upstream
     * collection stops 5000 ms after the last subscriber leaves.
     */
    private val isInternetConnected = connectionService.observeConnection().stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = true)

    // The dialog is only eligible while there is no connection.
    private val isConnectionDialogEligible = isInternetConnected.map {
        // Its Eagerly collection keeps isInternetConnected subscribed for the whole life of the
        // scope. It must be declared after isInternetConnected, because property initializers run
        // in order.
        !it
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        !isInternetConnected.value
    )

    private fun displayNetworkDialog() {
        globalState.sendType(TypingEvent.NoNetworkConnection)
    }

    fun checkConnectionStatus(callback: () -> Unit) {
        // For example, while offline the value is true, so the callback is skipped and only the
        // dialog event is sent.
        if(!this.isConnectionDialogEligible.value) {
            callback()
        } else {
            displayNetworkDialog()
        }
    }

    private val _alertVisible = MutableStateFlow(false)
    internal val alertVisible = _alertVisible

    fun dismissAlert() {
        this._alertVisible.value = false;
    }

    fun displayNativeAlert() {
        // Does not touch alertVisible; the upgrade notice goes out as an event on globalState
        // instead.
        this.globalState.sendType(TypingEvent.UpgradeUnavailable);
    }

    fun enableDebugScreen() {
        settings.debugScreenEnabled = true
    }

    fun launchCustomTab(url: String) {
        systemAPIs.openCustomTab(url)
    }
    public suspend fun logout() {
        authService.logout()
        // Runs only after logout returns normally, so a failed logout is never tracked as a
        // sign-out.
        analyticsService.track(SignOutMenuEvent.INSTANCE)
    }

    fun openNotificationSettings() {
        try {
            // The activity is looked up on each call, because the stored one may change or be gone
            // between calls.
            val context = DiHolder.diDirect.instance<ActivityProvider>().currentActivity()
            if (context != null) {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                // Needed so the settings screen can start from a context that may not own a task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Tells the settings screen which app's notification page to open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                context.startActivity(intent)
            } else {
                logError(appLogger(), null, false, "AndroidSystemAPIs", "openNotificationSettings", null,
                    "Unable to get the current Activity for Context!", ErrorCode.UnableToOpenNotificationSettings,
                    null, message = { })
            }
        } catch (e: Exception) {
            // Covers lookup failures and a failed startActivity alike, both under the same error
            // code.
            logError(appLogger(), null, false, "AndroidSystemAPIs", "openNotificationSettings", e,
                null, ErrorCode.UnableToOpenNotificationSettings, null, message = { })
        }
    }

    fun openSubscriptionManagement() {
        this.systemAPIs.openSubscriptionManagement()
    }

    fun setTheme(theme: YouTheme) {
        this.settings.theme = theme
    }

    fun showAlert() {
        this._alertVisible.value = true
    }
}
