/*
 * Builds a share URL for the current chat on the IO dispatcher through ShareUrlLoader, then passes
 * it to system.shareUrl, or sends TypingEvent.SharingFailure through ChatActions from the DI
 * container when no URL comes back. Failures clear the loading flag, and exceptions other than
 * cancellation are logged with UnableToGenerateShareUrl.
 */
package com.quavivan.chat.ui.viewmodel

import app.events.ChatActions
import app.helpers.AppUtils
import com.quavivan.chat.ui.component.button.SquareButtonLoaderState
import di.DiHolder
import app.logging.EmptyTag
import app.logging.ErrorCode
import app.ui.model.TypingEvent
import chat.history.entry.HistoryEntry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import org.kodein.di.instance

/** Generates a share URL for the current chat and hands it to the system. */
suspend fun CHRPViewModel.loadAndShareUrl(
    cachedChat: HistoryEntry?,
) {
    try {
        val url = withContext(ioDispatcher) {
            ShareUrlLoader(
                model = this@loadAndShareUrl,
                cachedChat = cachedChat,
            ).shareUrl()
        }

        if (url != null) {
            system.shareUrl(url)
        } else {
            val chatActions = DiHolder.diDirect.instance<ChatActions>()
            chatActions.sendType(TypingEvent.SharingFailure)
        }
    } catch (e: CancellationException) {
        // Cancellation only clears the loading flag: it is neither logged nor rethrown, so the
        // reset below still runs.
        setShareIsLoading(false)
    } catch (e: Exception) {
        setShareIsLoading(false)
        AppUtils.logError(
            AppUtils.logger(),
            baseScope = EmptyTag,
            isDebug = false,
            className = "CHRPViewModel",
            methodName = "generateShareUrl",
            throwable = e,
            errorCode = ErrorCode.UnableToGenerateShareUrl,
            message = { unknownShareUrlErrorMessage() },
        )
    }
    // Reset the share button to its default state
    shareButtonState.value = SquareButtonLoaderState.Default
    // Reached after success, a null URL and caught exceptions alike, so the share button returns
    // to Default and stops loading.
    setShareIsLoading(false)
}

private fun unknownShareUrlErrorMessage(): String =
    "An unknown error prevented sharing of the chat url"
