/*
 * Shows a scrolling feed of question-and-answer turns followed by a spacer half the parent's
 * height, with a scroll-to-bottom button laid over the bottom edge. Three effects watch the list
 * state: one jumps to the end on a follow-up search event, one reports reaching the top, and one
 * reports whether the list has come to rest. Two remembered snapshot sets persist across
 * recompositions: list indexes whose clarifying questions were answered, which hides those turns,
 * and keys of turns whose animation already started. Clicks on citations, suggestions and images
 * become custom tabs, analytics events or image sources handed to the caller.
 */
package com.quavivan.chat.ui.component.feedback

import analytics.events.CHRPClickCitation
import analytics.events.CHRPClickSuggestion
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.auth2.AuthLifecycle
import app.chat.model.GroupedChatTurn
import analytics.events.SearchEvent
import app.chat.tasks.AndroidSystemApis
import di.diDirect
import analytics.AnalyticsTracker
import app.named.BytesSource
import app.named.Named
import app.named.UrlSource
import app.attachments.UploadedImage
import app.chat.model.Source
import app.chat.tasks.PlatformBytes
import androidx.compose.runtime.snapshots.SnapshotStateSet
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Renders the chat response feed and wires its scroll, suggestion and image callbacks.
 */
@Composable
fun CHRPContent(
  modifier: Modifier = Modifier,
  groupedTurns: List<GroupedChatTurn>,
  uiState: CHRPViewModel.UIState,
  searchEvents: Flow<SearchEvent>,
  setSources: (String, List<Source>) -> Unit,
  onSuggestionClick: (String) -> Unit,
  onImageClicked: (Named) -> Unit,
  onScrollToBottomClick: () -> Unit,
  onScrolledToBottom: (isAtBottom: Boolean) -> Unit,
  onScrolledToTop: () -> Unit,
  onTryAgain: (GroupedChatTurn) -> Unit,
  onCopy: (GroupedChatTurn) -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()
  // Each dependency is looked up once and kept by remember, so recomposition does not repeat the
  // lookup.
  val system: AndroidSystemApis = remember { diDirect.instance() }
  val analytics: AnalyticsTracker = remember { diDirect.instance() }
  val authLifecycle: AuthLifecycle = remember { diDirect.instance() }
  // Recomposes whenever the current user emits; a null user is passed through to each turn as is.
  val user by authLifecycle.currentUser.collectAsState()

  val listState = rememberLazyListState()
  // half of the screen height, read from the application context
  val spacerHeight =
    remember {
      // Pixels divided by density give dp, then halved: 2400 px at density 3.0 gives 800 dp, so
      // the spacer is 400 dp.
      val context: Context = diDirect.instance(tag = "application")
      (context.resources.displayMetrics.heightPixels / context.resources.displayMetrics.density / 2).dp
    }
  val density = LocalDensity.current
  // Converted back to pixels for the current density and recomputed only when density changes, for
  // example 400 dp at 3.0 gives 1200 px.
  val spacerHeightPx = remember(density) { with(density) { spacerHeight.roundToPx() } }
  // Holds list positions, not turn ids, so a hidden entry stays tied to its index.
  val answeredClarifyingQuestionTurns = remember { SnapshotStateSet<Int>() }
  // Holds keys of the form chatId_conversationTurnId; a turn whose key is present is not animated
  // again.
  val animatedTurns = remember { SnapshotStateSet<String>() }

  // Restarts whenever the turn count changes; at one or zero turns the animation record is cleared
  // so later turns animate afresh, while the answered set is kept.
  LaunchedEffect(groupedTurns.size) {
    if (groupedTurns.size <= 1) {
      animatedTurns.clear()
    }
  }

  // scroll to the last item whenever a follow-up search event is emitted
  LaunchedEffect(listState) {
    searchEvents.collect { searchStatus ->
      if (searchStatus == SearchEvent.INSTANCE) {
        // The last item is the trailing spacer, so this lands just past the newest turn;
        // coerceAtLeast keeps the index at 0 when the list has no items.
        listState.animateScrollToItem(
          (listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0),
          -spacerHeightPx // offset by the spacer height (half the screen height)
        )
      }
    }
  }

  LaunchedEffect(listState) {
    // Fires each time the position returns to index 0 with offset 0, including the first
    // composition while the list starts at the top.
    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
      .collect { (index, offset) ->
        if (index == 0 && offset == 0) {
          onScrolledToTop()
        }
      }
  }

  // need to track the viewModel state changes
  LaunchedEffect(listState, uiState) {
    // Keyed on uiState, so a new state object restarts the effect; collectLatest cancels pending
    // delays whenever the triple changes.
    snapshotFlow {
      Triple(listState.isScrollInProgress, listState.layoutInfo.totalItemsCount, uiState.isIdle)
    }
      .distinctUntilChanged()
      .collectLatest { (inProgress, _, isIdle) ->
        delay(50)
        // Scroll progress is read live rather than from the emitted value, so false is reported 50
        // ms after a change if scrolling or not idle.
        if (listState.isScrollInProgress || !isIdle) {
          onScrolledToBottom(false)
        } else {
          delay(2000)
          // Reached only after about 2050 ms with no change in scrolling, item count or idleness.
          onScrolledToBottom(true)
        }
      }
  }

  val analyticsChatData = LocalAnalyticsChatData.current
  Box(modifier = modifier.fillMaxSize()) {
    LazyColumn(
      state = listState,
      verticalArrangement = Arrangement.Top
    ) {
      itemsIndexed(
        items = groupedTurns,
      ) { i, turn ->
        // turns whose clarifying question was answered are not rendered
        if (!answeredClarifyingQuestionTurns.contains(i)) {
          val (question, answer) = turn
          // Same key format that the animation set stores.
          val turnId = "${question.chatId}_${answer.conversationTurnId}"
          val shouldAnimate = !animatedTurns.contains(turnId)
          val isLast = i == groupedTurns.lastIndex
          // Citation clicks open a custom tab and are tracked, site clicks only open the tab, and
          // answering a clarifying question hides this index from then on.
          CHRPTurnContent(
            turn = turn,
            uiState = uiState,
            isLatestTurn = isLast,
            userName = user?.profilePictureUrl,
            userProfile = user,
            setSources = setSources,
            onCitationClicked = { url ->
              system.openCustomTab(url)
              analytics.track(
                CHRPClickCitation(
                  chatData = analyticsChatData
                )
              )
            },
            onSiteClicked = { url ->
              system.openCustomTab(url)
            },
            onSuggestionClick = { index, count, suggestion ->
              onSuggestionClick(suggestion)
              analytics.track(
                CHRPClickSuggestion(
                  suggestionIndex = index,
                  suggestionCount = count,
                  chatData = analyticsChatData
                )
              )
            },
            onImageAttachmentClicked = { image ->
              onImageClicked(BytesSource(PlatformBytes((image as UploadedImage).bytes), image.name))
            },
            onImageClicked = { imageUrl ->
              onImageClicked(UrlSource(imageUrl))
            },
            onTryAgain = onTryAgain,
            onCopy = onCopy,
            onClarifyingQuestionsAnswered = { _ -> answeredClarifyingQuestionTurns.add(i) },
            turnIndex = i,
            turnCount = groupedTurns.size,
            shouldAnimate = shouldAnimate,
            onAnimationStarted = { animatedTurnKey -> animatedTurns.add(animatedTurnKey) },
          )
        }
      }
      // Half-height trailing item lets the newest turn scroll up into view; it is the item
      // targeted by totalItemsCount - 1.
      item {
        Spacer(modifier = Modifier.fillParentMaxHeight(0.5f))
      }
    }

    Column(
      modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
    ) {
      ScrollToBottomButton(
        lazyListState = listState,
        modifier = Modifier.align(Alignment.CenterHorizontally)
      ) {
        onScrollToBottomClick()
        // The parent is notified first, then the list jumps without animation to the trailing
        // spacer.
        coroutineScope.launch {
          listState.scrollToItem(listState.layoutInfo.totalItemsCount - 1)
        }
      }
    }
  }
}
