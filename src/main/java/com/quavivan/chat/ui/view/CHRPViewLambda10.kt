/*
 * Builds the chat screen's body as a composable: an optional promotional banner, a header, the
 * scrollable chat content and a footer, stacked in a full-size column inside a full-size box. The
 * class holds callbacks, a coroutine scope and many Compose State holders handed in from outside.
 * invoke reads each holder's value during composition, so a change to any of them recomposes the
 * screen. Taps on the header, content and footer go to the view model, the navigator or injected
 * lambdas, and each header tap also sends an analytics event. Two MutableStates, hasScrolledState
 * and isScrolledToBottomState, are written here as well as read.
 */
package com.quavivan.chat.ui.view

import analytics.events.AnalyticsChatData
import analytics.events.CancelButtonEvent
import analytics.events.ReviewPromptClick
import analytics.events.ShareYouChatTranscript
import analytics.events.TopNavClickFavorite
import analytics.events.TopNavClickNewChat
import analytics.events.TopNavClickSignIn
import analytics.events.TopNavClickUpgrade
import analytics.events.TopNavShareChat
import analytics.events.YesButtonEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import actions.ActionHandler
import app.chat.model.ChatState
import app.chat.model.Question
import app.chat.model.SessionStatus
import app.chat.model.Turn
import app.preferences.AppSettings
import app.promotion.PromotionData
import com.quavivan.chat.ui.theme.YouTheme
import app.review.ReviewManager
import app.subscriptions.PremiumPlan
import app.subscriptions.SubscriptionLoadingState
import com.quavivan.chat.ui.component.button.SquareButtonLoaderState
import com.quavivan.chat.ui.component.feedback.CHRPFooter
import com.quavivan.chat.ui.component.feedback.CHRPHeader
import com.quavivan.chat.ui.component.feedback.CHRPPromotionalBanner
import com.quavivan.chat.ui.component.feedback.CHRPViewContent
import com.quavivan.chat.ui.component.feedback.FooterState
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.utils.ScrollDirection
import com.quavivan.chat.ui.utils.YouSnackbarState
import com.quavivan.chat.ui.utils.onVerticalScroll
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds everything the screen body needs as constructor fields, so invoke takes no arguments and
 * can be called as a plain composable. Every State parameter is read through .value only inside
 * invoke.
 */
