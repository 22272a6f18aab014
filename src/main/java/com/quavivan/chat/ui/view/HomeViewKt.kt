/*
 * Builds the home screen: a horizontal pager with a tabs page at index 0 and further pages up to
 * the chat page at the last index, plus a footer anchored to the bottom that holds the query bar
 * and the tab bar. HomeView gathers repositories from the DI container, collects the view model's
 * flows as Compose state, and passes shared State holders to HomePagerPageContent so pages and
 * footer read and write the same tab, page and query values. Several effects work together on two
 * flags: pager moves, tab changes and keyboard opening or closing decide whether the query bar and
 * tab bar show. Upload and query input are gated on sign-in, subscription and credit state before
 * they reach the view model. HomeViewHeader separately picks a sign-in button, an upgrade button
 * or a plan label beside the profile picture.
 */
package com.quavivan.chat.ui.view

import auth.LoggedIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import billing.BillingRepository
import app.billing.AndroidPaymentsWrapper
import app.featureflags.FeatureFlagManager
import app.chat.model.AgentMode
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.button.GetYouProButtonNullStateV4
import com.quavivan.chat.ui.component.button.SignInButton
import com.quavivan.chat.ui.component.button.YouProLabel
import com.quavivan.chat.ui.component.feedback.CHRPFooter
import com.quavivan.chat.ui.component.feedback.FooterState
import com.quavivan.chat.ui.component.user.ProfilePicture
import com.quavivan.chat.ui.navigation.HomePagerMessenger
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.HandleAutoFocus
import com.quavivan.chat.ui.utils.keyboardAsState
import com.quavivan.chat.ui.utils.noRippleClickable
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import dimens.AvatarSize
import dimens.ButtonSize
import dimens.CornerRadius
import dimens.ProButtonSize
import dimens.Spacing
import analytics.events.FilePickerOpened
import analytics.events.FileUploadsGated
import analytics.events.PickerType
import app.events.ChatActions
import app.events.ChatViewModel
import app.ui.model.TypingEvent
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.preferences.AppSettings
import resources.Res
import resources.you_pro_alternate_label
import resources.you_pro_label
import actions.ActionHandler
import app.auth2.AuthLifecycle

/**
 * selectedTabIndex and pageIndex index HomeTab.entries and HomePage.entries directly, so they must
 * lie within those ranges or the first composition throws.
 */
