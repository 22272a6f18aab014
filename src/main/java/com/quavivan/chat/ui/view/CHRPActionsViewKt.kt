package com.quavivan.chat.ui.view

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat2.ChatSession
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.sheets.ActionSheet
import com.quavivan.chat.ui.icons.ThumbsDown
import com.quavivan.chat.ui.icons.ThumbsUp
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.YouColors
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import di.diDirect
import resources.copyIcon
import drawables.editIcon
import drawables.shareIcon
import analytics.events.AnalyticsChatData
import analytics.events.CopyTextClicked
import analytics.events.EditClicked
import analytics.events.SelectTextClicked
import analytics.events.ThumbsUpResponse
import app.events.ChatActions
import app.events.ChatViewModel
import app.resources.strings.LocaleState
import app.ui.model.DrawableIcon
import app.ui.model.VectorIcon
import app.ui.model.YouSnackbarContent
import app.ui.model.YouSnackbarRequest
import feedback.TurnFeedback
import chatmodel.ActionTarget
import app.chat.model.GroupedChatTurnText
import app.chat.model.GroupedChatTurn
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.chat.tasks.Text
import repository.ChatRepository
import resources.Res
import resources.bad_response
import resources.copy
import resources.edit
import resources.good_response
import resources.select_text
import resources.share
import resources.share_message

@Composable
fun CHRPActionsView(
    modifier : Modifier = Modifier,
    targetString: String,
) {
    val navigator = LocalYouNavigator.current
    val analyticsData = LocalAnalyticsChatData.current
    val chatRepository = remember { diDirect.instance<ChatRepository>() }
    val windowPreferencesRepository = remember { diDirect.instance<ChatActions>() }
    val chrpStore = remember { diDirect.instance<ChatSession>() }
    val chrpState by chrpStore.chatState.collectAsState()
    val chrpViewModel = rememberViewModel<CHRPViewModel>()
    val actionDispatcher = remember { diDirect.instance<AnalyticsTracker>() }
    // With no selected turn, every action works on GroupedChatTurn.EMPTY rather than on null.
    val selectedTurn = chrpViewModel.selectedGroupedChatTurn ?: GroupedChatTurn.EMPTY
    val shareMessage = stringResource(Res.string.share_message)
    val isDark = (windowPreferencesRepository as ChatViewModel).themeState.value.isDark()
    // valueOf throws IllegalArgumentException unless targetString exactly matches an ActionTarget
    // constant name, so the caller must pass a valid name.
    val actionType = ActionTarget.valueOf(targetString)
    val turnsMap = chrpState.feedbackStatus
    // The item list is rebuilt whenever a key changes. turnsMap is a key so the thumb icons pick
    // up newly stored feedback. isDark is a key so their colours follow the theme.
    val loadActionSheetContent = remember(
        chatRepository,
        actionType,
        navigator,
        analyticsData,
        chrpViewModel,
        actionDispatcher,
        isDark,
        turnsMap,
        selectedTurn,
    ) {
        // Feedback already given on the selected turn, if any.
        val chatItemType = selectedTurn.question.conversationTurnId?.let { chrpState.feedbackStatus[it] } ?: TurnFeedback.None

        // The items are shown in this order. Every entry is non-null, so listOfNotNull drops
        // nothing.
        listOfNotNull(
            DrawableIcon(
                label = Res.string.copy,
                icon = Res.drawable.copyIcon,
                onClick = {
                    copyTurnText(
                        turnId = selectedTurn,
                        turnType = actionType,
                        chatRepository = chatRepository,
                        navigator = navigator,
                        actionDispatcher = actionDispatcher,
                        analyticsData = analyticsData,
                    )
                }
            ),
            DrawableIcon(
                label = Res.string.edit,
                icon = editIcon(),
                onClick = {
                    copyTurnToQueryBar(
                        turnId = selectedTurn,
                        chrpViewModel = chrpViewModel,
                        navigator = navigator,
                        actionDispatcher = actionDispatcher,
                        analyticsData = analyticsData,
                    )
                }
            ),
            DrawableIcon(
                label = Res.string.select_text,
                icon = Res.drawable.select_text,
                onClick = {
                    openSelectTextScreen(
                        navigator = navigator,
                        turnId = selectedTurn,
                        actionDispatcher = actionDispatcher,
                        analyticsData = analyticsData,
                    )
                }
            ),
            VectorIcon(
                label = Res.string.good_response,
                icon = ThumbsUp(
                    isActive = chatItemType == TurnFeedback.ThumbsUp,
                    activeBackgroundColor = if (isDark) {
                        // The same foreground2/foreground1 pairing is repeated for the thumbs-down
                        // icon, so change both together.
                        YouColors.darkColors.foreground2
                    } else {
                        YouColors.lightColors.foreground2
                    },
                    activeBorderAndIconColor = if (isDark) {
                        YouColors.darkColors.foreground1
                    } else {
                        YouColors.lightColors.foreground1
                    },
                ),
                onClick = {
                    handleThumbsUp(
                        turnId = selectedTurn,
                        currentTurnType = chatItemType,
                        actionDispatcher = actionDispatcher,
                        analyticsData = analyticsData,
                        chrpScreenStore = chrpStore,
                        windowPreferencesRepository = windowPreferencesRepository,
                        navigator = navigator
                    )
                }
            ),
            VectorIcon(
                label = Res.string.bad_response,
                icon = ThumbsDown(
                    isActive = chatItemType == TurnFeedback.ThumbsDown,
                    activeBackgroundColor = if (isDark) {
                        YouColors.darkColors.foreground2
                    } else {
                        YouColors.lightColors.foreground2
                    },
                    activeBorderAndIconColor = if (isDark) {
                        YouColors.darkColors.foreground1
                    } else {
                        YouColors.lightColors.foreground1
                    },
                ),
                onClick = {
                    handleThumbsFeedback(
                        turnId = selectedTurn,
                        navigator = navigator,
                        chatItemType = chatItemType,
                        windowPreferencesRepository = windowPreferencesRepository,
                    )
                }
            ),
            DrawableIcon(
                label = Res.string.share,
                icon = shareIcon(),
                onClick = { shareTurn(shareMessage, chatRepository) },
            ),
        )
    }
    ActionSheet(
        modifier,
        loadActionSheetContent
    )
}

