package pelbevel

import callbacks.TextCallback
import di.diDirect
import app.helpers.AppUtils
import app.net.http.HttpStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import app.logging.ErrorCode
import app.logging.LogScope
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
import app.chat.model.ClarificationQuestions
import app.chat.model.ClarificationQuestionsData
import app.chat.model.ClarificationQuestionsToken
import app.chat.model.DoneEvent
import app.chat.model.ErrorEvent
import app.chat.model.IntentData
import model.IntentToken
import app.chat.model.IntentsSignal
import app.chat.model.Invalid
import app.chat.model.LocalErrorEvent
import app.chat.model.ModeLimits
import app.chat.model.ModeLimitsData
import app.chat.model.RateLimitsData
import app.chat.model.RateLimitsEvent
import app.chat.model.RawAgentToken
import pelbevel.RawAgentTokenContainer
import app.chat.model.RawAgentTokenData
import app.chat.model.RelatedSearches
import app.chat.model.RelatedSearchesData
import model.RenderedOutputData
import app.chat.model.SearchResults
import model.SearchResultsData
import app.chat.model.SerpResultsSignal
import app.chat.model.SseAppDataToken
import model.TextData
import app.chat.model.TextToken
import app.chat.model.TitleData
import model.TitleToken
import model.UnknownEvent
import org.kodein.di.instance
import chat.result.ClientError
import chat.result.NetworkErrorState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import state.Holder
import pelbevel.SessionEventDescriber
import app.chat.stream.SessionStreamSource
import app.chat.tasks.ActionHandler
import tasks.BufferDescriber
import tasks.TokenDescriber
import app.http.util.HttpUtils

