package com.quavivan.chat.ui.component.auth

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.auth2.AuthLifecycle
import app.buildconfig.ConfigProvider
import di.DiHolder
import com.descope.android.DescopeFlowView
import com.quavivan.chat.ui.utils.launchDescopeFlowInEmbeddedBrowser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.instance

@Composable
internal fun DescopeAuthViewPlatformContent(
    modifier: Modifier,
    enabled: Boolean,
    onFlowStarted: () -> Unit,
    onReady: () -> Unit,
    onFinished: () -> Unit,
) {
    // Tied to this composition; its coroutines are cancelled when the content leaves.
    val scope = rememberCoroutineScope()
    // Resolved once per composition rather than on every recomposition.
    val authLifecycle = remember { DiHolder.diDirect.instance<AuthLifecycle>() }
    val config = remember { DiHolder.diDirect.instance<ConfigProvider>() }
    // AndroidView calls the factory once per view, so startDescopeFlow sees enabled and the
    // callbacks as they were when the view was made.
    AndroidView(
        factory = remember(
            enabled,
            authLifecycle,
            config,
            scope,
            onFlowStarted,
            onReady,
            onFinished,
        ) {
            { context: Context ->
                val view = DescopeFlowView(context)
                // Wires the flow view to auth, config and the callbacks
                DiHolder.startDescopeFlow(
                    view,
                    enabled,
                    authLifecycle,
                    config,
                    scope,
                    onFlowStarted,
                    onReady,
                    onFinished
                )
                view
            }
        }, modifier = modifier
    )
}

/**
 * Starts the sign-in flow unless it already ran for this screen ([enabled]). The flow opens in the
 * embedded browser; its redirect comes back through AuthActivity to DescopeFlowWrapper, and the
 * logged-in state then finishes the screen. A flow that cannot start finishes it at once.
 */
private fun DiHolder.startDescopeFlow(
    view: DescopeFlowView,
    enabled: Boolean,
    authLifecycle: AuthLifecycle,
    config: ConfigProvider,
    scope: CoroutineScope,
    onFlowStarted: () -> Unit,
    onReady: () -> Unit,
    onFinished: () -> Unit,
) {
    if (enabled) return
    scope.launch {
        runCatching { launchDescopeFlowInEmbeddedBrowser() }
            .onSuccess { onFlowStarted(); onReady() }
            .onFailure { onFinished() }
    }
}
