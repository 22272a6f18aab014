/*
 * Draws one page of the home pager, picked by indexing HomePage.entries with the page number. The
 * launch page shows a header and the body of the selected tab, and the chat page shows CHRPView.
 * Each page fades up to full opacity only while it is the pager's current page, and whichever page
 * is current writes itself into selectedPage during composition. Header actions pass through
 * vm.checkConnectionStatus before they navigate or open the plans sheet. The chat page's back
 * action scrolls the pager to the launch page in the given scope.
 */
package com.quavivan.chat.ui.view

import actions.ActionHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import app.resources.Dimens
import analytics.events.AnalyticsChatData
import analytics.events.TopNavClickSignIn
import analytics.events.TopNavClickUpgrade
import analytics.events.PickerType
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.model.AgentChatSuggestion
import auth.User
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of one page of the home pager: the launch page with its header and tabs, or the chat page.
 */
internal class HomePagerPageContent(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val selectedPage: MutableState<HomePage>,
    private val vm: CHRPViewModel,
    private val navigator: YouNavigator,
    private val analytics: ActionHandler,
    private val analyticsChatData: AnalyticsChatData,
    private val showPlansSheet: suspend () -> Unit,
    private val selectedTab: MutableState<HomeTab>,
    private val homeScrollState: LazyListState,
    private val gateUploadButtons: suspend (PickerType, () -> Unit) -> Unit,
    private val query: State<TextFieldValue>,
    private val onQueryChange: (TextFieldValue) -> Unit,
    private val onChatSelected: () -> Unit,
    private val historyScrollState: LazyListState,
    private val cachedGetStarted: State<List<CachedGetStarted>>,
    private val cachedChatThreads: State<List<CachedChatThread>>,
    private val agentSuggestions: State<List<AgentChatSuggestion>>,
    private val isHistoryEmpty: State<Boolean>,
    private val agentRefreshToken: State<Int>,
    private val shouldPlayAgentAnimation: State<Boolean>,
    private val user: State<User?>,
) {

    /**
     * The pager calls this with a page index. The index must lie within HomePage.entries, or the
     * lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {

        // Only the page currently shown by the pager is fully visible
        val fade by animateFloatAsState(
            targetValue = if (page == pagerState.currentPage) 1f else 0f,
            animationSpec = tween(165),
            label = "pageFadeAnimation",
        )

        when (HomePage.entries[page]) {

            HomePage.LAUNCH -> {

                // This runs during composition on each recomposition where this page is current,
                // so selectedPage follows pagerState.currentPage. A page that is composed but not
                // current leaves it unchanged.
                if (page == pagerState.currentPage) selectedPage.value = HomePage.LAUNCH

                Column(
                    modifier = Modifier.alpha(fade).fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HomeViewHeader(
                        {
                            // Navigation and the sign-in event both sit inside the connection
                            // check, so neither happens unless checkConnectionStatus runs the
                            // block.
                            vm.checkConnectionStatus {
                                navigator.navigate(Navigation.LoginScreen)
                                analytics.track(TopNavClickSignIn(analyticsChatData))
                            }
                        },
                        {
                            vm.checkConnectionStatus {
                                // showPlansSheet is a suspend function, so it must run in a
                                // coroutine. This returns at once, and the sheet opens in scope.
                                scope.launch { showPlansSheet() }
                            }
                            // The upgrade event is tracked outside the connection check, unlike
                            // the sign-in event, so it is recorded on every tap.
                            analytics.track(TopNavClickUpgrade(analyticsChatData))
                        },
                        {
                            navigator.navigate(Navigation.SettingsScreen)
                        },
                    )

                    // Crossfade keys on selectedTab.value, so switching tabs fades the old body
                    // out over 165 ms while the new one fades in. The body must be built from the
                    // lambda's tab, not from selectedTab.
                    Crossfade(
                        targetState = selectedTab.value,
                        animationSpec = tween(165),
                    ) { tab ->
                        HomeTabContent(
                            homeScrollState = homeScrollState,
                            historyScrollState = historyScrollState,
                            gateUploadButtons = gateUploadButtons,
                            shouldPlayAgentAnimationDelegate = shouldPlayAgentAnimation,
                            onQueryChange = onQueryChange,
                            onChatSelected = onChatSelected,
                            agentSuggestionsDelegate = agentSuggestions,
                            scope = scope,
                            navigator = navigator,
                            vm = vm,
                            queryDelegate = query,
                            cachedChatThreadsDelegate = cachedChatThreads,
                            agentRefreshTokenDelegate = agentRefreshToken,
                            userDelegate = user,
                            cachedGetStartedDelegate = cachedGetStarted,
                            isHistoryEmptyDelegate = isHistoryEmpty,
                        )(tab)
                    }
                }

            }

            HomePage.CHRP -> {
                if (page == pagerState.currentPage) selectedPage.value = HomePage.CHRP
                // The two false flags and fade are passed by position. fade gives the chat page
                // the same 165 ms opacity change as the launch page.
                CHRPView(
                    Modifier.padding(bottom = Dimens.bottomBarPadding),
                    false,
                    false,
                    fade,
                    {
                        // Going back is a suspending scroll, so it is launched in scope rather
                        // than run inside the click callback.
                        scope.launch {
                            pagerState.animateScrollToPage(HomePage.entries.indexOf(HomePage.LAUNCH))
                        }
                    },
                )
            }
        }
    }
}