@Composable
fun HomeView(
    modifier: Modifier = Modifier,
    autoFocus: Boolean = true,
    selectedTabIndex: Int = 0,
    pageIndex: Int = 0,
) {
    val freemiumStatus: BillingRepository = remember { diDirect.instance() }
    val userRepository: AuthLifecycle = remember { diDirect.instance() }
    val settings: AppSettings = remember { diDirect.instance() }
    val analytics: ActionHandler = remember { diDirect.instance() }
    val subscriptions: BillingRepository = remember { diDirect.instance() }
    val payments: AndroidPaymentsWrapper = remember { diDirect.instance() }
    val featureFlags: FeatureFlagManager = remember { diDirect.instance() }
    // The ChatActions binding is cast to ChatViewModel; the cast throws if the bound instance is
    // of another type.
    val global = remember { diDirect.instance<ChatActions>() as ChatViewModel }
    val vm = rememberViewModel<CHRPViewModel>()
    val scope = rememberCoroutineScope()
    val state by vm.state.collectAsState()
    val query by vm.query.collectAsState()
    val user by userRepository.currentUser.collectAsState()
    val density = LocalDensity.current
    var footerHeight by remember { mutableStateOf(0.dp) }
    val keyboardState by keyboardAsState()
    val navigator = LocalYouNavigator.current
    val isFreemiumEligible by freemiumStatus.isLoadingFlow.collectAsState()
    val isYouPro by subscriptions.isSubscribed.collectAsState()
    val freemiumUploadsEnabled by featureFlags.fileUploadsFlow.collectAsState()
    val loginState by vm.loginState.collectAsState()
    val isSignedIn by remember { derivedStateOf { loginState is LoggedIn } }
    val freemiumCredits by subscriptions.failureCountFlow.collectAsState()
    val platformClearFocus = rememberClearFocus()
    val uploadsAgent by vm.uploadsAgent.collectAsState()
    val imeInsets = WindowInsets.ime
    // The IME bottom inset, in pixels, is turned into dp and re-emitted through snapshotFlow
    // whenever it changes, starting from 0.dp.
    val imeHeight by remember {
        snapshotFlow { density.run { imeInsets.getBottom(density).toDp() } }
    }.collectAsState(initial = 0.dp)
    val focusRequester = remember { FocusRequester() }
    // The inset counts only while keyboardState reports the keyboard open, so a stale inset after
    // closing adds no padding.
    val keyboardOffset = if (keyboardState.isOpen) imeHeight else 0.dp
    val selectedTabState = remember { mutableStateOf(HomeTab.entries[selectedTabIndex]) }
    var selectedTab by selectedTabState
    val selectedPageState = remember { mutableStateOf(HomePage.entries[pageIndex]) }
    var selectedPage by selectedPageState
    val lastSelectedTabState = remember { mutableStateOf(selectedTab) }
    var lastSelectedTab by lastSelectedTabState
    // The query bar starts visible only when the first tab is HOME; later effects keep it in step
    // with the pager and tab.
    var showQueryBar by remember { mutableStateOf(HomeTab.HOME == selectedTab) }
    var showTabBar by remember { mutableStateOf(true) }
    val homeListState = rememberLazyListState()
    val historyListState = rememberLazyListState()
    // Pager content leaves room for the footer and, while it is open, the keyboard.
    val contentBottomPadding by remember(showQueryBar, keyboardOffset, footerHeight) {
        mutableStateOf(footerHeight + keyboardOffset)
    }
    val cachedChatThreads by vm.cachedChatThreads.collectAsState()
    val cachedGetStartedItems by vm.cachedGetStartedItems.collectAsState()
    val askOurAgentSuggestions by vm.askOurAgentSuggestions.collectAsState()
    val agentRefreshToken by vm.agentRefreshToken.collectAsState()
    val shouldPlayAgentAnimation by vm.shouldPlayAgentAnimation.collectAsState()
    val isHistoryEmpty by vm.isHistoryEmpty.collectAsState()
    var showTabBarCache by remember { mutableStateOf(showTabBar) }
    val pagerState = rememberPagerState { HomePage.entries.size }
    val chatFields = LocalAnalyticsChatData.current
    val firstLoad = !settings.onboardingDisplayed
    // The third argument is 650 when onboarding has not been displayed yet and 150 otherwise;
    // auto-focus applies only when requested and the view model has no turns.
    HandleAutoFocus(
        autoFocus && vm.turns.value.isEmpty(),
        global,
        if (firstLoad) 650L else 150L
    )

    // Clears the query, remembers the current tab, then scrolls the pager to its last page.
    val onNewChatClick: () -> Unit = {
        scope.launch {
            vm.onQueryChanged(TextFieldValue())
            lastSelectedTab = selectedTab
            pagerState.animateScrollToPage(HomePage.entries.lastIndex)
        }
    }

    // Same move to the last page as a new chat, but keeps the current query text.
    val onChatSelected: () -> Unit = {
        scope.launch {
            lastSelectedTab = selectedTab
            pagerState.animateScrollToPage(HomePage.entries.lastIndex)
        }
    }

    // && binds tighter than ||, so a subscriber always qualifies; otherwise all three freemium
    // conditions must hold, e.g. eligible and enabled with 0 credits gives false.
    val uploadsAvailable by remember {
        derivedStateOf {
            isYouPro || isFreemiumEligible && freemiumUploadsEnabled && freemiumCredits > 0
        }
    }

    // Focus is cleared before navigating, so the keyboard is not left attached to a field on the
    // screen being left.
    val clearFocusAndNavigate: suspend (Navigation.ActionOrDestination) -> Unit =
        remember(platformClearFocus, navigator) {
            { destination ->
                platformClearFocus()
                navigator.navigate(destination)
            }
        }

    // Runs again each time isOpen flips; closing the keyboard also drops text focus.
    LaunchedEffect(keyboardState.isOpen) {
        if (!keyboardState.isOpen) {
            platformClearFocus()
        }
    }

    // Navigates to the upgrade screen only when querySubscriptions returns an empty list and the
    // user is not subscribed; in every other case it clears focus and tells the chat view model
    // that an upgrade is unavailable.
    val showPlansSheet: suspend () -> Unit =
        remember(isYouPro, platformClearFocus, subscriptions, navigator, global) {
            {
                if (payments.querySubscriptions().isEmpty() && !isYouPro) {
                    clearFocusAndNavigate(Navigation.GetYouProScreen)
                } else {
                    platformClearFocus()
                    global.sendType(TypingEvent.UpgradeUnavailable)
                }
            }
        }

    // Upload buttons need a signed-in user with uploads available; otherwise login or plans are shown.
    val gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit =
        remember(uploadsAvailable, state, showPlansSheet, isSignedIn, uploadsAgent, vm) {
            { button, onAllowed ->
                if (isSignedIn) {
                    // Signed-in users without uploads go to the plans flow instead of the picker.
                    if (!uploadsAvailable) {
                        showPlansSheet()
                    } else {
                        // The Smart agent is swapped for the view model's uploads agent before the
                        // picker opens; any other agent is kept.
                        if (state.agent == AgentMode.Smart) {
                            vm.setAgent(uploadsAgent)
                        }
                        onAllowed()
                        analytics.track(FilePickerOpened(button))
                    }
                } else {
                    clearFocusAndNavigate(Navigation.LoginScreen)
                    analytics.track(FileUploadsGated(button))
                }
            }
        }

    // Mirrors showPlansSheet but targets the freemium screen and sends the freemium variant of the
    // unavailable event.
    val showFreemiumSheet: suspend () -> Unit =
        remember(isYouPro, platformClearFocus, subscriptions, navigator, global) {
            {
                if (payments.querySubscriptions().isEmpty() && !isYouPro) {
                    clearFocusAndNavigate(Navigation.FreemiumScreen)
                } else {
                    platformClearFocus()
                    global.sendType(TypingEvent.UpgradeUnavailableFreemium)
                }
            }
        }

    // Typing is intercepted here; when blocked, the new text is never passed to the view model, so
    // the field keeps its old value.
    val onQueryChange: (TextFieldValue) -> Unit =
        remember(isFreemiumEligible, isYouPro, state, freemiumCredits) {
            {
                // Example: freemium-eligible, not subscribed, agent needing a subscription and 0
                // credits opens the freemium sheet; with 1 credit the text goes through.
                if (isFreemiumEligible && !isYouPro && state.agent.requiresSubscription() && freemiumCredits <= 0) {
                    scope.launch { showFreemiumSheet() }
                } else {
                    vm.onQueryChanged(it)
                }
            }
        }

    // The collector runs for the life of the pager state and reacts to every settled page change.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val onTabsPage = page == 0
            // The query bar hides only on the tabs page while the HISTORY tab is selected.
            showQueryBar = !onTabsPage || selectedTab == HomeTab.HOME
            // While the keyboard is open, only the cache is updated, so the keyboard effect below
            // restores this value when the keyboard closes rather than showing the tab bar over
            // it.
            if (keyboardState.isOpen) {
                showTabBarCache = onTabsPage
            } else {
                showTabBar = onTabsPage
            }
        }
    }

    // Page requests from HomePagerMessenger are mapped to pager indexes by enum ordinal, so
    // HomePage order must match pager page order.
    LaunchedEffect(Unit) {
        HomePagerMessenger.pageRequests.collect { page ->
            pagerState.animateScrollToPage(page.ordinal)
        }
    }

    // Hide the tab bar while the keyboard is open and restore it afterwards.
    LaunchedEffect(keyboardState) {
        // Closing restores the cached value, which the pager collector may have changed while the
        // keyboard was open.
        if (!keyboardState.isOpen) {
            showTabBar = showTabBarCache
        } else if (keyboardState.isOpen) {
            showTabBarCache = showTabBar
            showTabBar = false
        }
    }

    // Fires on every tab change, overriding whatever the pager collector last set for the query
    // bar.
    LaunchedEffect(selectedTab) {
        when (selectedTab) {
            HomeTab.HOME -> showQueryBar = true
            HomeTab.HISTORY -> showQueryBar = false
        }
    }

    // Runs once when HomeView enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        vm.hasThreadHistory()
    }

    Box(
        modifier = modifier
            .background(theme.colors.backgroundPrimary, RectangleShape)
            .fillMaxSize()
    ) {
        // Bottom padding tracks the measured footer plus any keyboard offset, so pages are not
        // drawn under either.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(bottom = contentBottomPadding),
        ) { page ->
            HomePagerPageContent(
                pagerState = pagerState,
                scope = scope,
                selectedPage = selectedPageState,
                vm = vm,
                navigator = navigator,
                analytics = analytics,
                analyticsChatData = chatFields,
                showPlansSheet = showPlansSheet,
                selectedTab = selectedTabState,
                homeScrollState = homeListState,
                gateUploadButtons = gateUploadButtons,
                query = rememberUpdatedState(query),
                onQueryChange = onQueryChange,
                onChatSelected = onChatSelected,
                historyScrollState = historyListState,
                cachedGetStarted = rememberUpdatedState(cachedGetStartedItems),
                cachedChatThreads = rememberUpdatedState(cachedChatThreads),
                agentSuggestions = rememberUpdatedState(askOurAgentSuggestions),
                isHistoryEmpty = rememberUpdatedState(isHistoryEmpty),
                agentRefreshToken = rememberUpdatedState(agentRefreshToken),
                shouldPlayAgentAnimation = rememberUpdatedState(shouldPlayAgentAnimation),
                user = rememberUpdatedState(user),
            )(this, page)
        }

        // Example: on the tabs page with HISTORY selected, showQueryBar is false, so the result is
        // ShowTab whatever showTabBar holds.
        val footerState = if (showQueryBar && showTabBar) {
            FooterState.ShowAll
        } else if (showQueryBar) {
            FooterState.ShowQueryBar
        } else {
            FooterState.ShowTab
        }

        // Each layout pass reports the footer's pixel height, converted to dp; e.g. 210 px at
        // density 3 gives 70.dp, which feeds contentBottomPadding.
        CHRPFooter(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    footerHeight = density.run { coordinates.size.height.toDp() }
                },
            state = footerState,
            focusRequester = focusRequester,
            tab = selectedTab,
            page = selectedPage,
            onTabSelected = { index ->
                val tab = HomeTab.entries[index]
                if (selectedTab == tab) {
                    // Tapping the already selected tab scrolls that tab's list back to its first
                    // item instead of switching.
                    scope.launch {
                        when (tab) {
                            HomeTab.HOME -> homeListState.animateScrollToItem(0)
                            HomeTab.HISTORY -> historyListState.animateScrollToItem(0)
                        }
                    }
                } else {
                    // Changing the tab triggers the selectedTab effect, which updates the query
                    // bar.
                    selectedTab = tab
                }
            },
            onQuerySubmit = { query ->
                scope.launch {
                    // The query is submitted and the pager moves to the chat page.
                    HomeQuerySubmitSuspend(
                        vm, pagerState, selectedTabState, lastSelectedTabState, selectedPageState, query, platformClearFocus
                    ).invoke(this)
                }
            },
        )
    }
}

