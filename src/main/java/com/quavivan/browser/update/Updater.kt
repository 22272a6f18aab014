/*
 * Decides whether the app must leave for the forced-update screen and whether that screen may use
 * an in-app update. onResume fetches Play update info into updateInfo. listenForUpdates combines
 * it with the normal and override cutoff flows into an UpdaterState. On the first state that calls
 * for it, it sets inAppUpdate and navigationPerformed, then calls navigateToForcedUpdateScreen.
 * ForcedUpdateFragment later reads inAppUpdate, updateInfo, updateManager and
 * activityResultLauncher to start the update.
 */
package com.quavivan.browser.update

import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.mozilla.fenix.components.Core
import org.mozilla.fenix.ext.components

/**
 * Main class for In App Updating/Forced Updating.
 * Responsible for listening for an update when onResume is called and if necessary navigating to the force update screen.
 */

class Updater(
    context: Context,
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    val openPlayStore: () -> Unit,
    val navigateToForcedUpdateScreen: () -> Unit,
) {
    private val overrideCutoffVersion = context.components.core.forcedUpdateCutoffVersionOverride
    private val cutoffVersion = context.components.core.forcedUpdateCutoffVersion
    /**
     * Written only by listenForUpdates; it becomes true only when navigation happens and an in-app
     * update is possible above the override cutoff.
     */
    var inAppUpdate = false
        internal set

    /**
     * Once true, later emissions are ignored, so this Updater navigates at most once unless the
     * flag is reset.
     */
    var navigationPerformed: Boolean = false

    data class UpdaterState(
        val versionCutoff: SemanticVersion,
        val overrideVersionCutoff: SemanticVersion,
        val updateInfo: AppUpdateInfo?,
    ) {
        /**
         * False when updateInfo is null or Play does not report UPDATE_AVAILABLE, even if the
         * version is at or below the cutoff.
         */
        val canInAppUpdate get() = Core.version <= versionCutoff && updateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }

    val updateManager = AppUpdateManagerFactory.create(context)
    /**
     * It starts as null so that combine can emit before any Play response, which lets the override
     * cutoff alone trigger navigation.
     */
    val updateInfo = MutableStateFlow<AppUpdateInfo?>(null)

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Suspends while collecting the combined flows, so it must run in a coroutine that the caller
     * owns.
     */
    suspend fun listenForUpdates() {
        cutoffVersion
            .combine(overrideCutoffVersion) { versionCutoff, overrideVersionCutoff ->
                versionCutoff to overrideVersionCutoff
            }
            .combine(updateInfo) { versions, updateInfo ->
                val (versionCutoff, overrideVersionCutoff) = versions
                UpdaterState(
                    versionCutoff = versionCutoff,
                    overrideVersionCutoff = overrideVersionCutoff,
                    updateInfo = updateInfo,
                )
            }
            .collect { value ->
                if (!navigationPerformed) {
                    // Versions at or below the override cutoff must update through the Play Store.
                    // Other versions are forced to update in-app when an immediate update is available.
                    val isAtOrBelowOverrideCutoff = Core.version <= value.overrideVersionCutoff
                    val isOnAnInAppUpgradableVersion = value.canInAppUpdate
                    if (isAtOrBelowOverrideCutoff || isOnAnInAppUpgradableVersion) {
                        // Example: with version 1.0.0, override cutoff 0.9.0, cutoff 1.2.0 and an
                        // update available, this is true; if the override cutoff is 1.0.0, it is
                        // false and the screen opens the Play Store.
                        inAppUpdate = !isAtOrBelowOverrideCutoff && isOnAnInAppUpgradableVersion
                        navigationPerformed = true
                        navigateToForcedUpdateScreen()
                    }
                }
            }
    }

    fun onResume() {
        // Runs on the main dispatcher each time it is called, so repeated resumes refresh
        // updateInfo and may retrigger evaluation.
        scope.launch {
            try {
                updateInfo.value = updateManager.requestAppUpdateInfo()
            } catch (_: Exception) {
                // On failure, updateInfo keeps its previous value.
                Log.e("browser.example", "Unable to check for available updates in the Play Store")
            }
        }
    }
}
