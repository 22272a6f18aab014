/*
 * Builds a debug screen as a callable object. invoke() lays out a scrolling column of sections
 * plus a log-level popup, and it reads the injected Compose State values so the screen recomposes
 * when they change. Shortcut buttons call private handlers that act on the repository, the
 * subscription config, the flag preferences or the auth lifecycle, and suspend work runs on the
 * supplied scope. The sheet handlers set sheetLocation before showing sheetState, so whatever
 * renders the sheet has to read that location. Environment and logging choices are written to
 * AppSettings, and isProd is also updated locally so the toggle reflects the change at once.
 */
package com.quavivan.chat.ui.view

import androidx.compose.material.ModalBottomSheetState
import app.auth2.AuthLifecycle
import billing.AuthConfig
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.utils.showToast
import diagnostics.LogLevelPopupMode
import app.logging.LayoutSettings
import repository.ChatRepository
import app.chat.tasks.Text
import app.preferences.AppSettings
import app.resources.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn

/**
 * Of the MutableState parameters, only sheetLocation, isProd and debugLoggingLevelPopupMode are
 * written here, while debugInfoString and logs are only read, so the caller must pass the same
 * instances it renders or observes elsewhere.
 */
class DebugViewContent(
    private val navigator: YouNavigator,
    private val system: ChatRepository,
    private val scope: CoroutineScope,
    private val subs: AuthConfig,
    private val sheetState: ModalBottomSheetState,
    private val featureFlagControls: List<FeatureFlagControl>,
    private val auth: AuthLifecycle,
    private val envOverrideEnabled: androidx.compose.runtime.State<Boolean>,
    private val envOverrideValue: androidx.compose.runtime.State<Boolean>,
    private val settings: AppSettings,
    private val debugLoggingEnabled: androidx.compose.runtime.State<Boolean>,
    private val debugLoggingLevel: androidx.compose.runtime.State<LayoutSettings>,
    private val debugInfoString: androidx.compose.runtime.MutableState<String>,
    private val sheetLocation: androidx.compose.runtime.MutableState<SheetLocation>,
    private val isProd: androidx.compose.runtime.MutableState<Boolean>,
    private val debugLoggingLevelPopupMode: androidx.compose.runtime.MutableState<LogLevelPopupMode?>,
    private val logs: androidx.compose.runtime.MutableState<List<app.diagnostics.DebugLogMessage>>,
) {
	@Composable
	operator fun invoke() {
        Box {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.screenPadding)) {
                // Back button
                BackButton(navigator)
                Spacer(false)
                // Debug info container
                DebugInfo(debugInfoString.value)
                Spacer(false)

                // Shortcuts
                DebugShortcuts(
                    copy = { copyInfo() },
                    refresh = { refreshSubscriptions() },
                    sheetFeatureFlags = { openSheet(SheetLocation.FeatureFlagEditor) },
                    sheetSubscription = { openSheet(SheetLocation.SubscriptionObjectViewer) },
                    clearFlags = { clearFlagOverrides() },
                    refreshSession = { refreshSession() },
	                signOut = { signOut() },
                    expireToken = { expireToken() }
                )
                Spacer(false)

                // Environment override
                EnvironmentToggle(isProd.value, envOverrideEnabled.value, envOverrideValue.value, onEnabledChanged = {
                    settings.isAppInProductionOverrideEnabled.value = it
                    isProd.value = it
                }, onProdChanged = {
                    settings.isAppInProductionOverride.value = it
                    isProd.value = it
                })
                Spacer(false)
                // Log capture toggle
                LogCaptureToggle(debugLoggingEnabled.value) { settings.debugLoggingEnabled = it }
                Spacer(false)
                // Log level setting
                LogLevelSetting("Log level (capture)", debugLoggingLevel.value, onSelected = {
	                debugLoggingLevelPopupMode.value = LogLevelPopupMode.Capture
                })
                Spacer(false)

                LogViewer(logs.value)
                Spacer(true)
            }
            // This sits in the Box outside the LazyColumn, so it is drawn over the list and does
            // not scroll with it.
            LogLevelPopup(debugLoggingLevelPopupMode, settings)
        }
	}

	private fun copyInfo() {
		system.copyToClipboard(Text(debugInfoString.value))
		showToast("Copied to clipboard")
	}

	private fun refreshSubscriptions() {
		// The purchase load is launched and not awaited, so the toast shows immediately, before
		// the refresh has finished.
		this.scope.launch { subs.loadPurchaseInfo("DebugScreen.onClick", 0, 0, 0, 0) }
		showToast("Refreshing subscriptions")
	}

	// Selects the sheet content, then shows the sheet
	private fun openSheet(location: SheetLocation) {
		sheetLocation.value = location
		// show() suspends while the sheet animates, which is why it runs in a coroutine instead of
		// directly in the click handler.
		this.scope.launch { sheetState.show() }
	}

	private fun clearFlagOverrides() {
		val flags = featureFlagControls
		for (c in flags) {
			// Toggle holds its preference directly, while Dropdown and Freeform reach it through
			// flag. Only overrideEnable is switched off, so any stored override values stay in
			// place and come back if the override is enabled again.
			when (c) {
				is FeatureFlagControl.Toggle -> c.preference.overrideEnable.value = false
				is FeatureFlagControl.Dropdown -> c.flag.preference.overrideEnable.value = false
				is FeatureFlagControl.Freeform -> c.flag.preference.overrideEnable.value = false
			}
		}
		showToast("Cleared all flag overrides")
	}

    /**
     * Each auth action is launched without waiting, and the returned Job is discarded by the
     * button lambdas, so failures or completion are not reported on this screen.
     */
    private fun refreshSession() = this.scope.launch { auth.refreshSession() }

    private fun signOut() = this.scope.launch { auth.logout() }

    private fun expireToken() = this.scope.launch { auth.expireToken() }
}
