/*
 * Decodes each server-sent event of a chat stream into a ChatEvent and routes it. Agent updates
 * and text go into the shared MarkdownStreamBuffer, limits go to the two callbacks, errors and
 * clarification questions go to the output list, and PDF data goes onto the Answer. A done event
 * sets the shared finished flag and cancels the session source, which ends collection. Events
 * missing a name or data are dropped without logging.
 */
package pelbevel

import callbacks.TextCallback
import di.diDirect
import app.helpers.AppUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.cancel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.chat.model.DoneEvent
import app.net.http.HttpStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import app.logging.ErrorCode
import app.logging.EmptyTag
import app.chat.model.ABTestSliceData
import app.chat.model.ABTestSlices
import app.chat.model.AgentMode
import app.chat.model.AgentToken
import app.chat.model.Answer
import app.chat.model.AppData
import app.chat.model.AppDataSignal
import app.chat.model.AppRankings
import app.chat.model.AppRankingsSignal
import app.chat.model.BackendError
import app.chat.model.CachedChat
import app.chat.model.CachedChatData
import app.chat.model.ChatEvent
import app.chat.model.ChatQuery
import app.chat.model.ClarificationQuestionsData
import app.chat.model.ClarificationQuestionsToken
import app.chat.model.ErrorEvent
import app.chat.model.IntentData
import app.chat.model.Intents
import app.chat.model.IntentsSignal
import app.chat.model.Invalid
import app.chat.model.LocalErrorEvent
import app.chat.model.ModeLimits
import app.chat.model.ModeLimitsData
import app.chat.model.RateLimitsData
import app.chat.model.RateLimitsEvent
import app.chat.model.RawAgentToken
import app.chat.model.PDF
import app.chat.model.RawAgentTokenData
import app.chat.model.RelatedSearches
import app.chat.model.RelatedSearchesData
import app.chat.model.PDFData
import app.chat.model.SearchResults
import app.chat.model.SERPResultsData
import app.chat.model.SerpResultsSignal
import app.chat.model.SseAppDataToken
import app.chat.model.TextEvent
import app.chat.model.TextToken
import app.chat.model.TitleData
import app.chat.model.YouChatTitleData
import app.chat.model.ErrorMessage
import app.chat.model.UnknownEvent2
import org.kodein.di.instance
import chat.result.ClientError
import chat.result.NetworkErrorState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import app.chat.stream.KtorServerSentEvent
import app.chat.stream.SessionStreamSource
import tasks.BufferDescriber
import tasks.TokenDescriber

/**
 * One instance collects a single session. The agent states and token lists it updates live in
 * streamState, so they persist from one emit to the next.
 */
