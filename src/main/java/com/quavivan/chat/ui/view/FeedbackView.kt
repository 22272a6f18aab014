/*
 * Shows a feedback form for one question-and-answer turn. On submit it tracks a thumbs-down
 * analytics event, requests a snackbar, and marks the turn as thumbs-down in the shared chat
 * session. The services come from the DI container, and the CHRPViewModel is shared through a
 * ViewModelManager. The copy that created the view model reports its disposal, and other copies
 * listen for that report so they can fetch a fresh instance.
 */
package com.quavivan.chat.ui.view

import analytics.events.ThumbsDownResponseFeedback
import actions.ActionHandler
import app.chat2.ChatScreenLifecycle
import app.chat2.ChatSession
import di.DiHolder
import app.events.ChatActions
import app.resources.strings.LocaleState
import app.chat2.AgentSelectionViewModel
import feedback.TurnFeedback
import app.ui.model.YouSnackbarContent
import app.ui.model.YouSnackbarRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.component.feedback.FeedbackForm
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import feedback.FeedbackFormData
import app.chat.model.GroupedChatTurnText
import org.kodein.di.instance

@Composable
fun FeedbackView(
    modifier: Modifier = Modifier,
    chatTurnQuestionId: String,
    chatTurnAnswerId: String,
    conversationTurnId: String,
) {
    // Resolved once and kept across recompositions, so recomposing does not query the DI container
    // again.
    val actionHandler = remember {
            DiHolder.diDirect.instance<ActionHandler>()
    }
    val chatActions = remember {
            DiHolder.diDirect.instance<ChatActions>()
    }
    val chatScreenLifecycle = remember {
            DiHolder.diDirect.instance<ChatScreenLifecycle>()
    }

    val viewModelManager = AgentsComposeUtils.getViewModelManager()

    // Incremented when the view model is disposed, which re-runs createOrGetViewModel
    var invalidationCounter by remember { mutableIntStateOf(0) }

    val pair = remember(viewModelManager, invalidationCounter) {
        viewModelManager.createOrGetViewModel<CHRPViewModel>(CHRPViewModel::class) {
            DiHolder.diDirect.instance<CHRPViewModel>()
        }
    }

    // When pair.second is true, this composable reports disposal to the manager on leaving
    // composition; otherwise it registers for that report from whichever composable does.
    if (pair.second) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
            }
        }
    } else {
        DisposableEffect(viewModelManager) {
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    // Changing this key invalidates the remembered pair, so the next composition
                    // calls createOrGetViewModel again instead of holding a disposed instance.
                    invalidationCounter++
                }
            }
            viewModelManager.registerListener(CHRPViewModel::class, listener)
            onDispose {
                // Unregistering on dispose keeps the manager from calling into a composable that
                // has left composition.
                viewModelManager.unregisterListener(CHRPViewModel::class, listener)
            }
        }
    }

    val chrpViewModel = pair.first as CHRPViewModel

    // first throws NoSuchElementException when no group matches both ids, so both ids must name a
    // turn already present in groupedTurns.
    val turnGroup = chrpViewModel.groupedTurns.value.first { group ->
        group.question.chatId == chatTurnQuestionId && group.answer.chatId == chatTurnAnswerId
    }

    val groupedTurn = GroupedChatTurnText(
        question = turnGroup.question.textContent,
        answer = turnGroup.answer.textContent,
    )

    val chatData = LocalAnalyticsChatData.current
    // The callback is rebuilt only when a key compares unequal to its previous value, so it always
    // captures the current turn texts and ids.
    val onSubmit = remember(
        actionHandler,
        chatData,
        groupedTurn,
        conversationTurnId,
        chatActions,
        chatScreenLifecycle
    ) {
        { formData: FeedbackFormData ->
            val thumbsDownEvent =
                ThumbsDownResponseFeedback(
                    chatData,
                    groupedTurn,
                    conversationTurnId,
                    formData.isPoorlyFormatted,
                    formData.isHarmful,
                    formData.isInaccurate,
                    formData.isNotFollowingInstructions,
                    formData.isVague,
                    formData.comments
                )
            actionHandler.track(thumbsDownEvent)

            // The snackbar text is read from the locale state when the form is submitted, not when
            // it is composed.
            val spec = LocaleState.bannerMessage.value
            val snackbarContent = YouSnackbarContent(spec)
            val snackbarRequest = YouSnackbarRequest(snackbarContent)
            chatActions.submitRequest(snackbarRequest)
            // The cast requires the injected ChatScreenLifecycle to be an AgentSelectionViewModel;
            // any other implementation throws ClassCastException on submit.
            val session: ChatSession = (chatScreenLifecycle as AgentSelectionViewModel).getSharedAgent()
            session.updateTurnStatus(conversationTurnId, TurnFeedback.ThumbsDown)

        }
    }

    FeedbackForm(
        modifier = modifier,
        onSubmit = onSubmit,
    )
}
