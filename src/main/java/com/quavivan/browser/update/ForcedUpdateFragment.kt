/*
 * Shows a full-screen Compose forced-update screen whose button updates the app through the
 * hosting HomeActivity's Updater. On click, it starts an immediate Play in-app update only when
 * the Updater allows in-app updating and already holds update info. It falls back to the Play
 * Store when in-app updating is not allowed, no info has arrived yet, or starting the flow throws.
 */
package com.quavivan.browser.update

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.quavivan.browser.components.update.ForcedUpdateScreen
import com.quavivan.browser.utils.getHomeActivity
import org.mozilla.fenix.HomeActivity

class ForcedUpdateFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The activity is resolved once per created view, and the click handler keeps that
            // instance.
            val homeActivity = context.getHomeActivity()
            setContent {
                ForcedUpdateScreen(onClick = { homeActivity.onUpdateClicked() }, modifier = Modifier.fillMaxSize())
            }
        }
    }

    // Starts an immediate in-app update when possible, otherwise falls back to the Play Store.
    private fun HomeActivity.onUpdateClicked() {
        if (updater.inAppUpdate) {
            val updateInfo = updater.updateInfo.value
            // The && short-circuits, so a null updateInfo skips the try and counts as not started.
            val updateStarted = updateInfo != null && try {
                // The result of the update flow is delivered to the launcher that the Updater
                // holds.
                updater.updateManager.startUpdateFlowForResult(
                    updateInfo,
                    updater.activityResultLauncher,
                    AppUpdateOptions.defaultOptions(IMMEDIATE)
                )
                true
            } catch (e: Exception) {
                Log.e("browser.example", "Unable to start immediate update!")
                false
            }
            // This covers both a missing updateInfo and an exception from starting the flow.
            if (!updateStarted) updater.openPlayStore()
        } else updater.openPlayStore()
    }
}