class SseEventCollector(
    val chatId: String,
    val streamState: MarkdownStreamBuffer,
    val onRateLimit: (Int, Int) -> Unit,
    val onRateLimitChange: (Int, Int) -> Unit,
    val outputEvents: Holder,
    val finished: Ref.BooleanRef,
    val scope: SessionStreamSource,
    val renderer: ApiSession,
    val request: ChatQuery,
    val sessionState: Answer,
) : FlowCollector<SessionEventDescriber> {

    /**
     * Takes one SSE event per call. An event missing either its name or its data yields no token
     * and is dropped without a log.
     */
    override suspend fun emit(value: SessionEventDescriber) {
        val event = value.event
        val data = value.data
        // Decode the payload by its SSE event name; unknown names and failed decodes become tokens of their own.
        val token: ChatEvent? = if (event != null && data != null) {
            val json = diDirect.instance<Json>()
            // Any decode failure below becomes an Invalid token instead of an exception, so one
            // malformed payload does not end the collection of the stream.
            try {
                when (event) {
                    "thirdPartySearchResults" -> SearchResults(json.decodeFromString(SearchResultsData.serializer(), data))
                    "relatedSearches" -> RelatedSearches(json.decodeFromString(RelatedSearchesData.serializer(), data))
                    "youChatTitle" -> TitleToken(json.decodeFromString(TitleData.serializer(), data))
                    "youChatToken" -> TextToken(json.decodeFromString(TextData.serializer(), data))
                    "youChatClarificationQuestions" -> ClarificationQuestionsToken(json.decodeFromString(ClarificationQuestionsData.serializer(), data))
                    "youChatAppRankings" -> AppRankings(json.decodeFromString(U8.d_2(U8.t0_2.a, 0), data))
                    "abTestSlices" -> ABTestSlices(json.decodeFromString(ABTestSliceData.serializer(), data))
                    "appData" -> AppDataSignal
                    "youChatCachedChat" -> CachedChat(json.decodeFromString(CachedChatData.serializer(), data))
                    "youChatSerpResults" -> SerpResultsSignal
                    "done" -> DoneEvent
                    "error" -> try {
                        // An error payload that does not decode as a BackendError is kept as raw
                        // text in a LocalErrorEvent, so the error still reaches the user.
                        json.decodeFromString(BackendError.serializer(), data)
                    } catch (e: Exception) {
                        LocalErrorEvent(data)
                    }
                    "youChatIntent" -> IntentToken(json.decodeFromString(IntentData.serializer(), data))
                    "youChatModeLimits" -> ModeLimits(json.decodeFromString(ModeLimitsData.serializer(), data))
                    "youChatUpdate" -> RawAgentToken(json.decodeFromString(RawAgentTokenData.serializer(), data))
                    "appRankings" -> AppRankingsSignal
                    "youChatRateLimits" -> RateLimitsEvent(json.decodeFromString(RateLimitsData.serializer(), data))
                    "youChatRenderedOutput" -> RawAgentTokenContainer(json.decodeFromString(RenderedOutputData.serializer(), data))
                    "youChatAppData" -> SseAppDataToken(json.decodeFromString(AppData.serializer(), data))
                    "intents" -> IntentsSignal
                    else -> UnknownEvent(event, data)
                }
            } catch (e: Exception) {
                Invalid(event, data, e)
            }
        } else {
            null
        }
        if (token != null) {
            // Every decoded token is logged before it is dispatched, including Invalid and
            // UnknownEvent.
            AppUtils.logDebug(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 0), 2022)
            val tokens = streamState.tokens
            if (token is RawAgentToken) {
                val rawToken = token.data
                val agentStates = streamState.agentStates
                // Agent updates are keyed by id. The first update for an id creates its state, and
                // later ones merge into it.
                val state = agentStates[rawToken.id]
                val isFinished = rawToken.isFinished
                if (state != null) {
                    // Merge the update into the agent's current token and write it back to its slot.
                    val agentToken = state.token
                    // Non-null fields of the update override the stored token, and null fields
                    // keep the previous values.
                    val merged = agentToken.copy(
                        label = rawToken.label ?: agentToken.label,
                        isFinished = isFinished ?: agentToken.isFinished,
                        isActive = rawToken.isActive ?: agentToken.isActive,
                        order = rawToken.order ?: agentToken.order,
                        status = rawToken.status ?: agentToken.status,
                        details = rawToken.details ?: agentToken.details,
                    )
                    state.token = merged
                    val buffer = state.buffer
                    // Overwrites the agent's original slot, so the token keeps its first position
                    // in the list instead of moving to the end.
                    buffer.tokens[state.index] = merged
                    state.buffer.appendToken(state.pending, rawToken, buffer::getText, AgentTokenCallback(state, 2), buffer::createRawAgentToken)
                    // Source tokens of each update are appended after whatever the buffer already
                    // holds.
                    buffer.tokens.addAll(rawToken.sourceTokens())
                } else {
                    val agentToken = rawToken.toAgentToken()
                    val sourceTokens = rawToken.sourceTokens()
                    var added: AgentToken? = null
                    if (agentToken != null) {
                        // The size is read before the add, so the stored index points at the agent
                        // token itself. For example, with 3 tokens present the agent token lands
                        // at index 3.
                        val size = tokens.size
                        val newState = AgentTokenState(streamState, agentToken, size)
                        agentStates[agentToken.id] = newState
                        tokens.add(agentToken)
                        added = agentToken
                    }
                    // Source tokens are kept even when no agent token could be built. That case is
                    // only logged as an error.
                    tokens.addAll(sourceTokens)
                    if (added == null) {
                        AppUtils.logError(HttpUtils.getLogger(), LogScope, false, "TokenProcessor", "process(SSEToken.RawAgentToken)", null, null, ErrorCode.AgentSSETokenMissingMessage, BufferDescriber(6, streamState), TokenDescriber(6, token), 486)
                    }
                }
                // Uses the flag from this raw update, not the merged token, so only an update that
                // itself says finished triggers completion.
                if (isFinished == true) {
                    // Looked up again because the else branch may have just created this state.
                    val completed = agentStates[rawToken.id]
                    if (completed != null) {
                        streamState.markComplete(completed.pending, streamState::getText, true, AgentTokenCallback(completed, 0), streamState::createRawAgentToken)
                        val pending = completed.pending
                        for (update in pending) {
                            completed.applyUpdate(update)
                        }
                        // Cleared after applying, so the same pending updates are never applied
                        // twice.
                        pending.clear()
                    }
                }
            } else if (token is RateLimitsEvent) {
                AppUtils.logDebug(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 1), 2022)
                val rateLimits = token.data
                val remaining = rateLimits.remaining
                if (remaining != null) {
                    val limit = rateLimits.limit
                    if (limit != null) {
                        // Limits are forwarded only for the ARI mode, and only when both remaining
                        // and limit are present.
                        if (rateLimits.modeId == AgentMode.ARI.id) {
                            onRateLimit.invoke(remaining, limit)
                        }
                    }
                }
            } else if (token is ModeLimits) {
                AppUtils.logDebug(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 2), 2022)
                val modeLimits = token.data
                onRateLimitChange.invoke(modeLimits.used, modeLimits.limit)
            } else if (token is ClarificationQuestionsToken) {
                AppUtils.logDebug(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, null, EventLambda(token, 3), 2022)
                outputEvents.add(token)
            } else if (token is DoneEvent) {
                // The buffer is flushed before the stream is marked finished.
                streamState.flush()
                finished.element = true
                v8.D_2.h(scope, null)
            } else if (token is Invalid) {
                AppUtils.logError(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, token.exception, null, ErrorCode.InvalidSSEToken, ActionHandler(request.requestId, 2), DispatchSupplier.invalidToken, 422)
            } else if (token is UnknownEvent) {
                AppUtils.logWarn(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, null, ErrorCode.UnknownSSEToken, ActionHandler(request.requestId, 2), DispatchSupplier.unknownToken, 486)
            } else if (token is CachedChat) {
                val cached = token.data
                val errorMessage = cached.errorMessage
                if (errorMessage != null) {
                    // A cached chat with an error message is shown as non-interactive text, and
                    // its turns are never added.
                    streamState.flush()
                    outputEvents.add(ClarificationQuestions(errorMessage, false))
                    AppUtils.logError(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, value.data, ErrorCode.CachedChatLoadFailure, ActionHandler(request.requestId, 2), DispatchSupplier.cachedChatFailure, 358)
                } else {
                    // Replace the texts of each cached turn with their preprocessed form where there is one.
                    val turns = cached.chat.map { turn ->
                        val question = MarkdownStreamBuffer.parseStatusLine(turn.question).update?.text ?: turn.question
                        val answer = turn.answer
                        val parsedAnswer = if (answer == null) {
                            answer
                        } else {
                            MarkdownStreamBuffer.parseStatusLine(answer).update?.text ?: answer
                        }
                        // Insertion-ordered map keyed by update id. A later update with the same
                        // id replaces the earlier one but keeps its first position, and all null
                        // ids share one entry.
                        val updates = LinkedHashMap<Int?, RawAgentTokenData>()
                        for (update in turn.updates) {
                            var text = update.text
                            // Text that parses to no status-line update is kept as it is.
                            if (text != null) {
                                val parsed = MarkdownStreamBuffer.parseStatusLine(text).update?.text
                                if (parsed != null) {
                                    text = parsed
                                }
                            }
                            updates[update.id] = RawAgentTokenData.withText(update, text)
                        }
                        turn.copy(question = question, answer = parsedAnswer, updates = updates.values.toList())
                    }
                    tokens.add(CachedChat(cached.copy(chat = turns)))
                }
            } else if (token is ErrorEvent) {
                val errorToken: ErrorEvent = token
                val error: NetworkErrorState = when (errorToken) {
                    is BackendError -> {
                        val status = HttpStatus.fromStatusCode(errorToken.statusCode)
                        val code = status.value
                        // Status 404 gives ClientError, 503 gives ServerError, and anything
                        // outside 400–599 (e.g. 302) gives UnhandledStatusError.
                        if (400 <= code && code < 500) {
                            ClientError(status)
                        } else if (500 <= code && code < 600) {
                            ServerError(status)
                        } else {
                            UnhandledStatusError(status)
                        }
                    }
                    is LocalErrorEvent -> UnknownError(Exception(errorToken.message))
                }
                val requestId = request.requestId
                // The request id is shown as "Error ID" only when the error reports a connection.
                val message = if (error.isConnected()) {
                    "\n${error.displayMessage()}\nError ID: $requestId"
                } else {
                    "\n${error.displayMessage()}"
                }
                // The buffer is flushed before the error text is added, as in the cached-chat
                // failure path.
                streamState.flush()
                outputEvents.add(ClarificationQuestions(message, false))
                AppUtils.logError(HttpUtils.getLogger(), LogScope, false, "PelbeVelImpl", chatId, null, value.data, ErrorCode.ErrorSSEToken, ActionHandler(requestId, 2), DispatchSupplier.errorToken, 358)
            } else if (token is RawAgentTokenContainer) {
                val output = token.data
                // Rendered output only updates the answer's rendered fields and is never added to
                // the output events.
                sessionState.renderedContent = output.content
                sessionState.renderedContentType = output.contentType
                sessionState.renderedMetadata = output.metadata
            } else if (token is TextToken) {
                // Text tokens go through the stream buffer rather than straight to the output
                // events.
                streamState.appendToken(streamState.textTokens, token, streamState::getText, TextCallback(8), TextCallback(9))
            } else {
                // All remaining token kinds, including signals and search results, are passed
                // through unchanged.
                outputEvents.add(token)
            }
        }
    }
}
