/*
 * Runs one chat search with retries. Each attempt restarts the source and answer collectors and
 * calls the view model's search. A final result, a fallback search, or running out of delays ends
 * the loop. The latest result is kept in errorRef, and the outcome is delivered through the
 * session deferred. Each normal exit sets the generation status back to Idle.
 */
package app.chat2

import conversation.LoadingState
import app.chat.model.Answer
import app.chat.model.ErrorMessage
import app.chat.model.PromptKind
import app.chat.model.StreamingSearchResponse
import app.chat.model.TitleData
import app.chat.util.ChatUtils
import app.helpers.AppUtils
import app.logging.EmptyTag
import app.logging.ErrorCode
import chat.result.AbortError
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.NetworkErrorState
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Makes one more attempt than there are delays. With two delays, searches run at cursor 0, 1 and
 * 2, and only the third is flagged as the last attempt.
 */
class StreamingSearchJob(
    private val conversation: ChatViewModel,
    private val delays: Array<Long>,
    private val query: String,
    private val sessionId: String?,
    private val retryOnEmpty: Boolean,
    private val allowFollowUp: Boolean,
    private val errorRef: Ref.ObjectRef<Any?>,
    private val session: CompletableDeferred<ConnectionStatus>
) {
    private var sourcesJob: Job? = null
    private var answerJob: Job? = null
    /**
     * Counts attempts already retried and also indexes into delays for the next wait.
     */
    private val cursor: Ref.IntRef = Ref.IntRef()

    suspend fun run(scope: CoroutineScope) {
        val logTag = EmptyTag
        // An empty queue makes this a fresh question; otherwise it is emitted as a follow-up.
        val promptKind = if (conversation.queuedMessages.isEmpty()) PromptKind.Question else PromptKind.FollowUp
        conversation.sharedEvents.emit(promptKind)

        while (true) {
            // A cancelled attempt falls through to the next retry.
            try {
                // Cancelling the previous collectors first keeps at most one sources job and one
                // answer job alive across attempts.
                sourcesJob?.cancel(null)
                sourcesJob = scope.launch { conversation.runSources() }
                answerJob?.cancel(null)
                answerJob = scope.launch { conversation.runAnswer() }
                if (cursor.element > 0) {
                    AppUtils.logDebug(ChatUtils.getLogger(), logTag, false, null, "submitWithRetries", null, null, { "Search attempt ${cursor.element}" }, 2030)
                }
                val result = conversation.search(
                    query,
                    isLastAttempt = cursor.element == delays.size,
                    isRetry = cursor.element != 0,
                    sessionId = sessionId,
                    retryOnEmpty = retryOnEmpty,
                    allowFollowUp = allowFollowUp
                )
                // Stored on every attempt, success included, so the code after the loop sees the
                // most recent outcome.
                errorRef.element = result
                // A cancelled or non-retryable result ends the run at once. A success is turned
                // into a message whose title is the first TitleData item's text, or null if there
                // is none.
                if (result.isCancelled() || !result.isRetryable()) {
                    if (result is ApiSuccess) {
                        val response = result.response as StreamingSearchResponse
                        val title = response.body.items.filterIsInstance<TitleData>().firstOrNull()?.title?.text
                        conversation.addMessage(ChatUtils.toMessage(result.response as StreamingSearchResponse, title))
                    }
                    session.complete(result)
                    conversation.generationStatus.value = LoadingState.Idle
                    return
                }
                // Fallback applies only when the flag is on and the failure's error asks for it.
                // After a 3 second pause, the fallback result completes the session. If the
                // fallback fails, the original error is appended to the last Answer.
                if (conversation.fallbackEnabled.value) {
                    val error = (result as? ApiFailure)?.error
                    if (error != null && error.shouldFallback()) {
                        AppUtils.logDebug(ChatUtils.getLogger(), logTag, false, null, "searchWithRetries", null, null, { "Falling back to search" }, 2030)
                        delay(3000L)
                        val fallbackResult = conversation.fallbackSearch()
                        session.complete(fallbackResult)
                        if (fallbackResult.isFailure() && result.isRetryable()) {
                            val answer = conversation.queuedMessages.filterIsInstance<Answer>().lastOrNull()
                            if (answer != null) {
                                answer.tokens.add(ErrorMessage(result.failure().error.message(), true))
                            }
                        }
                        conversation.generationStatus.value = LoadingState.Idle
                        return
                    }
                }
            } catch (e: CancellationException) {
            }
            // After the final attempt, index equals delays.size and the loop breaks. Otherwise it
            // waits delays[index] before the next search.
            val index = cursor.element
            if (index >= delays.size) {
                break
            }
            cursor.element = index + 1
            delay(delays[index])
        }
        sourcesJob?.cancel(null)
        answerJob?.cancel(null)
        // Completes the session only if it has not been completed yet, since a deferred takes one
        // value.
        if (!session.isCompleted) {
            AppUtils.logDebug(ChatUtils.getLogger(), logTag, false, null, "searchWithRetries", null, null, { "Search retries exhausted" }, 2030)
            // Falls back to a NetworkErrorState failure when the stored result is not an
            // ApiFailure or is missing.
            val failure = errorRef.element as? ApiFailure ?: ApiFailure(NetworkErrorState)
            session.complete(failure)
            // UnknownError is logged with its throwable. Every other error kind is logged as a
            // message instead.
            val (throwable, message) = when (val error = failure.error) {
                is UnknownError -> Pair(error.throwable, null)
                is ClientError, is ServerError, is UnhandledStatusError, is NetworkLostState, is NetworkErrorState, is AbortError -> Pair(null, error.toLogMessage(false))
            }
            AppUtils.logError(ChatUtils.getLogger(), logTag, false, "ConversationImpl", "searchWithRetries", throwable, message, ErrorCode.StreamingSearchRetriesExhausted, null, { "Retries exhausted after ${delays.size} delays" }, 1318)
        }
        // Adds the error text to the last queued Answer only when the stored result is retryable.
        val result = errorRef.element as ConnectionStatus?
        if (result != null && result.isRetryable()) {
            val answer = conversation.queuedMessages.filterIsInstance<Answer>().lastOrNull()
            if (answer != null) {
                answer.tokens.add(ErrorMessage(result.failure().error.message(), true))
            }
        }
        conversation.generationStatus.value = LoadingState.Idle
    }
}