/**
 * Header row for the home screen; it collects its own user, subscription and auth state instead of
 * receiving them from HomeView.
 */
@Composable
fun HomeViewHeader(
    onSignInClick: () -> Unit,
    onGetYouPro: () -> Unit,
    onProfileClick: () -> Unit
) {
    val userRepository: AuthLifecycle = remember { diDirect.instance() }
    val user by userRepository.currentUser.collectAsState()
    val subscriptions: BillingRepository = remember { diDirect.instance() }
    val isYouPro by subscriptions.isSubscribed.collectAsState()
    val subscription by subscriptions.productIdsState.collectAsState()
    // Null product ids count as no team plan.
    val hasAlternatePlan = subscription?.isTeamPlan == true
    val loginState by userRepository.authState.collectAsState()
    val isSignedIn by remember { derivedStateOf { loginState is LoggedIn } }
    // A subscriber and a user with neither plan both get the standard label; only a non-subscriber
    // on a team plan gets the alternate one.
    val youPro = if (isYouPro) {
        stringResource(Res.string.you_pro_label)
    } else if (hasAlternatePlan) {
        stringResource(Res.string.you_pro_alternate_label)
    } else {
        stringResource(Res.string.you_pro_label)
    }

    // Items are packed to the end of a 74 dp row and aligned to its bottom edge.
    Row(
        modifier = Modifier
            .height(74.dp)
            .padding(horizontal = Spacing.horizontal)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap, Alignment.End),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Only one of three controls is shown: sign-in when logged out, the upgrade button when
        // signed in without a subscription, and the plan label otherwise.
        if (!isSignedIn) {
            SignInButton(Modifier.height(ButtonSize.height), onSignInClick)
        } else if (!isYouPro) {
            GetYouProButtonNullStateV4(
                Modifier.size(ProButtonSize.width, ProButtonSize.height),
                onGetYouPro
            )
        } else {
            YouProLabel(youPro)
        }

        ProfilePicture(
            Modifier
                .noRippleClickable(onClick = onProfileClick)
                .size(AvatarSize.header)
                .clip(RoundedCornerShape(CornerRadius.avatar)),
            user?.profilePictureUrl,
            "ChatHistoryUserProfile",
            user,
        )
    }
}
