package com.quavivan.chat.ui.viewmodel

import app.events.ChatActions
import com.quavivan.chat.ui.component.button.SquareButtonLoaderState
import di.DiHolder
import diagnostics.Diagnostics
import app.logging.EmptyTag
import app.logging.ErrorCode
import failures.ActionFailure
import chat.history.entry.HistoryEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import logging.log
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import platform.SystemServices

/** Generates a share URL for the current chat and hands it to the system. */
suspend fun CHRPViewModel.loadAndShareUrl(
    cachedChat: HistoryEntry?,
) {
    try {
        // URL generation runs off the caller's dispatcher on ioDispatcher.
        val url = withContext(ioDispatcher) {
            ShareUrlLoader(
                model = this@loadAndShareUrl,
                cachedChat = cachedChat,
            ).shareUrl()
        }

        // A null URL is reported through the ChatActions instance resolved from DI, not thrown.
        if (url != null) {
            (system as SystemServices).share(url)
        } else {
            // The subclass's superType keeps the generic ChatActions type for the DI lookup.
            @Suppress("UNCHECKED_CAST")
            val token = typeToken(ChatActionsTypeToken().superType) as JVMTypeToken<ChatActions>
            val chatActions = DiHolder.diDirect.Instance(
                GenericJVMTypeTokenDelegate(token, ChatActions::class.java),
                null,
            )
            chatActions.reportFailure(ActionFailure.SharingFailure)
        }
    } catch (e: CancellationException) {
        shareIsLoading = false
    } catch (e: Exception) {
        shareIsLoading = false
        Diagnostics.logger().log(
            category = EmptyTag,
            parseHtml = false,
            tag = "CHRPViewModel",
            method = "generateShareUrl",
            throwable = e,
            errorCode = ErrorCode.UnableToGenerateShareUrl,
            message = { unknownShareUrlErrorMessage() },
        )
    }
    // Reset the share button to its default state
    shareButtonState.value = SquareButtonLoaderState.Default
    // This reset runs after success, null results and caught failures alike.
    shareIsLoading = false
}

private fun unknownShareUrlErrorMessage(): String =
    "An unknown error prevented sharing of the chat url"
