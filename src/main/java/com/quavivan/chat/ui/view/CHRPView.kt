/*
 * Renders the chat results page. It collects the view model's flows, dependency-injected services
 * and feature flags into Compose state, then derives from them the chat title, whether the review
 * prompt shows and whether the promotional banner qualifies. The mobileV4Flow flag chooses one of
 * two layouts. The split layout is a Box holding the rename and delete dialogs and CHRPHeaderV4;
 * the other is a ModalDrawer holding CHRPHeader and CHRPFooter. Both layouts render
 * CHRPViewContent with the same callbacks, and those callbacks route user actions to the model,
 * the navigator and analytics. The remembered vars hasScrolled and reviewPromptTriggered are
 * shared between effects and callbacks, and every suspend action is launched from the
 * composition-bound coroutineScope.
 */
package com.quavivan.chat.ui.view

import app.ui.model.TypingEvent
import actions.ActionHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import auth.LoggedIn
import android.app.ActivityManager
import androidx.compose.ui.platform.LocalContext
import app.chat.model.NoAnswer
import app.chat.model.TitleData
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.feedback.CHRPFooter
import com.quavivan.chat.ui.component.feedback.CHRPHeader
import com.quavivan.chat.ui.component.feedback.CHRPHeaderV4
import com.quavivan.chat.ui.component.feedback.CHRPPromotionalBanner
import com.quavivan.chat.ui.component.feedback.CHRPViewContent
import com.quavivan.chat.ui.component.dialog.ChatDeleteDialog
import com.quavivan.chat.ui.component.dialog.ChatRenameDialog
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.BackHandler
import com.quavivan.chat.ui.utils.HandleAutoFocus
import com.quavivan.chat.ui.utils.keyboardAsState
import com.quavivan.chat.ui.utils.onVerticalScroll
import com.quavivan.chat.ui.utils.rememberClearFocus
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.utils.rememberYouSnackbarState
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import dimens.Elevations
import dimens.Paddings
import analytics.events.NoButtonEvent
import analytics.events.ReviewPromptClick
import analytics.events.ShareYouChatTranscript
import analytics.events.TopNavClickFavorite
import analytics.events.TopNavClickNewChat
import analytics.events.TopNavClickSignIn
import analytics.events.TopNavClickUpgrade
import analytics.events.TopNavShareChat
import analytics.events.YesButtonEvent
import app.featureflags.FeatureFlags
import app.events.ChatActions
import app.events.ChatViewModel
import app.chat.model.SerpResultData
import app.chat2.AgentSelectionViewModel
import app.featureflags.FeatureFlagManager
import app.promotion.FeatureEntry
import chat.history.entry.HistoryEntry
import analytics.events.SearchEvent
import kotlinx.coroutines.flow.filterIsInstance
import app.named.Named
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.untitled_chat
import review.ReviewService
import app.preferences.AppSettings
import billing.BillingRepository
import app.billing.AndroidPaymentsWrapper

/**
 * showHeader only matters in the drawer layout, and isTablet only feeds HandleAutoFocus.
 * layoutWidthProportion goes straight to CHRPViewContent. onHeaderInputActivation is called from
 * the back handler, after a delete is confirmed and from the V4 header's input tap.
 */
