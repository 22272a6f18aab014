/*
 * Builds the chat screen body inside a parent Box. When there are no grouped turns it shows a
 * null-state placeholder, otherwise the turn list. A loader, a review prompt and a snackbar host
 * are layered on top. A feature flag taken from the DI container picks the V4 or older null state
 * and decides whether the elevation argument changes opacity. Every callback goes straight to a
 * child composable, and the only state held here is the remembered flag manager and the collected
 * flag value.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import di.DiHolder
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.resources.Dimensions
import app.chat.model.AgentChatSuggestion
import app.named.Named
import app.chat.model.ScreenState
import app.chat.model.Source
import app.chat.model.GroupedChatTurn
import analytics.events.SearchEvent
import kotlinx.coroutines.flow.Flow
import app.subscriptions.IdleState
import com.quavivan.chat.ui.component.chrp.nullState.NullState
import com.quavivan.chat.ui.component.chrp.nullState.NullStateV4
import com.quavivan.chat.ui.component.review.YouReviewPrompt
import com.quavivan.chat.ui.component.snackbar.YouSnackbarHost
import com.quavivan.chat.ui.utils.YouSnackbarState
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import org.kodein.di.instance

@Composable
fun BoxScope.CHRPViewContent(
    modifier: Modifier = Modifier,
    snackbarState: YouSnackbarState,
    groupedTurns: List<GroupedChatTurn>,
    uiState: CHRPViewModel.UIState,
    subscriptionLoadingState: Any,
    screenState: ScreenState,
    showReviewPrompt: Boolean,
    elevation: Float = 1f,
    searchEvents: Flow<SearchEvent>,
    isLoading: Boolean,
    chrpNullStateAgentQuerySuggestions: List<AgentChatSuggestion>,

    setSources: (String, List<Source>) -> Unit,
    onSuggestionClick: (String) -> Unit,
    onNullStateSuggestionClick: (String) -> Unit,
    onImageClicked: (Named) -> Unit,
    showSnackBar: () -> Unit,
    onScrollToBottomClick: () -> Unit,
    onScrolledToBottom: (Boolean) -> Unit,
    onScrolledToTop: () -> Unit,
    onRatingPromptPositive: () -> Unit,
    onRatingPromptNegative: () -> Unit,
    onRatingPromptDismiss: () -> Unit,
    onTryAgain: (GroupedChatTurn) -> Unit,
    onCopy: (GroupedChatTurn) -> Unit,
) {
    // remember keeps the DI lookup to one call while this composable stays in composition. The
    // cast throws ClassCastException if the bound FeatureFlags instance is not a
    // FeatureFlagManager.
    val featureFlagManager = remember { DiHolder.diDirect.instance<FeatureFlags>() as FeatureFlagManager }
    // collectAsState recomposes this function whenever the flag flow emits, so the null state and
    // alpha switch at runtime.
    val mobileV4Enabled by featureFlagManager.mobileV4Flow.collectAsState()
    // With V4 on, an elevation of 0.5f gives alpha 0.5f. With V4 off it is 1f, fully opaque,
    // whatever is passed.
    val actualElevation = if (mobileV4Enabled) elevation else 1f
    // matchParentSize sizes this Box to the BoxScope receiver without changing how the parent
    // measures, which is why the function extends BoxScope. The alpha applies to every child,
    // including the loader and snackbar.
    Box(modifier.matchParentSize().alpha(actualElevation), contentAlignment = Alignment.Center) {
        // The null state shows while the chat has no turns yet (new, empty or starting chat).
        if (groupedTurns.isEmpty()) {

            // Only the V4 null state receives the agent suggestions and their click handler. The
            // older one takes just horizontal padding.
            if (mobileV4Enabled) {
                NullStateV4(
                    showSuggestions = isLoading,
                    chrpAgentQuerySuggestions = chrpNullStateAgentQuerySuggestions,
                    onSuggestionClick = onNullStateSuggestionClick
                )
            } else {
                NullState(Modifier.padding(horizontal = Dimensions.screenHorizontalPadding))
            }
        } else {
            // The turn list gets the scroll, retry, copy and source callbacks. The review and
            // null-state suggestion callbacks are handled in this function instead.
            CHRPContent(
                groupedTurns = groupedTurns,
                uiState = uiState,
                searchEvents = searchEvents,
                setSources = setSources,
                onSuggestionClick = onSuggestionClick,
                onImageClicked = onImageClicked,
                onScrollToBottomClick = onScrollToBottomClick,
                onScrolledToBottom = onScrolledToBottom,
                onScrolledToTop = onScrolledToTop,
                onTryAgain = onTryAgain,
                onCopy = onCopy
            )
        }
        // Loader while subscriptions are still loading or a fetch is running
        if (subscriptionLoadingState != IdleState || uiState.isFetching) {
            // The loader comes after the content in the Box, so it draws over it. Either condition
            // alone shows it, for example a fetch running while subscriptions are idle.
            CHRPLoader()
        }

        // Review prompt
        YouReviewPrompt(
            showDialog = showReviewPrompt,
            onPositive = onRatingPromptPositive,
            onNegative = { onRatingPromptNegative(); showSnackBar() },
            onDismiss = onRatingPromptDismiss
        )
        // As the last child it draws above everything else, pinned to the bottom centre. Among
        // other messages, it shows the snackbar that a negative review answer triggers through
        // showSnackBar.
        YouSnackbarHost(
            state = snackbarState,
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimensions.screenHorizontalPadding),
            contentAlignmentRelativeToRoot = Alignment.BottomCenter,
            alignmentInParent = Alignment.BottomCenter
        )
    }
}
