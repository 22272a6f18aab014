/*
 * Shows the agents sheet and decides what a tap on an agent does from sign-in, subscription and
 * freemium state. The agent lists, the shared agent's chat state, the freemium flag, the auth
 * state and the billing values are each collected from instances in the DI container, some cast to
 * a narrower type. These values are combined through derivedStateOf into canSelectAgent,
 * isUserSignedIn and isFreemiumAvailable. The click handler reads those states when the tap
 * happens and picks one outcome: apply the agent and close, send the user to an upgrade screen, or
 * send them to login. Each outcome records its own analytics event.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import auth.LoggedIn
import billing.AuthConfig
import billing.BillingRepository
import app.chat2.AgentRemovalHelper
import app.chat2.AgentSelectionViewModel
import app.chat2.ChatScreenLifecycle
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.agents.AgentsSheet
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.DiHolder
import analytics.events.AgentSelected
import analytics.events.AgentSelectedGatedWithSignIn
import analytics.events.AgentSelectedGatedWithUpgrade
import analytics.events.AnalyticsChatData
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.chat.model.ActionItem
import org.kodein.di.instance
import app.auth2.AuthLifecycle
import app.auth2.AuthProvider

/**
 * Sheet content listing the agents; selecting one is gated by sign-in and plan.
 */
@Composable
fun AgentsView(modifier: Modifier = Modifier) {
    val navigator = LocalYouNavigator.current
    val actionHandler: ActionHandler = remember { DiHolder.diDirect.instance() }
    val chatData = LocalAnalyticsChatData.current
    val chatScreenLifecycle: ChatScreenLifecycle = remember { DiHolder.diDirect.instance() }
    val agentSelectionPresenter: AgentSelectionViewModel = chatScreenLifecycle as AgentSelectionViewModel
    val agents = agentSelectionPresenter.agents.collectAsState()
    val models = agentSelectionPresenter.modelList.collectAsState()
    val sharedAgent = agentSelectionPresenter.sharedAgent.collectAsState()
    // Collects the chat state of whatever object sharedAgent holds now. When sharedAgent emits a
    // new object, recomposition starts collecting that object's flow instead.
    val chatState = sharedAgent.value.chatState.collectAsState()
    val featureFlags: FeatureFlags = remember { DiHolder.diDirect.instance() }
    val showFreemiumFlag = (featureFlags as FeatureFlagManager).freemiumFlow.collectAsState()
    val authLifecycle: AuthLifecycle = remember { DiHolder.diDirect.instance() }
    val authState = (authLifecycle as AuthProvider).authState.collectAsState()

    // Only a LoggedIn auth state counts as signed in; every other state reads as false.
    val isUserSignedIn = remember {
        derivedStateOf {
            authState.value is LoggedIn
        }
    }

    val authConfig: AuthConfig = remember { DiHolder.diDirect.instance() }
    val billingRepository = authConfig as BillingRepository
    val isFreemiumEligible = billingRepository.isLoadingFlow.collectAsState()

    // Freemium applies only when the account qualifies and the feature flag is on.
    val isFreemiumAvailable = remember {
        derivedStateOf {
            isFreemiumEligible.value && showFreemiumFlag.value
        }
    }

    val isSubscribed = billingRepository.isSubscribed.collectAsState()
    val remainingFreemiumUses = billingRepository.failureCountFlow.collectAsState()

    // Agents can be used with a subscription or while freemium uses remain.
    val canSelectAgent = remember {
        derivedStateOf {
            // && binds tighter than ||, so this is isSubscribed || (isFreemiumAvailable && count >
            // 0). Not subscribed, freemium available, count 0 gives false. Subscribed with count 0
            // still gives true.
            isSubscribed.value || isFreemiumAvailable.value && remainingFreemiumUses.value > 0
        }
    }
    // The agent marked as current in the sheet comes from the shared agent's chat state, not from
    // the agents list.
    AgentsSheet(
        modifier,
        agents.value,
        models.value,
        chatState.value.agent,
        { onCloseSheetForAgents(navigator = navigator) },
        { agent: ActionItem ->
            onAgentClicked(
                chatScreenLifecycle = chatScreenLifecycle,
                navigator = navigator,
                actionHandler = actionHandler,
                chatData = chatData,
                canSelectAgent = canSelectAgent,
                isUserSignedIn = isUserSignedIn,
                isFreemiumAvailable = isFreemiumAvailable,
                agent = agent
            )
        }
    )
}

private fun onCloseSheetForAgents(navigator: YouNavigator) {
    navigator.navigate(Navigation.CloseSheet)
}

/**
 * The States are passed in, not their values, so each tap reads the values at tap time rather than
 * at the composition that built the lambda.
 */
private fun onAgentClicked(
    chatScreenLifecycle: ChatScreenLifecycle,
    navigator: YouNavigator,
    actionHandler: ActionHandler,
    chatData: AnalyticsChatData,
    canSelectAgent: State<Boolean>,
    isUserSignedIn: State<Boolean>,
    isFreemiumAvailable: State<Boolean>,
    agent: ActionItem
) {
    // The first branch that matches wins. Selection needs only canSelectAgent, so a subscriber
    // gets the agent here whatever the sign-in state.
    if (canSelectAgent.value) {
        AgentRemovalHelper.removeAgent(chatScreenLifecycle, agent)
        navigator.navigate(Navigation.CloseSheet)
        actionHandler.track(AgentSelected(chatData))
    } else if (isUserSignedIn.value) {
        // Signed in but not allowed to select: the user goes to the freemium screen while freemium
        // is available (for example, the count has reached 0), otherwise to the pro screen.
        val route = if (isFreemiumAvailable.value) {
            Navigation.FreemiumScreen
        } else {
            Navigation.GetYouProScreen
        }
        navigator.navigate(route)
        actionHandler.track(
            AgentSelectedGatedWithUpgrade(chatData)
        )
    } else {
        // Reached only when the user can't select and is not LoggedIn, so the user is sent to
        // login before any upgrade screen.
        navigator.navigate(Navigation.LoginScreen)
        actionHandler.track(
            AgentSelectedGatedWithSignIn(chatData)
        )
    }
}