@Composable
fun CHRPView(
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
    isTablet: Boolean = true,
    layoutWidthProportion: Float = 1.0f,
    onHeaderInputActivation: () -> Unit = {}
) {
    val navigator = LocalYouNavigator.current

    // Every later collectAsState on this model subscribes to the same remembered instance, so all
    // of this page's state comes from one view model.
    val model = rememberViewModel<CHRPViewModel>()
    val query by model.query.collectAsState()
    // query is a State delegate, so derivedStateOf re-evaluates on each query change. Readers
    // recompose only when emptiness flips, for example from "" to "a", not from "a" to "ab".
    val isQueryEmpty by remember { derivedStateOf { query.text.isEmpty() } }
    val nullStateSuggestions by model.nullStateSuggestions.collectAsState()
    // Each service is resolved from the container once, when first composed, and the remembered
    // instance is reused on every recomposition.
    val analytics = remember { diDirect.instance<ActionHandler>() }
    val chat = remember { diDirect.instance<AgentSelectionViewModel>() }
    // The cast requires the ChatActions binding to be a ChatViewModel; any other type throws
    // ClassCastException during composition.
    val global = remember { diDirect.instance<ChatActions>() as ChatViewModel }
    val reviewService = remember { diDirect.instance<ReviewService>() }
    val settings = remember { diDirect.instance<AppSettings>() }
    val coroutineScope = rememberCoroutineScope()
    val uiState by model.uiState.collectAsState()
    val subscriptions = remember { diDirect.instance<BillingRepository>() }
    val payments = remember { diDirect.instance<AndroidPaymentsWrapper>() }
    val loginState by model.loginState.collectAsState()
    val isLoggedIn by remember { derivedStateOf { loginState is LoggedIn } }
    // These three values, together with totalCountFlow, decide in onSuggestionClick whether a
    // suggestion is submitted or the freemium sheet is shown.
    val isYouPro by subscriptions.isSubscribed.collectAsState()
    val isFreemiumEnabled by subscriptions.isLoadingFlow.collectAsState()
    val freemiumQueriesLeft by subscriptions.failureCountFlow.collectAsState()
    val groupedChatTurns by model.groupedTurns.collectAsState()
    // This is null while there are no turns. It supplies the header title fallback and the V4
    // header's enabled flag.
    val firstQuestion by remember { derivedStateOf { groupedChatTurns.firstOrNull()?.question } }
    val snackbarState = rememberYouSnackbarState()
    val viewState by model.state.collectAsState()
    val recentChats by chat.recents.collectAsState()
    val shareButtonState by model.shareButtonState.collectAsState()
    val subscriptionState by model.subscriptionState.collectAsState()
    val analyticsChatData = LocalAnalyticsChatData.current
    val features = remember { diDirect.instance<FeatureFlags>() }
    // The cast requires the FeatureFlags binding to be a FeatureFlagManager. The flag's value
    // picks the split layout or the drawer layout.
    val isSplitLayout by (features as FeatureFlagManager).mobileV4Flow.collectAsState()
    val focusRequester = remember { FocusRequester() }
    val platformClearFocus = rememberClearFocus()
    val isReviewPromptEligible by model.isReviewPromptEligible.collectAsState()
    // Only the content's trigger callback writes this, and it is half of the condition for
    // showReviewPrompt.
    var reviewPromptTriggered by remember { mutableStateOf(false) }
    val availableProducts by model.availableProducts.collectAsState()
    // Products compare by product, base plan and offer, so a banner's offer can be looked up here.
    val productKeys by remember {
        derivedStateOf {
            availableProducts.toList()
        }
    }
    // The initial null means no banner is drawn until the flow emits its first value.
    val promotionalBanner by features.promotionBannerFlow.collectAsState(null)
    // The stored dismissals are shown immediately, and the preference flow then keeps the set
    // current after onDismiss writes to it.
    val dismissedBanners by settings.promotionDismissalsPref.flow.collectAsState(settings.promotionDismissals)
    val reviewPromptEvaluation by features.reviewPromptFlow.collectAsState(FeatureEntry.Neither)
    // This is set true by an upward drag (dy < 0) and by a content callback. It resets to false
    // when the first title changes and from another content callback. Only CHRPHeader reads it.
    var hasScrolled by remember { mutableStateOf(false) }
    // The initial value comes from the settings; dismissDrawerHint persists the dismissal so the
    // hint is not shown again.
    var showDrawerHint by remember { mutableStateOf(!settings.drawerHintShown) }
    // Requires both a trigger from the content and model eligibility. After that, the feature flag
    // decides: the flag has only QABypass and Neither, and both show the prompt.
    val showReviewPrompt by remember {
        derivedStateOf {
            if (reviewPromptTriggered && isReviewPromptEligible) {
                when (reviewPromptEvaluation) {
                    FeatureEntry.QABypass, FeatureEntry.Neither -> true
                }
            } else {
                false
            }
        }
    }
    // This reads the same state flow as viewState, as a plain value; the back-handler condition
    // uses it.
    val currentState = model.state.collectAsState().value
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardState by keyboardAsState()
    // Keyed on groupedChatTurns, so each new list rebuilds the derived state. It collects
    // TitleData from every answer's tokens, in turn order.
    val titleTokens by remember(groupedChatTurns) {
        derivedStateOf {
            groupedChatTurns.flatMap { turn -> turn.answer.tokens.filterIsInstance<TitleData>() }
        }
    }

    // Keyed on isOpen, so it runs on the first composition and on each open/close transition.
    // Closing the keyboard clears focus, so the query field does not stay focused with no
    // keyboard.
    LaunchedEffect(keyboardState.isOpen) {
        if (!keyboardState.isOpen) {
            platformClearFocus()
        }
    }

    val dismissDrawerHint = {
        settings.drawerHintShown = true
        showDrawerHint = false
    }

    // Auto-focus is requested only on a tablet with no turns, after 650 ms on low-RAM devices or
    // 150 ms otherwise. model.turns.value is read during recomposition rather than collected.
    HandleAutoFocus(
        isTablet && model.turns.value.isEmpty(),
        global,
        if (LocalContext.current.getSystemService(ActivityManager::class.java)?.isLowRamDevice == true) 650L else 150L
    )

    // Keeps the recent chats entry of this thread in sync with its generated title
    LaunchedEffect(titleTokens) {
        // Only the first title token is used. For example, with recents [a:"old", b] and a token
        // for chatId a titled "X", the result is [b, a:"X"]: the entry is moved to the end with
        // its new title.
        val firstToken = titleTokens.firstOrNull() ?: return@LaunchedEffect
        val updatedRecentChats = chat.recents.value.toMutableList()
        // At most one matching entry is removed. A missing chatId matches entries whose chatId is
        // null, and the new entry then stores "".
        val existing = updatedRecentChats.firstOrNull { it.chatId == firstToken?.data?.chatId }
        if (existing != null) {
            updatedRecentChats.remove(existing)
        }
        updatedRecentChats.add(
            HistoryEntry(
                id = model.state.value.id,
                chatId = firstToken?.data?.chatId ?: "",
                title = firstToken?.data?.title
            )
        )
        // The updated list comes back through chat.recents, which recomputes chatTitle through its
        // recentChats key.
        chat.updateRecents(updatedRecentChats)
    }

    // The title is computed in the remember block, so the keys (titleTokens, recentChats,
    // viewState) drive recomputation and derivedStateOf only wraps the result. A recent chat
    // matching the open chat's id always wins, even when its title is null; then callers fall
    // back to the first question.
    val chatTitle by remember(titleTokens, recentChats, viewState) {
        // Example: viewState.id is "a", recents hold chatId "a" with a null title, and the tokens
        // carry "Trip". chatTitle is then null and the header shows the first question instead.
        val recentChat = recentChats.firstOrNull { it.chatId == viewState.id }
        val title = if (recentChat != null) {
            recentChat.title
        } else {
            titleTokens.firstOrNull()?.data?.title
        }
        derivedStateOf { title }
    }

    // Restarts whenever the snackbar state or global changes. Each message from focusRequestsFlow
    // is shown as a snackbar with its own duration.
    LaunchedEffect(snackbarState, global) {
        global.focusRequestsFlow.collect { message ->
            snackbarState.showSnackbar(message.content, message.durationMs)
        }
    }

    LaunchedEffect(reviewPromptEvaluation) {
        // Runs once per flag value. With QABypass and QA eligibility reported by the model,
        // eligibility is granted so the review prompt can be reached.
        if (reviewPromptEvaluation == FeatureEntry.QABypass && model.getQAEligibility()) {
            model.grantEligibilityForQA()
        }
    }

    // Each new chat title, including the first one, starts the header with hasScrolled false.
    LaunchedEffect(titleTokens.firstOrNull()?.data?.title) {
        hasScrolled = false
    }

    // Regenerates the first answer when the user comes back from a login that the chat required
    LaunchedEffect(loginState) {
        // All five conditions must hold: logged in, wasLoggedOut set, screen state NoAnswer, at
        // least one turn, and the last destination the login screen. The destination is read when
        // the effect runs, not observed.
        val loggedIn = loginState as? LoggedIn
        val last = navigator.currentDestination.last
        if (loggedIn != null && loggedIn.wasLoggedOut && viewState.screenState is NoAnswer &&
            groupedChatTurns.isNotEmpty() && last == Navigation.LoginScreen
        ) {
            val firstTurn = groupedChatTurns.firstOrNull()
            if (firstTurn != null) {
                model.regenerate(firstTurn)
            }
        }
    }

    // Focus is cleared before navigating. The remember keys rebuild the lambda only when the focus
    // clearer or the navigator changes.
    val clearFocusAndNavigate = remember<suspend (Navigation.ActionOrDestination) -> Unit>(
        platformClearFocus,
        navigator
    ) {
        { destination ->
            platformClearFocus()
            navigator.navigate(destination)
        }
    }

    // If querySubscriptions returns an empty list and the user is not isYouPro, this navigates to
    // the plans screen. Otherwise, for example with one subscription returned, it clears focus and
    // sends UpgradeUnavailable.
    val showPlansSheet = remember<suspend () -> Unit>(
        platformClearFocus,
        subscriptions,
        isYouPro,
        navigator,
        global
    ) {
        {
            if (payments.querySubscriptions().isEmpty() && !isYouPro) {
                clearFocusAndNavigate(Navigation.GetYouProScreen)
            } else {
                platformClearFocus()
                global.sendType(TypingEvent.UpgradeUnavailable)
            }
        }
    }

    // This has the same branch logic as showPlansSheet, but its targets are the freemium screen
    // and the UpgradeUnavailableFreemium event.
    val showFreemiumSheet = remember<suspend () -> Unit>(
        platformClearFocus,
        subscriptions,
        isYouPro,
        navigator,
        global
    ) {
        {
            if (payments.querySubscriptions().isEmpty() && !isYouPro) {
                clearFocusAndNavigate(Navigation.FreemiumScreen)
            } else {
                platformClearFocus()
                global.sendType(TypingEvent.UpgradeUnavailableFreemium)
            }
        }
    }

    // Resets the review service before logging the negative review, and is invoked from the
    // content's second review-prompt callback.
    val showReviewPromptSheet = remember<suspend () -> Unit>(isReviewPromptEligible) {
        {
            model.resetReviewService()
            model.logNegativeReview()
        }
    }

    // The trailing Unit makes this lambda's type () -> Unit instead of returning the launched Job,
    // so it can be passed where a plain callback is expected. The same applies to the lambdas
    // below.
    val showFeedbackSnackBar = {
        coroutineScope.launch {
            FeedbackSnackBarAction(snackbarState).execute()
        }
        Unit
    }

    val closeDrawer = {
        coroutineScope.launch {
            navigator.closeDrawerIfOpen()
        }
        Unit
    }

    // reset(true) completes inside the coroutine before closeDrawer launches a second coroutine to
    // close the drawer.
    val onNewChatClick = {
        coroutineScope.launch {
            model.reset(true)
            closeDrawer()
        }
        Unit
    }

    // The freemium sheet shows only when totalCountFlow.value is 0, the user is not isYouPro, and
    // either isFreemiumEnabled is false or no queries are left. For example, with a count of 0 and
    // 2 queries left, the suggestion is submitted. Any nonzero count always submits; the count is
    // read at click time.
    val onSuggestionClick = { suggestion: String ->
        if (subscriptions.totalCountFlow.value == 0 && !isYouPro &&
            (!isFreemiumEnabled || freemiumQueriesLeft <= 0)
        ) {
            coroutineScope.launch {
                showFreemiumSheet()
            }
        } else {
            model.submit(suggestion)
        }
        Unit
    }

    // A logged-out user is sent to the login screen instead of getting a share URL.
    val onShareClick = {
        if (isLoggedIn) {
            model.generateShareUrl()
        } else {
            coroutineScope.launch {
                clearFocusAndNavigate(Navigation.LoginScreen)
            }
        }
        Unit
    }

    // The image action receives clearFocusAndNavigate, so any navigation it triggers clears focus
    // first.
    val onImageClicked = { image: Named ->
        coroutineScope.launch {
            ImageClickAction(image, clearFocusAndNavigate).execute()
        }
        Unit
    }

    // Back is intercepted only in the NoAnswer state while no sheet or drawer is open. In every
    // other case it falls through to other handlers.
    if (currentState.screenState == NoAnswer &&
        !navigator.isSheetVisible &&
        !navigator.isDrawerOpen
    ) {
        BackHandler {
            if (isSplitLayout) {
                onHeaderInputActivation()
            } else {
                model.reset(true)
            }
        }
    }

    // Only the split layout hosts the rename and delete dialogs and the V4 header (its query bar is
    // the home screen's). The other layout shows the banner, CHRPHeader, the content and its own
    // query bar inside a drawer.
    if (isSplitLayout) {
        // The caller's modifier sizes this outer Box, and the inner Column starts from a fresh
        // Modifier.
        Box(modifier = modifier.fillMaxSize()) {
            if (uiState.showRenameDialog) {
                // The initial text falls back from chatTitle to the first question's query and
                // then to "". Confirming renames the chat and dismissing hides the dialog.
                ChatRenameDialog(
                    chatTitle ?: firstQuestion?.query ?: "",
                    { newTitle -> model.renameChat(newTitle) },
                    { model.hideRenameDialog() }
                )
            }
            if (uiState.showDeleteDialog) {
                // The chat id is read from model.state before deleteChat runs. After the delete,
                // the header input is activated.
                ChatDeleteDialog(
                    {
                        model.removeFromJumpBackIn(model.state.value.id)
                        model.deleteChat()
                        onHeaderInputActivation()
                    },
                    { model.hideDeleteDialog() }
                )
            }
            Column(modifier = Modifier.fillMaxSize()) {
                val banner = promotionalBanner
                if (banner != null) {
                    // The banner needs all four conditions: not isYouPro, campaign not dismissed,
                    // its offer among the available products, and a screen state other than
                    // NoAnswer. Dismissing appends the campaign id, which hides the banner on the
                    // next emission.
                    if (!isYouPro && !dismissedBanners.contains(banner.campaignId) &&
                        productKeys.contains(banner.toOffer()) &&
                        viewState.screenState != NoAnswer
                    ) {
                        CHRPPromotionalBanner(
                            text = banner.nullStateBannerMsg,
                            onDismiss = {
                                settings.promotionDismissals = settings.promotionDismissals + banner.campaignId
                            },
                            onClick = {
                                platformClearFocus()
                                model.onPromotionalBannerClick()
                            }
                        )
                    }
                }

                // If chatTitle and the first question are both missing, the header shows the
                // localized untitled-chat string.
                val headerTitle = chatTitle ?: firstQuestion?.query ?: stringResource(Res.string.untitled_chat)
                CHRPHeaderV4(
                    Modifier.padding(horizontal = Paddings.horizontal),
                    // As the other header: a chat with a first question on screen, and idle.
                    firstQuestion != null && uiState.isIdle,
                    viewState.isStarred,
                    isLoggedIn,
                    headerTitle,
                    {
                        // A tap while the keyboard is open only hides the keyboard. A second tap
                        // then activates the header input.
                        if (keyboardState.isOpen) {
                            keyboardController?.hide()
                        } else {
                            onHeaderInputActivation()
                        }
                    },
                    { starred ->
                        model.updateStarred(starred)
                        analytics.track(TopNavClickFavorite(analyticsChatData, starred))
                    },
                    {
                        onNewChatClick()
                        analytics.track(TopNavClickNewChat(analyticsChatData))
                    },
                    {
                        // Both share analytics events are tracked right after the check is
                        // requested, not inside its block. onShareClick runs only from the block.
                        model.checkConnectionStatus { onShareClick() }
                        analytics.track(TopNavShareChat(analyticsChatData))
                        analytics.track(ShareYouChatTranscript(analyticsChatData))
                    },
                    {
                        // The dialogs are not drawn here; showRenameDialog and
                        // showDeleteConfirmation set the uiState flags that compose them above.
                        model.checkConnectionStatus {
                            coroutineScope.launch {
                                model.showRenameDialog()
                            }
                        }
                    },
                    {
                        model.checkConnectionStatus {
                            coroutineScope.launch {
                                model.showDeleteConfirmation()
                            }
                        }
                    }
                )

                // weight(1f) gives the content the height left under the banner and header, so
                // nothing below it is pushed off screen.
                Box(Modifier.fillMaxWidth().weight(1f)) {
                CHRPViewContent(
                    Modifier.onVerticalScroll { dy ->
                        platformClearFocus()
                        // Any vertical scroll clears focus, but only a negative delta marks the
                        // page as scrolled.
                        if (dy < 0f) {
                            hasScrolled = true
                        }
                    },
                    snackbarState,
                    groupedChatTurns,
                    uiState,
                    subscriptionState,
                    viewState.screenState,
                    showReviewPrompt,
                    layoutWidthProportion,
                    model.searchEvents.filterIsInstance<SearchEvent>(),
                    isQueryEmpty,
                    nullStateSuggestions,
                    { answerText, sources ->
                        model.setSources(answerText, sources.map { SerpResultData(url = it.url, name = it.title.orEmpty(), snippet = "") })
                    },
                    { suggestion ->
                        model.checkConnectionStatus { onSuggestionClick(suggestion) }
                    },
                    { text -> model.pasteToQueryBar(text) },
                    onImageClicked,
                    showFeedbackSnackBar,
                    { hasScrolled = true },
                    { triggered -> reviewPromptTriggered = triggered },
                    { hasScrolled = false },
                    {
                        // The review is launched with the feedback snackbar as its callback, then
                        // the service is reset and the "yes" click is tracked.
                        reviewService.launchReview(showFeedbackSnackBar)
                        model.resetReviewService()
                        analytics.track(ReviewPromptClick(YesButtonEvent.INSTANCE))
                    },
                    {
                        coroutineScope.launch {
                            showReviewPromptSheet()
                        }
                    },
                    {
                        model.resetReviewService()
                        analytics.track(ReviewPromptClick(NoButtonEvent.noButton))
                    },
                    { turn -> model.copySelectedTurnToQueryBar(turn.question) },
                    { turn -> model.copy(turn.answer.textContent) }
                )
                }
            }
        }
    } else {
        // The drawer has no content and gestures are disabled, so its state changes only through
        // the navigator, for example closeDrawerIfOpen.
        ModalDrawer(
            drawerContent = {},
            drawerState = navigator.drawerState,
            gesturesEnabled = false,
            drawerElevation = Elevations.drawer,
            drawerBackgroundColor = theme.oldColors.backgroundPrimary
        ) {
            Column(modifier = modifier.fillMaxSize()) {
                val banner = promotionalBanner
                if (banner != null) {
                    if (!isYouPro && !dismissedBanners.contains(banner.campaignId) &&
                        productKeys.contains(banner.toOffer()) &&
                        viewState.screenState != NoAnswer
                    ) {
                        CHRPPromotionalBanner(
                            text = banner.nullStateBannerMsg,
                            onDismiss = {
                                settings.promotionDismissals = settings.promotionDismissals + banner.campaignId
                            },
                            onClick = {
                                platformClearFocus()
                                model.onPromotionalBannerClick()
                            }
                        )
                    }
                }

                // Setting showHeader to false drops only this header; the banner, the content and
                // the footer still render.
                if (showHeader) {
                    // Unlike CHRPHeaderV4, this header gets no chatTitle. Its title text is the
                    // first question's query or "", and the next argument is always "".
                    CHRPHeader(
                        Modifier.padding(horizontal = Paddings.horizontal),
                        viewState.screenState,
                        coroutineScope,
                        shareButtonState,
                        viewState.isStarred,
                        isLoggedIn,
                        isYouPro,
                        uiState,
                        firstQuestion?.query ?: "",
                        "",
                        hasScrolled,
                        { navigator.navigate(Navigation.ChatHistoryScreen) },
                        onFavoriteClick = { starred ->
                            model.updateStarred(starred)
                            analytics.track(TopNavClickFavorite(analyticsChatData, starred))
                        },
                        onSignInClick = {
                            model.checkConnectionStatus { coroutineScope.launch { clearFocusAndNavigate(Navigation.LoginScreen) } }
                            analytics.track(TopNavClickSignIn(analyticsChatData))
                        },
                        onGetYouProClick = {
                            model.checkConnectionStatus { coroutineScope.launch { showPlansSheet() } }
                            analytics.track(TopNavClickUpgrade(analyticsChatData))
                        },
                        onNewChatClick = {
                            onNewChatClick()
                            analytics.track(TopNavClickNewChat(analyticsChatData))
                        },
                        onShareClick = {
                            model.checkConnectionStatus { onShareClick() }
                            analytics.track(TopNavShareChat(analyticsChatData))
                            analytics.track(ShareYouChatTranscript(analyticsChatData))
                        },
                    )
                }

                // Same content and callbacks as the split layout. Here the weight leaves room for
                // CHRPFooter below.
                Box(Modifier.fillMaxWidth().weight(1f)) {
                CHRPViewContent(
                    Modifier.onVerticalScroll { dy ->
                        platformClearFocus()
                        if (dy < 0f) {
                            hasScrolled = true
                        }
                    },
                    snackbarState,
                    groupedChatTurns,
                    uiState,
                    subscriptionState,
                    viewState.screenState,
                    showReviewPrompt,
                    layoutWidthProportion,
                    model.searchEvents.filterIsInstance<SearchEvent>(),
                    isQueryEmpty,
                    nullStateSuggestions,
                    { answerText, sources ->
                        model.setSources(answerText, sources.map { SerpResultData(url = it.url, name = it.title.orEmpty(), snippet = "") })
                    },
                    { suggestion ->
                        model.checkConnectionStatus { onSuggestionClick(suggestion) }
                    },
                    { text -> model.pasteToQueryBar(text) },
                    onImageClicked,
                    showFeedbackSnackBar,
                    { hasScrolled = true },
                    { triggered -> reviewPromptTriggered = triggered },
                    { hasScrolled = false },
                    {
                        reviewService.launchReview(showFeedbackSnackBar)
                        model.resetReviewService()
                        analytics.track(ReviewPromptClick(YesButtonEvent.INSTANCE))
                    },
                    {
                        coroutineScope.launch {
                            showReviewPromptSheet()
                        }
                    },
                    {
                        model.resetReviewService()
                        analytics.track(ReviewPromptClick(NoButtonEvent.noButton))
                    },
                    { turn -> model.copySelectedTurnToQueryBar(turn.question) },
                    { turn -> model.copy(turn.answer.textContent) }
                )
                }

                // The query bar of a chat page (it offers stop while an answer streams); a query is
                // submitted only once the connection check passes.
                CHRPFooter(
                    focusRequester = focusRequester,
                    page = HomePage.CHRP,
                    onQuerySubmit = { submitted ->
                        model.checkConnectionStatus {
                            // Focus is cleared only after a submit that passed the connection
                            // check.
                            model.submit(submitted)
                            platformClearFocus()
                        }
                    },
                )
            }
        }
    }
}