class SseEventCollector(
    val chatId: String,
    val streamState: MarkdownStreamBuffer,
    val onRateLimit: (Int, Int) -> Unit,
    val onRateLimitChange: (Int, Int) -> Unit,
    val outputEvents: SnapshotStateList<ChatEvent>,
    val finished: Ref.BooleanRef,
    val scope: SessionStreamSource,
    val renderer: ApiClient,
    val request: ChatQuery,
    val sessionState: Answer,
) : FlowCollector<KtorServerSentEvent> {

    override suspend fun emit(value: KtorServerSentEvent) {
        val event = value.event
        val data = value.data
        // Decode the payload by its SSE event name; unknown names and failed decodes become tokens of their own.
        val token: ChatEvent? = if (event != null && data != null) {
            val json = diDirect.instance<Json>()
            try {
                when (event) {
                    "thirdPartySearchResults" -> SearchResults(json.decodeFromString(SERPResultsData.serializer(), data))
                    "relatedSearches" -> RelatedSearches(json.decodeFromString(RelatedSearchesData.serializer(), data))
                    "youChatTitle" -> TitleData(json.decodeFromString(YouChatTitleData.serializer(), data))
                    "youChatToken" -> TextEvent(json.decodeFromString(TextToken.serializer(), data))
                    "youChatClarificationQuestions" -> ClarificationQuestionsToken(json.decodeFromString(ClarificationQuestionsData.serializer(), data))
                    "youChatAppRankings" -> AppRankings(json.decodeFromString(ListSerializer(String.serializer()), data))
                    "abTestSlices" -> ABTestSlices(json.decodeFromString(ABTestSliceData.serializer(), data))
                    "appData" -> AppDataSignal
                    "youChatCachedChat" -> CachedChat(json.decodeFromString(CachedChatData.serializer(), data))
                    "youChatSerpResults" -> SerpResultsSignal
                    "done" -> DoneEvent.INSTANCE
                    "error" -> try {
                        // A malformed error payload still yields an error token: the raw data is
                        // wrapped as a LocalErrorEvent, so it takes the error path instead of
                        // becoming Invalid.
                        json.decodeFromString(BackendError.serializer(), data)
                    } catch (e: Exception) {
                        LocalErrorEvent(data)
                    }
                    "youChatIntent" -> Intents(json.decodeFromString(IntentData.serializer(), data))
                    "youChatModeLimits" -> ModeLimits(json.decodeFromString(ModeLimitsData.serializer(), data))
                    "youChatUpdate" -> RawAgentToken(json.decodeFromString(RawAgentTokenData.serializer(), data))
                    "appRankings" -> AppRankingsSignal
                    "youChatRateLimits" -> RateLimitsEvent(json.decodeFromString(RateLimitsData.serializer(), data))
                    "youChatRenderedOutput" -> PDF(json.decodeFromString(PDFData.serializer(), data))
                    "youChatAppData" -> SseAppDataToken(json.decodeFromString(SseAppDataToken.serializers[0], data))
                    "intents" -> IntentsSignal
                    else -> UnknownEvent2(event, data)
                }
            } catch (e: Exception) {
                // A decode failure in any other branch is kept with its exception, so it can be
                // logged below instead of ending the collection.
                Invalid(event, data, e)
            }
        } else {
            null
        }
        if (token != null) {
            // Every decoded token, Invalid and unknown ones included, is logged at debug level
            // before dispatch.
            AppUtils.logDebug(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 0), 2022)
            val tokens = streamState.tokens
            // Agent updates are looked up by the index in the update. A map entry, if present,
            // holds the agent's current token, its position in the token list and its pending
            // updates.
            if (token is RawAgentToken) {
                val rawToken = token.data
                val agentStates = streamState.agentStates
                val state = agentStates[rawToken.index]
                val isFinished = rawToken.done
                if (state != null) {
                    // Merge the update into the agent's current token and write it back to its slot.
                    val agentToken = state.token
                    // Each field of the update is optional, and a null keeps the stored value.
                    // Example: an update with only msg set changes msg and leaves done, parentId,
                    // workflowStep and source as they were.
                    val merged = agentToken.copy(
                        msg = rawToken.msg ?: agentToken.msg,
                        done = isFinished ?: agentToken.done,
                        defaultExpanded = rawToken.defaultExpanded ?: agentToken.defaultExpanded,
                        parentId = rawToken.parentId ?: agentToken.parentId,
                        workflowStep = rawToken.workflowStep ?: agentToken.workflowStep,
                        source = rawToken.source ?: agentToken.source,
                    )
                    state.token = merged
                    val buffer = state.buffer
                    // state.index is where the agent token was placed when first added.
                    // Overwriting that slot replaces the token in place instead of appending a
                    // duplicate.
                    buffer.tokens[state.index] = merged
                    // The raw update is also passed to appendToken with this agent's pending list
                    // and a callback bound to this state.
                    state.buffer.appendToken(state.pending, rawToken, buffer::getText, AgentTokenCallback(state, 2), buffer::createRawAgentToken)
                    // Source items from every update are appended to the end of the token list
                    // instead of being merged into the agent token.
                    buffer.tokens.addAll(rawToken.getSourceItems())
                } else {
                    // This is the first update for this index. toAgentToken may return null, in
                    // which case no state is created but source items are still added.
                    val agentToken = rawToken.toAgentToken()
                    val sourceTokens = rawToken.getSourceItems()
                    var added: AgentToken? = null
                    if (agentToken != null) {
                        val size = tokens.size
                        // The new state records tokens.size, the slot the agent token takes on the
                        // next lines. Example: with 3 tokens already present, the agent token
                        // lands at index 3, and later merges overwrite tokens[3].
                        val newState = AgentTokenState(streamState, agentToken, size)
                        agentStates[agentToken.index] = newState
                        tokens.add(agentToken)
                        added = agentToken
                    }
                    tokens.addAll(sourceTokens)
                    // An update that creates no agent token is logged as an error, with
                    // descriptions of the buffer and of the token.
                    if (added == null) {
                        AppUtils.logError(AppUtils.logger(), EmptyTag, false, "TokenProcessor", "process(SSEToken.RawAgentToken)", null, null, ErrorCode.AgentSSETokenMissingMessage, BufferDescriber(6, streamState), TokenDescriber(6, token), 486)
                    }
                }
                // done is nullable, so only an explicit true completes the agent. The lookup runs
                // after the insert above, so an update that both creates and finishes an agent
                // completes it at once.
                if (isFinished == true) {
                    val completed = agentStates[rawToken.index]
                    if (completed != null) {
                        streamState.markComplete(completed.pending, streamState::getText, true, AgentTokenCallback(completed, 0), streamState::createRawAgentToken)
                        val pending = completed.pending
                        // After markComplete, each held-back update is applied to the state in
                        // list order. The list is then cleared so no update is applied twice.
                        for (update in pending) {
                            completed.applyUpdate(update)
                        }
                        pending.clear()
                    }
                }
            } else if (token is RateLimitsEvent) {
                AppUtils.logDebug(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 1), 2022)
                val rateLimits = token.data
                // onRateLimit is called only when usedCalls and maxCalls are both present and the
                // limit's name matches the ARI agent mode id. Limits for other modes are ignored
                // here.
                val remaining = rateLimits.usedCalls
                if (remaining != null) {
                    val limit = rateLimits.maxCalls
                    if (limit != null) {
                        if (rateLimits.name == AgentMode.ARI.id) {
                            onRateLimit.invoke(remaining, limit)
                        }
                    }
                }
            } else if (token is ModeLimits) {
                AppUtils.logDebug(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 2), 2022)
                val modeLimits = token.data
                onRateLimitChange.invoke(modeLimits.usedCalls, modeLimits.maxCalls)
            } else if (token is ClarificationQuestionsToken) {
                AppUtils.logDebug(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 3), 2022)
                // Clarification questions bypass the buffer and go straight to the output list.
                outputEvents.add(token)
            } else if (token is DoneEvent) {
                // The buffer is flushed and the shared flag is set before cancelling, so the
                // caller sees the finished state once collection stops.
                streamState.flush()
                finished.element = true
                scope.cancel()
            } else if (token is Invalid) {
                // Invalid and unknown tokens are only logged, as an error and a warning
                // respectively. Nothing is added to the buffer or to the output list.
                AppUtils.logError(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, token.ex, null, ErrorCode.InvalidSSEToken, request.traceId, DispatchSupplier.invalidToken, 422)
            } else if (token is UnknownEvent2) {
                AppUtils.logWarn(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, null, ErrorCode.UnknownSSEToken, request.traceId, DispatchSupplier.unknownToken, 486)
            } else if (token is CachedChat) {
                val cached = token.data
                val errorMessage = cached.error
                // A cached chat that carries an error flushes the buffer, shows the error text and
                // logs the raw event data.
                if (errorMessage != null) {
                    streamState.flush()
                    outputEvents.add(ErrorMessage(errorMessage, false))
                    AppUtils.logError(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, value.data, ErrorCode.CachedChatLoadFailure, request.traceId, DispatchSupplier.cachedChatFailure, 358)
                } else {
                    // Replace the texts of each cached turn with their preprocessed form where there is one.
                    val turns = cached.chat.map { turn ->
                        val question = MarkdownStreamBuffer.parseStatusLine(turn.question).update?.text ?: turn.question
                        val answer = turn.answer
                        // A missing answer stays null, and only a present answer is run through
                        // parseStatusLine.
                        val parsedAnswer = if (answer == null) {
                            answer
                        } else {
                            MarkdownStreamBuffer.parseStatusLine(answer).update?.text ?: answer
                        }
                        // Updates are deduplicated by index: a later update with the same index
                        // replaces the earlier one's value but keeps its first position. Example:
                        // indices 0, 1, 0 give two updates, ordered 0 then 1, with the third
                        // update's text for index 0.
                        val updates = LinkedHashMap<Int?, RawAgentTokenData>()
                        for (update in turn.updates) {
                            var text = update.text
                            if (text != null) {
                                val parsed = MarkdownStreamBuffer.parseStatusLine(text).update?.text
                                if (parsed != null) {
                                    text = parsed
                                }
                            }
                            updates[update.index] = update.withText(update, text)
                        }
                        turn.copy(question = question, answer = parsedAnswer, updates = updates.values.toList())
                    }
                    // The rebuilt cached chat goes into the buffer's token list, not the output
                    // list.
                    tokens.add(CachedChat(cached.copy(chat = turns)))
                }
            } else if (token is ErrorEvent) {
                val errorToken: ErrorEvent = token
                val error: NetworkErrorState = when (errorToken) {
                    is BackendError -> {
                        // The backend status is classified by its numeric range. Example: 404
                        // gives ClientError, 503 gives ServerError, and 302 falls through to
                        // UnhandledStatusError.
                        val status = HttpStatus.fromStatusCode(errorToken.status)
                        val code = status.value
                        if (400 <= code && code < 500) {
                            ClientError(status)
                        } else if (500 <= code && code < 600) {
                            ServerError(status)
                        } else {
                            UnhandledStatusError(status)
                        }
                    }
                    is LocalErrorEvent -> UnknownError(Exception(errorToken.message))
                    else -> UnknownError(Exception(errorToken.toString()))
                }
                val requestId = request.traceId
                // The trace id is shown as an Error ID only when isConnected() is true for the
                // error. Otherwise the user sees just the error message.
                val message = if (error.isConnected()) {
                    "\n${error.message}\nError ID: $requestId"
                } else {
                    "\n${error.message}"
                }
                // The buffer is flushed before the error is appended. CollectSseEvents builds the
                // buffer on the same list that is passed here as outputEvents.
                streamState.flush()
                outputEvents.add(ErrorMessage(message, false))
                AppUtils.logError(AppUtils.logger(), EmptyTag, false, "PelbeVelImpl", chatId, null, value.data, ErrorCode.ErrorSSEToken, requestId, DispatchSupplier.errorToken, 358)
            } else if (token is PDF) {
                val output = token.data
                // PDF output only updates the Answer's three fields. Nothing is added to the
                // buffer or to the output list.
                sessionState.pdfFile = output.pdfFile
                sessionState.pdfIntroduction = output.pdfIntroduction
                sessionState.pdfThumbnail = output.pdfThumbnail
            } else if (token is TextEvent) {
                // Text tokens are streamed through appendToken using the buffer's textTokens list.
                streamState.appendToken(streamState.textTokens, token, streamState::getText, TextCallback(8), TextCallback(9))
            } else {
                // Any token not matched above is appended to the output list unchanged.
                outputEvents.add(token)
            }
        }
    }
}