/**
 * Shares [text] using the [chatRepository].
 */
private fun shareTurn(
    text: String,
    chatRepository: ChatRepository
) {
    chatRepository.shareUrl(text)
}

private fun handleThumbsUp(
    turnId: GroupedChatTurn,
    currentTurnType: TurnFeedback,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
    chrpScreenStore: ChatSession,
    windowPreferencesRepository: ChatActions,
    navigator: YouNavigator,
) {
    // A query without an id gets a value from UUID.randomUUID() as its key instead. CHRPActionsView only
    // looks up feedback by a non-null query id, so feedback stored under this substitute key never
    // marks the thumb as active.
    val turnUuid = turnId.question.conversationTurnId ?: java.util.UUID.randomUUID().toString()
    // The event is tracked and the store is written only when the turn is not already thumbs-up.
    // Repeat taps still show the thanks snackbar and close the sheet.
    if (currentTurnType != TurnFeedback.ThumbsUp) {
        handleThumbsUpPositive(
            turnId = turnId,
            turnUuid = turnUuid,
            actionDispatcher = actionDispatcher,
            analyticsData = analyticsData,
            chrpScreenStore = chrpScreenStore
        )
    }
    // show the confirmation snackbar.
    windowPreferencesRepository.submitRequest(
        YouSnackbarRequest(YouSnackbarContent(LocaleState.bannerMessage.value))
    )
    navigator.navigate(Navigation.CloseSheet)
}

/**
 * Tracks the thumbs-up on the turn [turnId] and records it in the store.
 */
