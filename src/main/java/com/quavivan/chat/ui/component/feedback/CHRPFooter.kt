/*
 * Builds the chat footer: a query bar stacked over an optional bottom tab bar, with slide and fade
 * transitions driven by a FooterState. The function reads flows from CHRPViewModel, the billing
 * repository, feature flags and the injected chat view model, then rebuilds its callbacks whenever
 * the values they capture change. One LaunchedEffect keyed on state moves the shared flags
 * showQueryBar, showTabBar, offsetAnim and queryBarAlpha. Layout callbacks feed footerHeight and
 * tabBarHeight back into those transitions. Upload, typing and click actions first pass sign-in
 * and subscription checks, which can redirect to login, plans or freemium screens instead.
 */
package com.quavivan.chat.ui.component.feedback

import app.chat.model.ActionItem
import app.chat.model.AgentModel
import app.chat.model.AgentMode
import actions.ActionHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import auth.LoggedIn
import auth.LoggedOut
import app.chat2.AgentSelectionViewModel
import app.billing.AndroidPaymentsWrapper
import app.featureflags.FeatureFlagManager
import androidx.compose.foundation.layout.fillMaxWidth
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.chrp.queryBar.QueryBarV2
import com.quavivan.chat.ui.navigation.BottomNavigationBar
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.HandleGlobalFocusEvents
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.utils.rememberFocusManager
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.rememberYouSnackbarState
import com.quavivan.chat.ui.view.HomePage
import com.quavivan.chat.ui.view.HomeTab
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import dimens.Paddings
import dimens.TabBarDimens
import analytics.events.AgentSelectorOpened
import analytics.events.ChatModeSwitcherSelect
import analytics.events.FilePickerOpened
import analytics.events.FileUploadsGated
import analytics.events.PickerType
import app.featureflags.FeatureFlags
import app.events.ChatActions
import app.events.ChatViewModel
import app.ui.model.TypingEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.named.Named
import com.quavivan.chat.ui.component.chrp.openImageViewer
import org.kodein.di.instance
import app.preferences.AppSettings
import billing.BillingRepository

/**
 * The caller supplies the focusRequester for the query bar and switches state to drive the
 * transitions. onTabSelected receives the tab index, not the HomeTab value.
 */
