package com.quavivan.chat.ui.view

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import chrp.ChrpStore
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
import events.CopyClickedEvent
import events.EditClickedEvent
import events.SelectTextClickedEvent
import events.ThumbsUpClickedEvent
import feedback.TurnFeedback
import messages.feedbackThanks
import model.ChrpTarget
import model.FeedbackContext
import app.chat.model.GroupedChatTurn
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import platform.CopyText
import platform.PlatformActions
import resources.Res
import resources.bad_response
import resources.copy
import resources.edit
import resources.good_response
import resources.select_text
import resources.share
import resources.share_message
import sharing.shareText
import sheet.ResourceActionItem
import sheet.ShowSnackbar
import sheet.SnackbarMessage
import sheet.VectorActionItem
import store.rememberStoreState
import uistate.UiStateHolder

@Composable
fun CHRPActionsView(
    modifier : Modifier = Modifier,
    targetString: String,
) {
    val navigator = LocalYouNavigator.current
    val analyticsData = LocalAnalyticsChatData.current
    val chatRepository = remember { diDirect.instance<PlatformActions>() }
    val windowPreferencesRepository = remember { diDirect.instance<UiStateHolder>() }
    val chrpStore = remember { diDirect.instance<ChrpStore>() }
    val chrpState by rememberStoreState(chrpStore) { it }
    val chrpViewModel = rememberViewModel<CHRPViewModel>()
    val actionDispatcher = remember { diDirect.instance<AnalyticsTracker>() }
    // With no selected turn, every action works on GroupedChatTurn.EMPTY rather than on null.
    val selectedTurn = chrpViewModel.selectedGroupedChatTurn ?: GroupedChatTurn.EMPTY
    val shareMessage = stringResource(Res.string.share_message)
    val isDark = windowPreferencesRepository.theme.value.isDark
    // valueOf throws IllegalArgumentException unless targetString exactly matches a ChrpTarget
    // constant name, so the caller must pass a valid name.
    val actionType = ChrpTarget.valueOf(targetString)
    val turnsMap = chrpState.feedbackByTurnId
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
        val chatItemType = selectedTurn.query.id?.let { chrpState.feedbackByTurnId[it] } ?: TurnFeedback.None

        // The items are shown in this order. Every entry is non-null, so listOfNotNull drops
        // nothing.
        listOfNotNull(
            ResourceActionItem(
                label = Res.string.copy,
                leadingIcon = copyIcon(),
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
            ResourceActionItem(
                label = Res.string.edit,
                leadingIcon = editIcon(),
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
            ResourceActionItem(
                label = Res.string.select_text,
                leadingIcon = Res.drawable.select_text,
                onClick = {
                    openSelectTextScreen(
                        navigator = navigator,
                        turnId = selectedTurn,
                        actionDispatcher = actionDispatcher,
                        analyticsData = analyticsData,
                    )
                }
            ),
            VectorActionItem(
                label = Res.string.good_response,
                leadingIcon = ThumbsUp(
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
            VectorActionItem(
                label = Res.string.bad_response,
                leadingIcon = ThumbsDown(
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
            ResourceActionItem(
                label = Res.string.share,
                leadingIcon = shareIcon(),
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
    chatRepository: PlatformActions
) {
    shareText(chatRepository, text)
}

private fun handleThumbsUp(
    turnId: GroupedChatTurn,
    currentTurnType: TurnFeedback,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
    chrpScreenStore: ChrpStore,
    windowPreferencesRepository: UiStateHolder,
    navigator: YouNavigator,
) {
    // A query without an id gets a value from F_2.o() as its key instead. CHRPActionsView only
    // looks up feedback by a non-null query id, so feedback stored under this substitute key never
    // marks the thumb as active.
    val turnUuid = turnId.query.id ?: com.launchdarkly.sdk.android.F_2.o().toString()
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
    windowPreferencesRepository.send(
        ShowSnackbar(SnackbarMessage(feedbackThanks()))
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
    chrpScreenStore: ChrpStore,
) {
    val thumbsUp = TurnFeedback.ThumbsUp
    actionDispatcher.track(
        ThumbsUpClickedEvent(
            analyticsData,
            FeedbackContext(turnId.query.text(), turnId.answer.text()),
            turnUuid,
        )
    )
    // record the thumbs-up for this turn in the store.
    chrpScreenStore.feedbackStore.setFeedback(turnUuid, thumbsUp)
}

private fun handleThumbsFeedback(
    turnId: GroupedChatTurn,
    navigator: YouNavigator,
    chatItemType: TurnFeedback,
    windowPreferencesRepository: UiStateHolder,
) {
    // A query without an id gets a value from F_2.o() as its key instead, matching handleThumbsUp.
    val turnUuid = turnId.query.id ?: com.launchdarkly.sdk.android.F_2.o().toString()
    // When the turn is not already thumbs-down, this opens the feedback screen and neither writes
    // the store nor closes the sheet here. When it is already thumbs-down, the user only gets the
    // thanks snackbar and the sheet closes. No analytics event is sent from this path.
    if (chatItemType != TurnFeedback.ThumbsDown) {
        navigator.navigate(
            Navigation.FeedbackScreen(
                turnId.answer.id,
                turnId.query.chatId,
                turnUuid,
            )
        )
    } else {
        // show the confirmation snackbar.
        windowPreferencesRepository.send(
            ShowSnackbar(SnackbarMessage(feedbackThanks()))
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
    // The answer text is always used, whatever ChrpTarget the sheet was opened for.
    navigator.navigate(Navigation.SelectTextScreen(turnId.answer.plainText()))
    actionDispatcher.track(SelectTextClickedEvent(analyticsData))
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
    turnType: ChrpTarget,
    chatRepository: PlatformActions,
    navigator: YouNavigator,
    actionDispatcher: AnalyticsTracker,
    analyticsData: AnalyticsChatData,
) {
    // This is an exhaustive when over ChrpTarget, so adding a constant requires a new branch here.
    val content = when (turnType) {
        ChrpTarget.Question -> turnId.query.text()
        ChrpTarget.Answer -> turnId.answer.plainText()
    }
    copyTextToClipboard(
        content = content,
        chatRepository = chatRepository,
    )
    // The sheet closes after the clipboard write and before the event is tracked.
    navigator.navigate(Navigation.CloseSheet)
    actionDispatcher.track(CopyClickedEvent(analyticsData))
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
    // The query is always copied, whatever ChrpTarget the sheet was opened for.
    chrpViewModel.copySelectedTurnToQueryBar(turnId.query)
    navigator.navigate(Navigation.CloseSheet)
    actionDispatcher.track(EditClickedEvent(analyticsData))
}

private fun copyTextToClipboard(
    content: String,
    chatRepository: PlatformActions,
) {
    chatRepository.perform(CopyText(content))
}