internal class CHRPViewLambda10(
    private val modifier: Modifier,
    private val scope: CoroutineScope,
    private val onDismissTooltip: () -> Unit,
    private val navigator: YouNavigator,
    private val platformClearFocus: () -> Unit,
    private val onBackPressed: () -> Unit,
    private val viewModel: CHRPViewModel,
    private val analytics: ActionHandler,
    private val analyticsChatData: AnalyticsChatData,
    private val clearFocusAndNavigate: suspend (YouNavigator.() -> Unit) -> Unit,
    private val showPlansSheet: suspend () -> Unit,
    private val onNewChatClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val snackbarState: YouSnackbarState,
    private val contentAlpha: Float,
    private val onSuggestionClick: (String) -> Unit,
    private val onImageClicked: (String) -> Unit,
    private val showFeedbackSnackBar: () -> Unit,
    private val reviewManager: ReviewManager,
    private val showReviewPromptSheet: suspend () -> Unit,
    private val showQueryBar: Boolean,
    private val focusRequester: FocusRequester,
    private val promotionBannerData: State<PromotionData?>,
    private val settings: AppSettings,
    private val isYouProState: State<Boolean>,
    private val promotionDismissalsState: State<Set<String>>,
    private val availableProductsState: State<List<PremiumPlan>>,
    private val stateState: State<ChatState>,
    private val isSignedInState: State<Boolean>,
    private val shareButtonState: State<SquareButtonLoaderState>,
    private val uiState: State<CHRPViewModel.UIState>,
    private val firstQuestionState: State<Question?>,
    private val hasScrolledState: MutableState<Boolean>,
    private val groupedChatTurnsState: State<List<Turn>>,
    private val showReviewPromptState: State<Boolean>,
    private val subscriptionLoadingState: State<SubscriptionLoadingState>,
    private val isQueryBarEmptyState: State<Boolean>,
    private val nullStateAgentQuerySuggestionsState: State<List<String>>,
    private val isScrolledToBottomState: MutableState<Boolean>,
) {

    // Reading the State values here, rather than in the constructor, registers them with Compose.
    // Later changes then trigger recomposition of this block.
    @Composable
    operator fun invoke() {
        Box(modifier = modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // Copied into a local because State.value is a property getter and cannot be
                // smart-cast. The local lets the null check below narrow the type to
                // PromotionData.
                val promotion: PromotionData? = promotionBannerData.value
                if (promotion != null) {
                    // Banner only for non-Pro users, for a promotion not yet dismissed whose plan can be bought
                    if (!isYouProState.value &&
                        !promotionDismissalsState.value.contains(promotion.campaignId) &&
                        availableProductsState.value.contains(promotion.subscriptionPlan) &&
                        stateState.value.status != SessionStatus.Idle
                    ) {
                        // Besides the conditions in the comment above, the session status must
                        // differ from SessionStatus.Idle. Dismissing appends the campaignId to
                        // settings.dismissedPromotions. The visibility check reads
                        // promotionDismissalsState, not settings directly.
                        CHRPPromotionalBanner(
                            text = promotion.nullStateBannerMsg,
                            onDismiss = {
                                settings.dismissedPromotions = settings.dismissedPromotions + promotion.campaignId
                            },
                            onClick = {
                                platformClearFocus()
                                viewModel.onPromotionalBannerClick()
                            },
                        )
                    }
                }

                // Each header input is read into its own local before the call, in the same order
                // as the positional arguments below.
                val headerModifier: Modifier = Modifier.padding(horizontal = YouTheme.spacingMedium)
                val status: SessionStatus = stateState.value.status
                val isSignedIn: Boolean = isSignedInState.value
                val isYouPro: Boolean = isYouProState.value
                val shareState: SquareButtonLoaderState = shareButtonState.value
                val isStarred: Boolean = stateState.value.isStarred
                val headerUiState: CHRPViewModel.UIState = uiState.value
                val firstQuestion: Question? = firstQuestionState.value
                // With no first question, the header receives an empty query string rather than
                // null.
                val query: String = firstQuestion?.query ?: ""
                val scrolled: Boolean = hasScrolledState.value
                // All arguments are positional, so their order must match the parameter list of
                // CHRPHeader. Swapping two lambdas would wire a button to the wrong action without
                // a compile error.
                CHRPHeader(
                    headerModifier,
                    status,
                    scope,
                    shareState,
                    isStarred,
                    isSignedIn,
                    isYouPro,
                    headerUiState,
                    query,
                    "",
                    scrolled,
                    {
                        // The tooltip is dismissed and input focus cleared before navigating to
                        // the agents screen.
                        onDismissTooltip()
                        platformClearFocus()
                        navigator.navigateToAgents()
                    },
                    onBackPressed,
                    { starred: Boolean ->
                        viewModel.updateStarred(starred)
                        // The same starred flag goes to the view model and into the analytics
                        // event, so both record the new value.
                        analytics.track(TopNavClickFavorite(analyticsChatData, starred))
                    },
                    {
                        // clearFocusAndNavigate is a suspend function, so it runs in a coroutine
                        // launched in scope. The block is handed to checkConnectionStatus.
                        viewModel.checkConnectionStatus {
                            scope.launch {
                                clearFocusAndNavigate { navigateToSignIn() }
                            }
                        }
                        // This track call sits outside the checkConnectionStatus block, so the
                        // event is sent whenever the button is tapped.
                        analytics.track(TopNavClickSignIn(analyticsChatData))
                    },
                    {
                        // showPlansSheet suspends, so it is launched in scope from inside the
                        // block passed to checkConnectionStatus.
                        viewModel.checkConnectionStatus {
                            scope.launch {
                                showPlansSheet()
                            }
                        }
                        analytics.track(TopNavClickUpgrade(analyticsChatData))
                    },
                    {
                        onNewChatClick()
                        analytics.track(TopNavClickNewChat(analyticsChatData))
                    },
                    {
                        // The share action is passed to checkConnectionStatus. The two events
                        // below are tracked outside that block, one after the other, on every tap.
                        viewModel.checkConnectionStatus {
                            onShareClick()
                        }
                        analytics.track(TopNavShareChat(analyticsChatData))
                        analytics.track(ShareYouChatTranscript(analyticsChatData))
                    },
                )

                // Any vertical scroll clears focus, but only an upward scroll sets
                // hasScrolledState to true. This lambda never resets it to false.
                val scrollModifier: Modifier = Modifier.onVerticalScroll { scrollDirection ->
                    platformClearFocus()
                    if (scrollDirection == ScrollDirection.Up) {
                        hasScrolledState.value = true
                    }
                }
                val searchEvents = viewModel.searchEvents
                // Positional arguments again, so their order must match CHRPViewContent. Of the
                // three scroll lambdas further down, the first sets hasScrolledState to true, the
                // second mirrors the bottom flag and the third resets hasScrolledState to false.
                CHRPViewContent(
                    scrollModifier,
                    snackbarState,
                    groupedChatTurnsState.value,
                    uiState.value,
                    subscriptionLoadingState.value,
                    stateState.value.status,
                    showReviewPromptState.value,
                    contentAlpha,
                    searchEvents,
                    isQueryBarEmptyState.value,
                    nullStateAgentQuerySuggestionsState.value,
                    viewModel::onChatTurnFeedback,
                    { suggestion: String ->
                        viewModel.checkConnectionStatus {
                            // Only the suggestion callback goes through checkConnectionStatus.
                            // Related-query, feedback and agent-suggestion clicks go straight to
                            // the view model methods.
                            onSuggestionClick(suggestion)
                        }
                    },
                    viewModel::onRelatedQueryClick,
                    onImageClicked,
                    showFeedbackSnackBar,
                    { hasScrolledState.value = true },
                    { isScrolledToBottom: Boolean -> isScrolledToBottomState.value = isScrolledToBottom },
                    { hasScrolledState.value = false },
                    {
                        // The "yes" answer on the review prompt. showFeedbackSnackBar is passed to
                        // requestReview as its callback, then the review service is reset and the
                        // Yes event is tracked.
                        reviewManager.requestReview(showFeedbackSnackBar)
                        viewModel.resetReviewService()
                        analytics.track(ReviewPromptClick(YesButtonEvent.INSTANCE))
                    },
                    {
                        // showReviewPromptSheet suspends, so it runs in a coroutine.
                        // resetReviewService runs only after that call returns, in the same
                        // coroutine.
                        scope.launch {
                            showReviewPromptSheet()
                            viewModel.resetReviewService()
                        }
                    },
                    {
                        // The cancel answer resets the review service without requesting a review,
                        // and tracks the Cancel event.
                        viewModel.resetReviewService()
                        analytics.track(ReviewPromptClick(CancelButtonEvent.INSTANCE))
                    },
                    viewModel::onQueryBarEmptyChanged,
                    viewModel::onAgentQuerySuggestionClick,
                )

                // showQueryBar is a constructor value, not a State. It stays fixed for this
                // instance, so changing the footer mode needs a new instance.
                val footerState: FooterState = if (showQueryBar) FooterState.ShowQueryBar else FooterState.ShowTab
                CHRPFooter(
                    Modifier,
                    state = footerState,
                    focusRequester = focusRequester,
                    onQuerySubmit = { submitted: String ->
                        viewModel.checkConnectionStatus {
                            // The submit and the focus clear both run inside the block passed to
                            // checkConnectionStatus, with submit first.
                            viewModel.submit(submitted)
                            platformClearFocus()
                        }
                    },
                )
            }
        }
    }
}