private fun handleThumbsUpPositive(
    turnId: GroupedChatTurn,
    turnUuid: String,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
    chrpScreenStore: ChatSession,
) {
    val thumbsUp = TurnFeedback.ThumbsUp
    actionDispatcher.track(
        ThumbsUpResponse(
            analyticsData,
            GroupedChatTurnText(turnId.question.textContent, turnId.answer.textContent),
            turnUuid,
        )
    )
    // record the thumbs-up for this turn in the store.
    chrpScreenStore.updateTurnStatus(turnUuid, thumbsUp)
}

private fun handleThumbsFeedback(
    turnId: GroupedChatTurn,
    navigator: YouNavigator,
    chatItemType: TurnFeedback,
    windowPreferencesRepository: ChatActions,
) {
    // A query without an id gets a value from UUID.randomUUID() as its key instead, matching handleThumbsUp.
    val turnUuid = turnId.question.conversationTurnId ?: java.util.UUID.randomUUID().toString()
    // When the turn is not already thumbs-down, this opens the feedback screen and neither writes
    // the store nor closes the sheet here. When it is already thumbs-down, the user only gets the
    // thanks snackbar and the sheet closes. No analytics event is sent from this path.
    if (chatItemType != TurnFeedback.ThumbsDown) {
        navigator.navigate(
            Navigation.FeedbackScreen(
                turnId.answer.chatId,
                turnId.question.chatId,
                turnUuid,
            )
        )
    } else {
        // show the confirmation snackbar.
        windowPreferencesRepository.submitRequest(
            YouSnackbarRequest(YouSnackbarContent(LocaleState.bannerMessage.value))
        )
        navigator.navigate(Navigation.CloseSheet)
    }
}

private fun openSelectTextScreen(
    turnId: GroupedChatTurn,
    navigator: YouNavigator,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
) {
    // The answer text is always used, whatever ActionTarget the sheet was opened for.
    navigator.navigate(Navigation.SelectTextScreen(turnId.answer.textContent))
    actionDispatcher.track(SelectTextClicked(analyticsData))
}

/**
 * Copy the text of a turn to the clipboard. This is used to copy the question and answer.
 * @param turnId The turn to copy.
 * @param turnType The part of the turn to copy (question or answer).
 * @param chatRepository Used to copy the text to the clipboard.
 * @param navigator The navigator to close the sheet.
 * @param actionDispatcher The tracker the analytics event is sent to.
 * @param analyticsData The chat data attached to the analytics event.
 */
private fun copyTurnText(
    turnId: GroupedChatTurn,
    turnType: ActionTarget,
    chatRepository: ChatRepository,
    navigator: YouNavigator,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
) {
    // This is an exhaustive when over ActionTarget, so adding a constant requires a new branch here.
    val content = when (turnType) {
        ActionTarget.QUESTION -> turnId.question.textContent
        ActionTarget.ANSWER -> turnId.answer.textContent
    }
    copyTextToClipboard(
        content = content,
        chatRepository = chatRepository,
    )
    // The sheet closes after the clipboard write and before the event is tracked.
    navigator.navigate(Navigation.CloseSheet)
    actionDispatcher.track(CopyTextClicked(analyticsData))
}

/**
 * Copy the selected turn to the query bar for editing.
 *
 * This will close the sheet.
 */
private fun copyTurnToQueryBar(
    turnId: GroupedChatTurn,
    chrpViewModel: CHRPViewModel,
    navigator: YouNavigator,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
) {
    // The query is always copied, whatever ActionTarget the sheet was opened for.
    chrpViewModel.copySelectedTurnToQueryBar(turnId.question)
    navigator.navigate(Navigation.CloseSheet)
    actionDispatcher.track(EditClicked(analyticsData))
}

private fun copyTextToClipboard(
    content: String,
    chatRepository: ChatRepository,
) {
    chatRepository.copyToClipboard(Text(content))
}
