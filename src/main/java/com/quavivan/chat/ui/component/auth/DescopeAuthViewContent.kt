/*
 * Hosts the sign-in screen, with the platform flow view beneath an overlay. Two saved flags link
 * them: the flow's start sets enabled, which stops the platform content from launching the flow
 * again, and its readiness shows the overlay's button. The screen finishes when the auth state
 * turns LoggedIn, or on close.
 */
package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.auth2.AuthLifecycle
import di.DiHolder
import auth.LoggedIn
import com.quavivan.chat.ui.theme.getTheme
import kotlinx.coroutines.flow.map
import org.kodein.di.instance

@Composable
fun DescopeAuthViewContent(
    modifier: Modifier = Modifier,
    showClose: Boolean,
    onClose: () -> Unit,
    onFinished: () -> Unit,
) {
    val authManager = remember {
        DiHolder.diDirect.instance<AuthLifecycle>()

    }
    // Finish as soon as the auth state reports a logged-in user
    LaunchedEffect(authManager,onFinished) {
        // Only LoggedIn states call onFinished; the effect restarts if onFinished changes.
        authManager.authState.map { it is LoggedIn }.collect{
            if (it){
                onFinished()
            }
        }
    }
    // rememberSaveable keeps both flags across recreation, so a started flow is not relaunched.
    val showButton = rememberSaveable{ mutableStateOf(false) }
    val enabled = rememberSaveable { mutableStateOf(false) }
    Box(modifier = modifier.background(getTheme().colors.background1, shape = RectangleShape)) {
        DescopeAuthViewPlatformContent(
            modifier = Modifier.fillMaxSize(),
            enabled = enabled.value,
            onFlowStarted = { enabled.value = true},
            onReady = { showButton.value = true },
            onFinished = onFinished,
        )
        // A null onClose gives the overlay no close action; otherwise closing also finishes the
        // screen.
        val onCloseTotalCall = if(!showClose) null else remember(onClose,onFinished){{onClose(); onFinished() }}
        DescopeAuthOverlay(
            modifier = Modifier.fillMaxSize(),
            flowIsReady = showButton.value,
            onClose = onCloseTotalCall
        )
    }
}
