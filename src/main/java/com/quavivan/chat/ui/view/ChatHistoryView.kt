/*
 * Builds the chat history drawer as a centered column of header, body and footer. It gets a shared
 * CHRPViewModel from the ViewModelManager: if this call created it, the composable reports its
 * disposal, and if it already existed, the composable listens for its disposal and bumps a counter
 * so a fresh one is looked up. Auth and billing flows are collected as Compose state and feed the
 * footer. The header and footer callbacks hand off to the private helpers below, which navigate,
 * track analytics and, for upgrades, query subscriptions in a coroutine.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth2.AuthLifecycle
import app.events.ChatActions
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.history.ChatHistoryBody
import com.quavivan.chat.ui.component.history.ChatHistoryFooter
import com.quavivan.chat.ui.component.history.ChatHistoryHeader
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import billing.BillingRepository
import app.billing.AndroidPaymentsWrapper
import app.events.ChatViewModel
import di.diDirect
import analytics.events.AnalyticsChatData
import analytics.events.ChatHistoryDrawerClickNewChat
import analytics.events.ChatHistoryDrawerClickSignIn
import analytics.events.ChatHistoryDrawerClickUpgrade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.ui.model.TypingEvent
import auth.LoggedIn

@Composable
fun ChatHistoryView(modifier: Modifier = Modifier, onClose: (() -> Unit)? = null) {
    // Initialize viewModelManager first
    val viewModelManager = LocalViewModelManager.current

    // Add state for viewModel invalidation
    var viewModelInvalidationCounter by remember { mutableStateOf(0) }

    // Update viewModel when manager changes or is invalidated
    val (chatHistoryReactiveProvider, isNew) = remember(viewModelManager, viewModelInvalidationCounter) {
        // remember is keyed on the manager and the invalidation counter, so changing either
        // re-runs this lookup and re-reads the isNew flag from the returned pair.
        viewModelManager.createOrGetViewModel(CHRPViewModel::class) { diDirect.instance<CHRPViewModel>() }
    }
    val chatHistoryReactiveProviderViewModel = chatHistoryReactiveProvider as CHRPViewModel

    // Only add DisposableEffect for new ViewModels
    if (isNew) {
        // This composable created the view model, so it tells the manager of its disposal when it
        // leaves composition or when the manager instance changes.
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
            }
        }
    } else {
        // For existing ViewModels, listen for disposal
        DisposableEffect(viewModelManager) {
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    // Incrementing the counter changes the remember key above, so the next
                    // recomposition fetches the view model again instead of keeping the disposed
                    // one.
                    viewModelInvalidationCounter++
                }
            }
            viewModelManager.registerListener(CHRPViewModel::class, listener)
            // The listener is removed on dispose so the manager does not keep calling into a
            // composable that has left composition.
            onDispose {
                viewModelManager.unregisterListener(CHRPViewModel::class, listener)
            }
        }
    }
    val authViewModel : AuthLifecycle = remember { diDirect.instance<AuthLifecycle>() }
    val analytics = remember { diDirect.instance<ActionHandler>() }
    val analyticsChatData  = LocalAnalyticsChatData.current
    var yNavigator = LocalYouNavigator.current
    val coroutineScope = rememberCoroutineScope()
    val user by authViewModel.currentUser.collectAsState()
    val billingRepository = remember { diDirect.instance<BillingRepository>() }
    val payments = remember { diDirect.instance<AndroidPaymentsWrapper>() }
    val userIsPro by billingRepository.isSubscribed.collectAsState()
    val subscriptionActive by billingRepository.subscriptionStatus.collectAsState()
    val authState by authViewModel.authState.collectAsState()
    // derivedStateOf reads authState through its delegate, so isLoggedIn is recomputed whenever
    // authState changes, even though remember has no key.
    val isLoggedIn by remember { derivedStateOf { authState is LoggedIn } }
    // The cast assumes the ChatActions binding is a ChatViewModel, which resetAndCloseDrawer needs
    // for requestFocus; any other bound type throws ClassCastException here.
    val chatViewModel = remember { diDirect.instance<ChatActions>() as ChatViewModel }

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Render the header
        ChatHistoryHeader {
            resetAndCloseDrawer(chatHistoryReactiveProviderViewModel, yNavigator, chatViewModel, analytics, analyticsChatData)
        }

        ChatHistoryBody(chatHistoryReactiveProviderViewModel, yNavigator, isLoggedIn, onClose)
        // With no user, the name falls back to an empty string while the email is passed on as
        // null. The upgrade lambda passes userIsPro as a function, so the check reads the value
        // current when the subscription query returns, not when the button was clicked.
        ChatHistoryFooter(
            name = user?.name ?: "",
            email = user?.email,
            isPro = userIsPro,
            isTrial = subscriptionActive,
            isSignedIn = isLoggedIn,
            onSignInClicked = {
                chatHistoryReactiveProviderViewModel.checkConnectionStatus {
                    // Navigation and tracking run only inside the callback given to
                    // checkConnectionStatus, not directly on the click.
                    navigateToLogin(yNavigator, analytics, analyticsChatData)
                }
            },
            onUpgradeClicked = {
                launchSubscriptionCheck(coroutineScope, payments, yNavigator, analytics, analyticsChatData, chatViewModel) { userIsPro }
            },
            onOptionsClicked = {
                openSettings(yNavigator)
            },
            user = user,
        )
    }
}

private fun openSettings(yNavigator: YouNavigator) {
    yNavigator.navigate(Navigation.SettingsScreen)
}

/**
 * Starting a new chat resets the provider with true, closes the drawer, focuses the chat input and
 * then tracks the click.
 */
private fun resetAndCloseDrawer(chatHistoryReactiveProviderViewModel: CHRPViewModel, yNavigator: YouNavigator, chatViewModel: ChatViewModel, analytics: ActionHandler, analyticsChatData: AnalyticsChatData) {
    chatHistoryReactiveProviderViewModel.reset(true)
    yNavigator.navigate(Navigation.CloseDrawer)
    chatViewModel.requestFocus()
    analytics.track(
        ChatHistoryDrawerClickNewChat(
            analyticsChatData,
        )
    )
}

private fun navigateToLogin(yNavigator: YouNavigator, analytics: ActionHandler, analyticsChatData: AnalyticsChatData) {
    yNavigator.navigate(Navigation.LoginScreen)
    analytics.track(ChatHistoryDrawerClickSignIn(analyticsChatData))
}

private fun launchSubscriptionCheck(
    coroutineScope: CoroutineScope,
    payments: AndroidPaymentsWrapper,
    yNavigator: YouNavigator,
    analytics: ActionHandler,
    analyticsChatData: AnalyticsChatData,
    chatViewModel: ChatActions,
    userIsPro: () -> Boolean,
) {
    // The coroutine runs in the composition's scope, so it is cancelled if the view leaves before
    // querySubscriptions returns.
    coroutineScope.launch {
        val products = payments.querySubscriptions()
        // The pro screen is opened only when both conditions hold. For example, an empty list with
        // a non-pro user navigates and tracks the click; one product, or an empty list with a pro
        // user, sends UpgradeUnavailable instead.
        if (products.isEmpty() && !userIsPro()) {
            yNavigator.navigate(Navigation.GetYouProScreen)
            analytics.track(
                ChatHistoryDrawerClickUpgrade(
                    analyticsChatData,
                )
            )
        } else {
            chatViewModel.sendType(
                TypingEvent.UpgradeUnavailable
            )
        }
    }
}
