package com.quavivan.chat

import analytics.events.AnalyticsChatData
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import app.startup2.SignInUpfrontController
import com.quavivan.chat.ui.component.inappmessage.InAppMessagePopup
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.activity.CurrentActivity
import app.chat.tasks.MediaPicker
import app.logging.LoggingService
import app.preferences.AppSettings
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.AppNavigationHost
import com.quavivan.chat.ui.navigation.ModalBottomSheetLayout
import com.quavivan.chat.ui.navigation.rememberBottomSheetNavigator
import com.quavivan.chat.ui.utils.SharedRootComposeConfiguration
import com.quavivan.chat.ui.utils.platformNavigationHandler
import com.quavivan.chat.ui.utils.rememberViewModelManager
import com.quavivan.chat.ui.utils.rememberYouNavigator
import com.quavivan.chat.ui.view.ChatHistoryView
import di.diDirect
import org.kodein.di.instance

/**
 * The launcher: hosts the Compose root (drawer with the chat history, bottom sheets and the
 * navigation host) and the activity-result launcher the media and file pickers use.
 */
class MainActivity : ComponentActivity() {

    /** Registered before the activity starts, as activity-result launchers must be. */
    lateinit var launcher: MediaPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = MediaPicker(this)
        CurrentActivity.reference.set(this)
        handleNotificationSource(intent)
        setContent { MainContent() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleNotificationSource(intent)
    }

    override fun onResume() {
        super.onResume()
        CurrentActivity.reference.set(this)
    }

    override fun onDestroy() {
        // Only clears the reference while it still points at this instance.
        CurrentActivity.reference.compareAndSet(this, null)
        super.onDestroy()
    }

    /** The chat notification opens the app with the notification's source; it is read once. */
    private fun handleNotificationSource(intent: Intent?) {
        if (intent?.hasExtra(EXTRA_NOTIFICATION_SOURCE) != true) return
        val source = intent.getIntExtra(EXTRA_NOTIFICATION_SOURCE, -1)
        Log.d("MainActivity", "Opened from notification source $source")
        intent.removeExtra(EXTRA_NOTIFICATION_SOURCE)
    }

    companion object {
        const val EXTRA_NOTIFICATION_SOURCE = "com.quavivan.chat.EXTRA_NOTIFICATION_SOURCE"
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainContent() {
    // Navigation runs as a message of its own, after the frame that lays out the navigation host
    // (inside the drawer's subcomposition) and sets its graph: a forced update at start waits for it.
    val scope = rememberCoroutineScope { kotlinx.coroutines.Dispatchers.Main }
    val bottomSheetNavigator = rememberBottomSheetNavigator(scope)
    val navController = rememberNavController(bottomSheetNavigator)
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Read once: the navigation host's start destination cannot change afterwards.
    val startWithHome = remember { diDirect.instance<AppSettings>().mobileV4Flag.value as Boolean }
    val navigator = rememberYouNavigator(
        initialDestination = if (startWithHome) Navigation.Home() else Navigation.CHRPScreen(),
        scope = scope,
        navController = navController,
        bottomSheetNavigator = bottomSheetNavigator,
        drawerState = drawerState,
        crashReporting = remember { diDirect.instance<LoggingService>() },
        // Sends the login sheet to DescopeActivity while the DescopeFlows flag is on.
        navigationInterceptor = remember { { destination -> platformNavigationHandler(destination) } },
    )
    SharedRootComposeConfiguration(
        viewModelManager = rememberViewModelManager(),
        analyticsChatData = remember { AnalyticsChatData() },
        navigator = navigator,
    ) { modifier, _ ->
        ModalDrawer(
            drawerState = drawerState,
            modifier = modifier,
            drawerContent = { ChatHistoryView(onClose = { navigator.navigate(Navigation.CloseDrawer) }) },
        ) {
            ModalBottomSheetLayout(bottomSheetNavigator) {
                AppNavigationHost(startWithHome = startWithHome, navHostController = navController)
            }
        }
        // The app's own in-app messages (onboarding, push primer, sign-in nudge), queued at start.
        val inAppMessages = remember { diDirect.instance<SignInUpfrontController>() }
        LaunchedEffect(inAppMessages) { inAppMessages.runStartupFlow() }
        InAppMessagePopup(content = inAppMessages.message.collectAsState().value, bottomInsetPadding = 0.dp)
    }
}
