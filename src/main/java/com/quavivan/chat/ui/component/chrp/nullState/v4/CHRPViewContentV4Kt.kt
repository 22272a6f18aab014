/*
 * Lays out the chat null-state screen as one vertically scrolling list: a greeting, an optional
 * get-started card, recent threads, agent suggestions, then a bottom spacer. The composable holds
 * no state of its own. All data arrives as parameters, and every user action is forwarded to the
 * caller's callbacks. The get-started and recent-thread sections are left out when their lists are
 * empty.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.AgentChatSuggestion
import app.resources.Dimens
import dimens.Sizes
import auth.User
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import com.quavivan.chat.ui.component.chrp.nullState.v4.askOurAgents.AskOurAgents
import com.quavivan.chat.ui.component.chrp.nullState.v4.getStarted.GetStarted
import com.quavivan.chat.ui.component.chrp.nullState.v4.jumpBackIn.JumpBackIn

/**
 * Scroll position lives in threadsListState. Passing one in lets the caller keep or drive
 * scrolling; otherwise a remembered state is created here.
 */
@Composable
fun CHRPViewContentV4(
    modifier: Modifier = Modifier,
    cachedGetStarted: List<CachedGetStarted>,
    cachedChatThreads: List<CachedChatThread>,
    agentSuggestions: List<AgentChatSuggestion>,
    showGetStarted: Boolean,
    refreshToken: Int,
    shouldPlayAnimation: Boolean = false,
    user: User?,
    isFirstGreeting: Boolean,
    threadsListState: LazyListState = rememberLazyListState(),
    onPhotoClick: () -> Unit,
    onMicClick: () -> Unit,
    onWebSearchClick: () -> Unit,
    onJumpBackInClick: (CachedChatThread) -> Unit,
    onAgentClick: (AgentChatSuggestion) -> Unit,
    onAgentRefresh: () -> Unit,
    onDismissGetStarted: (CachedGetStarted) -> Unit,
    onChatOptionSelected: () -> Unit,
) {
    // Items sit 20dp apart, packed from the top and centered horizontally, below the shared top
    // padding.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(top = Dimens.contentTopPadding),
        state = threadsListState,
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            WelcomeBack(
                user = user,
                dateAndTime = isFirstGreeting,
            )
        }

        // Both conditions must hold, so an empty list emits no item even when showGetStarted is
        // true.
        if (showGetStarted && cachedGetStarted.isNotEmpty()) {
            item {
                // GetStarted reports a dismissal by index, which is looked up in this same
                // cachedGetStarted list, so index 1 dismisses the second entry.
                GetStarted(
                    cachedGetStarted = cachedGetStarted,
                    onPhotoClick = onPhotoClick,
                    onMicClick = onMicClick,
                    onWebSearchClick = onWebSearchClick,
                    onDismiss = { onDismissGetStarted(cachedGetStarted[it]) },
                )
            }
        }

        if (cachedChatThreads.isNotEmpty()) {
            item {
                // A thread tap first reports the thread, then signals that a chat option was
                // chosen, in that order.
                JumpBackIn(
                    cachedChatThreads = cachedChatThreads,
                    onClick = { cachedChatThread ->
                        onJumpBackInClick(cachedChatThread)
                        onChatOptionSelected()
                    }
                )
            }
        }

        // Agent suggestions are always emitted, even with an empty list. refreshToken and the
        // animation flag pass straight through.
        item {
            AskOurAgents(
                agentSuggestions = agentSuggestions,
                refreshToken = refreshToken,
                shouldPlayAnimation = shouldPlayAnimation,
                onPhrasePicked = { agentSuggestion ->
                    onAgentClick(agentSuggestion)
                },
                onRefreshClick = onAgentRefresh,
            )
        }
        item {
            // The trailing spacer adds Sizes.listBottomSpacing of empty space after the last
            // section.
            Spacer(modifier = Modifier.height(Sizes.listBottomSpacing))
        }
    }
}