@Composable
fun CHRPFooter(
    modifier: Modifier = Modifier,
    showFooter: Boolean = false,
    state: FooterState = FooterState.ShowQueryBar,
    focusRequester: FocusRequester,
    tab: HomeTab = HomeTab.HOME,
    page: HomePage = HomePage.LAUNCH,
    onTabSelected: (Int) -> Unit = {},
    onQuerySubmit: (String) -> Unit = {},
) {
    // Injected dependencies
    val featureFlags = remember { diDirect.instance<FeatureFlags>() as FeatureFlagManager }
    val settings = remember { diDirect.instance<AppSettings>() }
    val analytics = remember { diDirect.instance<ActionHandler>() }
    val subscriptions = remember { diDirect.instance<BillingRepository>() }
    // Channel() with no capacity is a rendezvous channel, so each send suspends until something
    // receives the value.
    val submitEvents = remember { Channel<Unit>() }
    val scope = rememberCoroutineScope()
    // hasSubscription and isYouPro both collect isSubscribed; hasSubscription is used only as the
    // key that triggers chat.reloadData.
    val hasSubscription by subscriptions.isSubscribed.collectAsState()
    val chat = remember { diDirect.instance<AgentSelectionViewModel>() }
    val analyticsChatData = LocalAnalyticsChatData.current
    val navigator = LocalYouNavigator.current
    val vm = rememberViewModel<CHRPViewModel>()
    val query by vm.query.collectAsState()
    val global = remember { diDirect.instance<ChatActions>() as ChatViewModel }
    val chatState by vm.state.collectAsState()
    val uiState by vm.uiState.collectAsState()
    val loginState by vm.loginState.collectAsState()
    val freemiumAvailable by subscriptions.isLoadingFlow.collectAsState()
    val freemiumEnabled by featureFlags.freemiumFlow.collectAsState()
    val bottomNavEnabled by featureFlags.mobileV4Flow.collectAsState()
    val isYouPro by subscriptions.isSubscribed.collectAsState()
    val hasTeamPlan by subscriptions.isEnterprise.collectAsState()
    val freemiumCredits by subscriptions.failureCountFlow.collectAsState()
    val supportedUploadModes by vm.supportedUploadModes.collectAsState()
    val snackbarState = rememberYouSnackbarState()
    val attachments by vm.attachments.collectAsState()
    val platformClearFocus = rememberClearFocus()
    // derivedStateOf over the delegated loginState recomputes whenever a new login state is
    // collected.
    val isSignedIn by remember { derivedStateOf { loginState is LoggedIn } }
    val uploadsAgent by vm.uploadsAgent.collectAsState()
    val youTheme by global.themeState.collectAsState()
    val searchAdditionalSources by vm.searchAdditionalSources.collectAsState()
    val isMicListening by vm.isMicListening.collectAsState()

    // Store calculated heights
    var tabBarHeight by remember { mutableStateOf(TabBarDimens.height) }
    val density = LocalDensity.current
    // Read once at first composition; afterwards only onDismissTooltip changes it, and it also
    // saves the dismissal to settings.
    var showTooltip by remember { mutableStateOf(!settings.queryBarV2TooltipDismissed.value) }
    // Stays 0.dp until the first layout pass, so a Hide state arriving before layout snaps the
    // offset to 0 and leaves the footer in place.
    var footerHeight by remember { mutableStateOf(0.dp) }

    // Visibility control
    var showTabBar by remember { mutableStateOf(false) }
    // The query bar starts visible and the tab bar hidden until the state effect runs.
    var showQueryBar by remember { mutableStateOf(true) }

    // State tracking for animations
    var previousFooterState by remember { mutableStateOf(state) }

    // For example, a non-subscriber with freemiumAvailable true and an agent that needs a
    // subscription sees the indicator; any subscriber never does.
    val showFreemiumIndicator by remember {
        derivedStateOf { !isYouPro && freemiumAvailable && chatState.agent.requiresSubscription() }
    }

    // Both helpers get a lambda rather than a Boolean, so they read the current showFooter and
    // showQueryBar each time focus is requested.
    rememberFocusManager(global, focusRequester, { showFooter && showQueryBar })
    HandleGlobalFocusEvents(global, focusRequester, { showFooter && showQueryBar })

    // Focus is cleared before navigation, which also hides the keyboard before the next screen
    // opens.
    val clearFocusAndNavigate = remember<suspend (Navigation.ActionOrDestination) -> Unit>(
        platformClearFocus,
        navigator,
    ) {
        { destination ->
            platformClearFocus()
            navigator.navigate(destination)
        }
    }

    // Vertical offset of the whole footer, used for the slide transitions
    val offsetAnim = remember { Animatable(0.dp, Dp.VectorConverter) }
    // Only used for the ShowTab and ShowAll fades; every other path leaves it at 1.
    val queryBarAlpha = remember { Animatable(1f) }

    // Keyed on state, so a new state cancels a transition still animating. The cancelled run never
    // reaches the line that updates previousFooterState, so it keeps the older value.
    LaunchedEffect(state) {
        when (state) {
            is FooterState.Hide -> {
                // Pushing down by the measured height, which includes the bottom padding, moves
                // the whole footer out of view.
                offsetAnim.snapTo(footerHeight)
                showTabBar = false
                showQueryBar = false
            }

            is FooterState.ShowAll -> {
                showTabBar = true
                if (previousFooterState is FooterState.ShowTab) {
                    // Fade the query bar back in when coming from the tab-only state
                    queryBarAlpha.snapTo(0f)
                    showQueryBar = true
                    queryBarAlpha.animateTo(1f, tween(165))
                } else {
                    showQueryBar = true
                }
                offsetAnim.snapTo(0.dp)
            }

            is FooterState.ShowQueryBar -> {
                if (previousFooterState is FooterState.ShowTab) {
                    showQueryBar = false
                    showTabBar = false
                    // The column starts 220 dp below, then slides up over 250 ms to rest at
                    // tabBarHeight. That offset leaves the tab bar off screen below the query bar.
                    offsetAnim.snapTo(220.dp)
                    showQueryBar = true
                    offsetAnim.animateTo(tabBarHeight, tween(250, easing = FastOutSlowInEasing))
                } else {
                    // Without a tab-bar transition, the offset jumps straight to tabBarHeight with
                    // no animation.
                    offsetAnim.snapTo(tabBarHeight)
                    showTabBar = false
                    showQueryBar = true
                }
            }

            is FooterState.ShowTab -> {
                showTabBar = true
                if (previousFooterState is FooterState.ShowAll) {
                    // Fade the query bar out when leaving the combined state
                    queryBarAlpha.snapTo(1f)
                    showQueryBar = true
                    queryBarAlpha.animateTo(0f, tween(165))
                }
                showQueryBar = false
                // Alpha goes back to 1 so the next state that shows the query bar starts opaque.
                queryBarAlpha.snapTo(1f)
                offsetAnim.snapTo(0.dp)
            }
        }

        // Store the current state as previous for next transition
        previousFooterState = state
    }

    // Reading value during composition recomposes the footer on every animation frame.
    val offset = offsetAnim.value

    // Purchases are queried again from the payments wrapper on each call. Only a user with no
    // purchases and no subscription reaches the Pro screen; otherwise an UpgradeUnavailable typing
    // event is sent.
    val showPlansSheet = remember<suspend () -> Unit>(platformClearFocus, subscriptions, isYouPro, navigator, global) {
        {
            val purchases = diDirect.instance<AndroidPaymentsWrapper>().querySubscriptions()
            if (purchases.isEmpty() && !isYouPro) {
                clearFocusAndNavigate(Navigation.GetYouProScreen)
            } else {
                platformClearFocus()
                global.sendType(TypingEvent.UpgradeUnavailable)
            }
        }
    }

    // Follows the same check as showPlansSheet but routes to the freemium screen and sends the
    // freemium-specific event.
    val showFreemiumSheet = remember<suspend () -> Unit>(platformClearFocus, subscriptions, isYouPro, navigator, global) {
        {
            val purchases = diDirect.instance<AndroidPaymentsWrapper>().querySubscriptions()
            if (purchases.isEmpty() && !isYouPro) {
                clearFocusAndNavigate(Navigation.FreemiumScreen)
            } else {
                platformClearFocus()
                global.sendType(TypingEvent.UpgradeUnavailableFreemium)
            }
        }
    }

    // The viewer is opened in a coroutine because the navigation callback it receives suspends.
    val onImageClicked = remember<(Named) -> Unit>(navigator, clearFocusAndNavigate, scope) {
        { image ->
            scope.launch { openImageViewer(image, clearFocusAndNavigate) }
        }
    }

    val uploadsAvailable by remember {
        // && binds tighter than ||: a non-subscriber with the flag on, freemiumAvailable true and
        // 0 credits gets false, while a subscriber always gets true.
        derivedStateOf { isYouPro || freemiumEnabled && freemiumAvailable && freemiumCredits > 0 }
    }

    // Signed-out users go to login; users without upload access get the plans sheet
    val gateUploadButtons = remember<suspend (PickerType, () -> Unit) -> Unit>(
        uploadsAvailable,
        chatState,
        showPlansSheet,
        isSignedIn,
        uploadsAgent,
        vm,
    ) {
        { source, open ->
            if (isSignedIn) {
                // A signed-in user without upload access gets the plans sheet, and no analytics
                // event is recorded.
                if (!uploadsAvailable) {
                    showPlansSheet()
                } else {
                    // The Smart agent is swapped for uploadsAgent before the picker opens, so the
                    // attachment goes to an agent that handles uploads.
                    if (chatState.agent == AgentMode.Smart) {
                        vm.setAgent(uploadsAgent)
                    }
                    open()
                    analytics.track(FilePickerOpened(source))
                }
            } else {
                // Signed-out users go to login and the gating event is tracked instead of
                // FilePickerOpened.
                clearFocusAndNavigate(Navigation.LoginScreen)
                analytics.track(FileUploadsGated(source))
            }
        }
    }

    // With freemium gating active and credits at or below 0, the edit is dropped, so the text
    // field keeps its old value and the freemium sheet is launched on every attempted keystroke.
    val onQueryChange = remember<(androidx.compose.ui.text.input.TextFieldValue) -> Unit>(
        freemiumEnabled,
        isYouPro,
        chatState,
        freemiumCredits,
    ) {
        { newQuery ->
            if (freemiumEnabled && !isYouPro && chatState.agent.requiresSubscription() && freemiumCredits <= 0) {
                scope.launch { showFreemiumSheet() }
            } else {
                vm.onQueryChanged(newQuery)
            }
        }
    }

    // Outside the same freemium condition, a click does nothing here.
    val onQueryBarClick = remember<() -> Unit>(freemiumEnabled, isYouPro, chatState, freemiumCredits) {
        {
            if (freemiumEnabled && !isYouPro && chatState.agent.requiresSubscription() && freemiumCredits <= 0) {
                scope.launch { showFreemiumSheet() }
            }
        }
    }

    // Each message from focusRequestsFlow is shown as a snackbar; collection restarts if the
    // snackbar state or view model instance changes.
    LaunchedEffect(snackbarState, global) {
        global.focusRequestsFlow.collect { message -> snackbarState.showSnackbar(message.content, message.durationMs) }
    }

    LaunchedEffect(loginState) {
        val signedOut = loginState as? LoggedOut
        // Only a logout that follows a session resets the query, the agent and recent agents; a
        // user who was never logged in is left alone.
        if (signedOut != null && signedOut.wasLoggedIn) {
            vm.clearQuery()
            vm.setAgent(ActionItem.defaultAgent)
            settings.recentAgents = emptyList()
        }
        val signedIn = loginState as? LoggedIn
        // After signing in, the default model is chosen only if there are no recent agents and the
        // user has Pro or a team plan.
        if (signedIn != null && signedIn.wasLoggedOut && settings.recentAgents.isEmpty() &&
            (isYouPro || hasTeamPlan)
        ) {
            vm.setAgent(AgentModel.defaultModel)
        }
    }

    LaunchedEffect(isYouPro, hasTeamPlan) {
        // This also runs at first composition, so a paying user with no recent agents gets the
        // default model even without a login change.
        if ((isYouPro || hasTeamPlan) && settings.recentAgents.isEmpty()) {
            vm.setAgent(AgentModel.defaultModel)
        }
    }

    LaunchedEffect(hasSubscription) {
        // Runs at first composition and again each time the subscription flag flips.
        chat.reloadData()
    }

    fun onAgentClick(agent: ActionItem) {
        vm.setAgent(agent, false)
        analytics.track(ChatModeSwitcherSelect(analyticsChatData))
    }

    fun onChooseAIClicked() {
        scope.launch { clearFocusAndNavigate(Navigation.AgentsScreen) }
        // The navigation is launched, but the preference and analytics event are recorded right
        // away, before navigation finishes.
        settings.chooseAIClickedPref.value = true
        analytics.track(AgentSelectorOpened(analyticsChatData))
    }

    fun onDismissTooltip() {
        settings.queryBarV2TooltipDismissed.value = true
        showTooltip = false
    }

    fun onQueryChanged(newQuery: androidx.compose.ui.text.input.TextFieldValue) {
        onQueryChange(newQuery)
    }

    fun onRemoveAttachment(attachment: app.attachments.MessageContent) {
        scope.launch { vm.detach(attachment) }
    }

    fun onSubmit(submittedQuery: String) {
        // Submitting also marks the search tooltip as dismissed before handing the text to the
        // caller.
        settings.searchTooltipDismissed.value = true
        onQuerySubmit(submittedQuery)
    }

    fun openFilePicker() {
        // Each picker goes through gateUploadButtons, and the action that opens it runs only when
        // the user passes the sign-in and upload checks.
        scope.launch { gateUploadButtons(PickerType.FilePicker) { vm.openFilePicker() } }
    }

    fun openPhotoPicker() {
        scope.launch { gateUploadButtons(PickerType.PhotoPicker) { vm.openPhotoPicker() } }
    }

    fun takePhoto() {
        scope.launch { gateUploadButtons(PickerType.Camera) { vm.takePhoto() } }
    }

    // The measured height includes Paddings.footerBottom so Hide clears the padding too. The
    // offset applies only when bottom navigation is enabled; otherwise transitions just toggle
    // visibility.
    Column(
        modifier = modifier.fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                footerHeight = with(density) { coordinates.size.height.toDp() } + Paddings.footerBottom
            }
            .offset(y = if (bottomNavEnabled) offset else 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When hidden, the bar is removed from composition rather than made transparent.
        if (showQueryBar) {
            QueryBarV2(
                Modifier.alpha(queryBarAlpha.value),
                query,
                vm.speechRecognizerProvider,
                attachments,
                chatState.agent,
                focusRequester,
                true,
                searchAdditionalSources,
                uiState,
                showFreemiumIndicator,
                showTooltip,
                isMicListening,
                supportedUploadModes,
                { vm.updateSearchAdditionalSources(it) },
                { vm.onMicClicked({ query }, { newQuery -> onQueryChange(newQuery) }) },
                { takePhoto() },
                { openPhotoPicker() },
                { openFilePicker() },
                { image -> onImageClicked(image) },
                { attachment -> onRemoveAttachment(attachment) },
                { newQuery -> onQueryChanged(newQuery) },
                { submittedQuery ->
                    onSubmit(submittedQuery)
                    // The send runs in its own coroutine so the submit callback returns without
                    // waiting on the rendezvous channel.
                    scope.launch { submitEvents.send(Unit) }
                },
                vm::stopGenerating,
                onQueryBarClick,
                { agent -> onAgentClick(agent) },
                { onChooseAIClicked() },
                { onDismissTooltip() },
                page,
            )
        }

        // The tab bar area exists only with the bottom navigation flag; without it, the footer is
        // just the query bar.
        if (bottomNavEnabled) {
            val backgroundColor = if (youTheme.isDark()) {
                theme.colors.background2
            } else {
                theme.colors.background1
            }
            Box(modifier = Modifier.background(backgroundColor)) {
                // Its alpha fades between 0 and 1 as showTabBar changes. Its measured height is
                // written to tabBarHeight, which ShowQueryBar uses as the offset that hides it.
                BottomNavigationBar(
                    Modifier
                        .alpha(animateFloatAsState(if (showTabBar) 1f else 0f, label = "BottomNavAlpha").value)
                        .onGloballyPositioned { layout ->
                            tabBarHeight = with(density) { layout.size.height.toDp() }
                        },
                    tab,
                    { tab -> onTabSelected(tab.index) },
                )
            }
        }
    }
}
