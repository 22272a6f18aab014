/*
 * Shows a two-page sign-in sheet with an email entry page and a one-time-code page. Both pages
 * read AuthViewModel state flows collected into Compose state. The email page validates and
 * submits the address, and it moves to the code page only when the view model reports success. The
 * code page can animate back to the email page. On auth updates, focus is cleared and then either
 * a pending login callback runs or the sheet closes; leaving composition notifies the view model.
 */
package com.quavivan.chat.ui.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.utils.cInject
import com.quavivan.chat.ui.utils.listenForAuthUpdates
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.AuthViewModel
import app.buildconfig.ConfigProvider
import app.helpers.AppUtils
import kotlinx.coroutines.launch

@Composable
fun AuthView(
    modifier: Modifier = Modifier
) {
    val navigator    = LocalYouNavigator.current

    val unfocus      = rememberClearFocus()
    // The page count is fixed at 2, so valid indices are 0 and 1; any other index falls to the
    // else branch below.
    val pagerState   = rememberPagerState { 2 }
    // This scope is tied to this composition and is used to launch page animations, because
    // animateScrollToPage suspends.
    val setRoute     = rememberCoroutineScope()

    val instance     = rememberViewModel<AuthViewModel>()

    val email        by instance.email.collectAsState()
    val info         by instance.otpRequestInfo.collectAsState()
    val error        by instance.error.collectAsState()
    val loading      by instance.otpVerifying.collectAsState()
    val callback     by instance.loginCallback.collectAsState()

    listenForAuthUpdates {
        unfocus()
        // With a pending login callback, run it and then clear it; without one, close the sheet.
        val pending = callback
        if (pending == null) {
            navigator.navigate(Navigation.CloseSheet)
        } else {
            pending()
            instance.clearLoginListener()
        }
    }

    // The Unit key makes this effect start once, so onDispose runs only when AuthView leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            instance.onViewDisposed()
        }
    }

    // Swiping is disabled; pages only change through the login flow.
    HorizontalPager(
        pagerState,
        modifier          = modifier,
        userScrollEnabled = false,
    ) { page ->
        when(page) {
            0 -> LoginView(
                email        = email,
                errorMessage = error,
                onEmailChanged = { instance.email.value = it },
                onContinueWithEmail = {
                    instance.ifValidEmail {
                        setRoute.launch {
                            // The page advances only when continueWithEmail returns true; on false
                            // the user stays on the email page with whatever error the view model
                            // sets.
                            if (instance.continueWithEmail()) {
                                pagerState.animateScrollToPage(1, animationSpec = tween(150))
                            }
                        }
                    }
                },
                onLoginWithOAuth = instance::launchOAuthFlow,
                onClearFocus = unfocus
            )

            1 -> {
                // The config is resolved each time page 1 composes.
                val config = cInject<ConfigProvider>()
                // The configured OTP expiry is multiplied by 60 before use, so a value of 2
                // becomes 120.
                LoginOTPView(
                    email        = email,
                    code         = info?.obfuscatedEmail,
                    errorMessage = error,
                    isLoading    = loading,
                    codeTimeoutSeconds = config.solnoviaExpireTimeOtp.times(60),
                    sendCodeToEmail = instance::sendOTPCodeToEmail,
                    authenticateCode = instance::authenticateWithOTPCode,
                    onBack       = { setRoute.launch { pagerState.animateScrollToPage(0, animationSpec = tween(150)) } },
                )
            }

            else -> {
                // This is unreachable with a page count of 2; if reached, it logs and closes the
                // sheet instead of rendering a page.
                AppUtils.logError(AppUtils.logger(), message = { "There should only be 2 pages in the AuthView pager!" })
                navigator.navigate(Navigation.CloseSheet)
            }
        }
    }
}
