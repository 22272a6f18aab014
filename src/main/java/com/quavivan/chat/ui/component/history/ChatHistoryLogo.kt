/*
 * Shows the app logo in the chat history header and opens the debug screen when it is tapped, if
 * debugging is allowed. The dark or light logo is picked from the global view model's theme state.
 * Feature flags and config are fetched from the DI container, and the debug flag and theme are
 * collected as Compose state, so both the image and the click rule follow their latest values.
 */
package com.quavivan.chat.ui.component.history

import org.jetbrains.compose.resources.vectorResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buildconfig.BuildKonfigEnv
import app.buildconfig.ConfigProvider
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.utils.getGlobal
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.DiHolder
import drawables.SharedDrawables
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import androidx.compose.foundation.Image
import org.kodein.di.instance
import strings.SharedStrings
import app.events.ChatViewModel

@Composable
fun ChatHistoryLogo() {
    // remember keeps the DI lookup from running again on each recomposition while this composable
    // stays in the composition.
    val ff = remember {
        DiHolder.diDirect.instance<FeatureFlags>()
    }
    val config = remember {
        DiHolder.diDirect.instance<ConfigProvider>()
    }
    // The cast requires the bound FeatureFlags to be a FeatureFlagManager, otherwise it throws
    // ClassCastException.
    val debug by (ff as FeatureFlagManager).debugPanelFlow.collectAsState()

    val navigator = LocalYouNavigator.current
    val appState = getGlobal()
    val themeState by (appState as ChatViewModel).themeState.collectAsState()

    val youNLogoRes = if (themeState.isDark()) {
        SharedDrawables.logoForDarkTheme()
    } else {
        SharedDrawables.logoForLightTheme()
    }
    val youNLogo = vectorResource(youNLogoRes)

    Image(
        imageVector = youNLogo,
        contentDescription = stringResource(SharedStrings.logoDescription()),
        modifier = Modifier
            .width(133.96.dp)
            .height(34.dp)
            .noRippleClickable(
                onClick = {
                    // The debug screen opens only in debug builds or when the debug flag is on
                    if ((config as BuildKonfigEnv).debug || debug) {
                        // When neither condition holds, the tap is ignored.
                        navigator.navigate(Navigation.DebugScreen)
                    }
                },
            ),
    )
}
