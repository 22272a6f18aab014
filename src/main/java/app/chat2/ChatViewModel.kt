/*
 * Holds the state of one chat conversation for a Compose UI. It keeps the list of question and
 * answer items, the pending attachments, a ConversationState and a LoadingState, and exposes them
 * as StateFlows built from snapshot state lists. runQuery is the central path: it builds a
 * ChatQuery from the current state and attachments, marks the chat as pending, and streams the
 * answer through api.ask, adding the question and answer items once the stream starts. search,
 * fetchChat, sendWithRetries and submitClarifyingQuestions all end in runQuery, and load fetches a
 * past chat and replays its cached turns through submitMessages. Writes to the two lists are
 * serialized by messagesLock and attachmentsLock, and the stream's stop callback is kept in
 * cancelCallback so cancel can end it.
 */
package app.chat2

import app.attachments.Attachment
import kotlinx.coroutines.flow.Flow
import conversation.LoadingState
import conversation.ChatController
import android.webkit.MimeTypeMap

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList

import actions.ActionHandler
import analytics.events.AnalyticsChatData
import pelbevel.ApiClient
import app.attachments.UploadedAttachment
import app.attachments.UploadedFile
import app.attachments.UploadedImage
import app.auth2.AuthLifecycle
import app.chat.model.ActionItem
import app.chat.model.Answer
import app.chat.model.AgentMode
import app.chat.model.CachedChatTurn
import app.chat.model.CancelledAnswer
import feedback.ChatItem
import app.chat.model.ChatQuery
import app.chat.model.CustomAgent
import app.chat.model.NoAnswer
import app.chat.model.PendingAnswer
import app.chat.model.QueryOptions
import app.chat.model.ChatType
import app.chat.model.Question
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.logging.EmptyTag
import app.logging.ErrorCode
import app.preferences.AppSettings
import app.session2.SessionTracker
import billing.BillingRepository
import repository.ChatRepository
import chat.result.ApiFailure
import chat.result.ConnectionStatus
import chat.result.ExpectedError
import chat.result.UnknownError
import chatcache.CachedChatThread
import java.util.UUID
import feedback.ResponseFeedback

import kotlin.coroutines.CoroutineContext

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.attachments.JobAttachment
import app.attachments.MessageContent
import app.chat.model.CachedChat
import app.chat.model.ChatEvent
import app.chat.model.ClarificationQuestionsData
import app.chat.model.ClarificationQuestionsToken
import app.chat.model.ClarificationResponses
import app.chat.model.ErrorMessage
import app.chat.model.ConversationState
import app.chat.model.GroupedChatTurn
import app.chat.model.GroupedChatTurnText
import app.chat.model.ModelInfo
import app.chat.model.RawAgentToken
import app.chat.model.RawAgentTokenData
import app.chat.model.TextEvent
import app.chat.model.TextToken
import app.helpers.AppUtils
import billing.AuthConfig
import chat.history.entry.HistoryEntry
import chat.result.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.job

/**
 * Collaborators and callbacks come in through the constructor. settings, subscriptions and
 * featureFlags are cast to AppSettings, BillingRepository and FeatureFlagManager where they are
 * used, so passing other implementations makes those calls throw ClassCastException.
 */
class ChatViewModel(
    internal val settings: AppSettings,
    internal val analytics: ActionHandler,
    internal val api: ApiClient,
    private val subscriptions: AuthConfig,
    internal val auth: AuthLifecycle,
    private val sessions: SessionTracker,
    internal val featureFlags: FeatureFlags,
    internal val system: ChatRepository,
    private val backgroundService: NotificationController,
    internal val refreshHistoryController: () -> Any?,
    private val generateShareUrl: suspend (String, String, String) -> Any?,
    internal val setAgentAsMostRecent: suspend (ActionItem) -> Unit,
    private val updateModelAgentOrderIfNeeded: (ActionItem) -> Unit,
    private val filterSupportedAttachments: (List<UploadedAttachment>, ActionItem) -> List<UploadedAttachment>,
    internal val isAgentAvailable: suspend (ActionItem) -> Boolean,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val ioDispatcher: CoroutineDispatcher,
    private val nonCancellableContext: CoroutineContext = NonCancellable,
) : ChatSession {
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings or the scope itself. This
     * scope runs list clearing, event emission, load, search and clarification requests.
     */
    private val mainScope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob())
    /**
     * Runs the custom agent check in submitMessages and the attachment uploads, which are separate
     * from the main scope's work.
     */
    internal val ioScope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Holds Question and Answer items in alternating order. runQuery's default turns parameter
     * chunks this list in pairs, so each question must be followed directly by its answer.
     */
    val queuedMessages = mutableStateListOf<ChatItem>()

    /**
     * snapshotFlow reruns on every snapshot change to the list. toList hands collectors a copy,
     * and Eagerly keeps value current even when nothing collects.
     */
    val messages: StateFlow<List<ChatItem>> =
        snapshotFlow { queuedMessages.toList() }
            .stateIn(mainScope, SharingStarted.Eagerly, emptyList())
    /**
     * A coroutine Mutex, which is not reentrant, so code that already holds it must not take it
     * again.
     */
    internal val messagesLock = Mutex()

    /**
     * Attachments waiting to be sent with the next query, including JobAttachment entries that are
     * still uploading.
     */
    val pendingQueries = mutableStateListOf<Attachment>()

    override val attachments: StateFlow<List<Attachment>> =
        snapshotFlow { pendingQueries.toList() }
            .stateIn(mainScope, SharingStarted.Eagerly, emptyList())
    /**
     * Guards writes to pendingQueries, in the same way messagesLock guards queuedMessages.
     */
    internal val attachmentsLock = Mutex()

    /**
     * Initial state: a random UUID as the chat id, the agent saved in settings, the Moderate
     * model, the NoAnswer screen, empty attachments and an empty feedback map. reset builds the
     * same shape but keeps the current agent.
     */
    override val chatState = MutableStateFlow(
        ConversationState(
            UUID.randomUUID().toString(),
            false,
            false,
            (settings as AppSettings).agent,
            ModelInfo.Moderate,
            NoAnswer,
            null,
            null,
            null,
            null,
            null,
            null,
            emptyList(),
            emptyMap()
        )
    )
    /**
     * A read-only view of chatState, returned by getCurrentChat and mapped by usageLimit.
     */
    internal val currentChat: StateFlow<ConversationState> = chatState

    /**
     * Idle means no request is in flight. runQuery and fetchChat change this only when it is Idle;
     * cancel and the end of a failed or self-started query set it back.
     */
    internal val generationStatus = MutableStateFlow(LoadingState.Idle)
    override val statusCopy: StateFlow<LoadingState> = generationStatus

    /** True while a pending attachment is still being uploaded. */
    override val uploading: StateFlow<Boolean> =
        attachments.map { list -> list.any { it is JobAttachment } }.stateIn(mainScope, SharingStarted.Eagerly, false)

    /**
     * Becomes true as soon as any pending attachment exists, whether it is uploaded or still a
     * JobAttachment.
     */
    override val hasAttachments: StateFlow<Boolean> =
        attachments.map { it.isNotEmpty() }.stateIn(mainScope, SharingStarted.Eagerly, false)
    val isSearching = MutableStateFlow(false)
    /**
     * Maps every ConversationState to the analytics fields of the last query. Lazily starts the
     * mapping on the first collector and keeps it running in mainScope after that.
     */
    val usageLimit: StateFlow<AnalyticsChatData> =
        currentChat.map {
            AnalyticsChatData(
                query = it.lastQuery,
                question = it.lastQuestion,
                queryTraceId = it.lastQueryTraceId,
                conversationTurnId = it.lastConversationTurnId,
                agent = it.agent,
                isDictationOn = it.dictationWasUsed,
                safeSearch = it.safeSearch,
            )
        }.stateIn(mainScope, SharingStarted.Lazily, AnalyticsChatData())

    init {
        MutableSharedFlow<Unit>()
    }

    /**
     * Has no replay or buffer, so emit suspends until the current collectors receive the value.
     * cancel emits Unit here on mainScope.
     */
    internal val sharedEvents = MutableSharedFlow<Unit>()
    override val events: SharedFlow<Unit> = sharedEvents

    /**
     * turns, loadingState and searchEvents are aliases of messages, statusCopy and events.
     */
    override val turns: StateFlow<List<ChatItem>> get() = messages
    override val loadingState: StateFlow<LoadingState> get() = statusCopy
    override val searchEvents: Flow<Unit> get() = events

    override fun stop() = cancel()

    /**
     * Holds the stopStream function handed over by api.ask's onAnswer. It is atomic so that
     * cancel, called from the UI, reads the latest value set by the stream.
     */
    internal val cancelCallback = atomic<(() -> Unit)?>(null)
    private val dismissCallback = atomic<((Any) -> Unit)?>(null)

    /**
     * LaTeX strings already logged, so each one is logged only once per chat. reset empties it.
     */
    private val invalidLatex = HashSet<String>()

    /**
     * Moves a thread to the front of the saved threads, keeping at most two of the others.
     */
    fun moveThreadToFront(newThread: CachedChatThread) {
        // The cast fails if settings is another AppSettings-typed implementation; see the
        // constructor.
        val appSettings = settings as AppSettings
        // Drops every saved thread that matches the new one by either chatId or id, so the new
        // thread never appears twice.
        val filtered = appSettings.cachedThreads.filter {
            it.chatId != newThread.chatId && it.id != newThread.id
        }
        // Example: saved [A, B, C] and new thread B' with B's chatId gives [B', A, C]. The list
        // never holds more than three threads.
        val newList = buildList(3) {
            add(newThread)
            addAll(filtered.take(2))
        }
        appSettings.cachedThreads = newList
    }

    /**
     * Returns the share link of the open chat. A link already in chatState.url is reused.
     * Otherwise it needs a signed-in user with a resolvable id and a lastQueryTraceId, and returns
     * null when any of these is missing.
     */
    suspend fun generateTitle(): String? {
        chatState.value.url?.let { return it }

        val user = auth.currentUser() ?: return null
        val uid = user.resolveId() ?: return null
        val state = chatState.value
        val traceId = state.lastQueryTraceId ?: return null
        // A non-String result becomes null, and that null is still stored in url.
        val fetched = generateShareUrl(traceId, uid, state.id) as? String
        // Rereads chatState.value instead of reusing state, so changes made while generateShareUrl
        // suspended are kept.
        chatState.value = chatState.value.copy(url = fetched)
        return fetched
    }

    fun getCurrentChat(): StateFlow<ConversationState> = currentChat

    /**
     * Restores cached turns of threadId as question and answer items. Returns true once at least
     * one turn has been added, and false for an empty list.
     */
    suspend fun submitMessages(
        threadId: String,
        turns: ArrayList<CachedChatTurn>
    ): Boolean {
        var restoredAny = false
        if (turns.isEmpty()) {
            return false
        }

        val lastTurn = turns.lastOrNull()
        // The chat's agent comes from the last turn only. An agent that requires a subscription
        // falls back to ActionItem.defaultAgent without a subscription or freemium eligibility. A custom agent is
        // checked on ioScope while the turns are restored.
        val agentCheck: Deferred<Boolean>? = if (lastTurn != null) {
            val agent = lastTurn.agent
            // While billing is still loading, isLoadingFlow is true and the agent is kept rather
            // than downgraded.
            if (agent.requiresSubscription() &&
                !(subscriptions as BillingRepository).isSubscribed.value &&
                !subscriptions.isLoadingFlow.value
            ) {
                setAgent(ActionItem.defaultAgent, true)
                null
            } else if (agent is CustomAgent) {
                // Starts concurrently with the restore loop and is awaited only when the last turn
                // is reached.
                ioScope.async {
                    val available = isAgentAvailable(agent)
                    if (available) setAgent(agent, true)
                    available
                }
            } else {
                setAgent(agent, true)
                null
            }
        } else {
            null
        }

        // Each turn goes through four steps in order: add the question and answer pair, fill the
        // answer's tokens, load the attachment bytes, then swap in the question with loaded
        // attachments.
        turns.forEachIndexed { index, turn ->
            val cachedAttachments =
                if ((settings as AppSettings).fileUploadsFlag.value) turn.attachments else null
            val restoredAttachments = cachedAttachments?.map { attachment ->
                val extension = attachment.originalFilename.substringAfterLast('.', "").takeIf { it.isNotEmpty() }
                val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                if (mimeType != null && mimeType.startsWith("image/")) {
                    // Images are rebuilt with an empty byte array and size 0. For "photo.png" the
                    // name part is "photo" and the extension part is "png".
                    UploadedImage(
                        attachment.originalFilename,
                        attachment.generatedFilename,
                        ByteArray(0),
                        0,
                        attachment.originalFilename.substringBeforeLast('.'),
                        attachment.originalFilename.substringAfterLast('.', ""),
                        mimeType
                    )
                } else {
                    // Non-image files and unknown types become UploadedFile with the cached
                    // byteCount; mimeType may be null.
                    UploadedFile(attachment.originalFilename, attachment.generatedFilename, attachment.byteCount, mimeType = mimeType)
                }
            } ?: emptyList()

            val question = Question(turn.question, threadId, attachments = restoredAttachments)
            // The answer starts with an empty token list so the pair can be shown before its
            // content is added. Search results are copied into a snapshot list.
            val answer = Answer(
                mutableStateListOf(),
                turn.serpResults.toMutableStateList(),
                threadId,
                "",
                turn.agent,
                false,
                turn.renderedOutput?.pdfFile,
                turn.renderedOutput?.pdfIntroduction,
                turn.renderedOutput?.pdfThumbnail
            )
            // Snapshot lists are changed on mainDispatcher under messagesLock; restoredAny turns
            // true with the first added pair.
            withContext(mainDispatcher) {
                messagesLock.withLock { queuedMessages.add(question); queuedMessages.add(answer) }
                restoredAny = true
            }

            // Order in the answer: agent updates first, then the answer text, then clarification
            // questions.
            val content = turn.updates.map<RawAgentTokenData, ChatEvent> { RawAgentToken(it) }.toMutableStateList()
            turn.answer?.let { content.add(TextEvent(TextToken(it))) }
            turn.clarificationQuestion?.let { content.add(ClarificationQuestionsToken(ClarificationQuestionsData(it))) }

            // Only the last turn waits for the custom agent check.
            val agentAvailable = if (index == turns.lastIndex) {
                try {
                    // A null agentCheck, meaning the agent was not custom, yields false. No banner
                    // follows from that, because the banner also requires agentCheck to be
                    // non-null.
                    agentCheck?.await() ?: false
                } catch (e: Exception) {
                    // A failed availability check counts as an unavailable agent.
                    false
                }
            } else {
                false
            }
            withContext(mainDispatcher) {
                answer.tokens.addAll(content)
                // Only the last turn's custom agent can be found unavailable; its answer shows the banner.
                if (agentCheck != null && index == turns.lastIndex && !agentAvailable) {
                    messagesLock.withLock {
                        // Finds the answer by equality because the list may have changed
                        // meanwhile. When it is missing (-1), for example after reset cleared the
                        // list, nothing is replaced.
                        queuedMessages.lastIndexOf(answer).takeIf { it >= 0 }?.let { queuedMessages[it] = answer.copy(displayAgentUnavailableBanner = true) }
                    }
                }
            }

            // Restored images carry no bytes yet; load them off the main thread.
            val loadedAttachments = withContext(ioDispatcher) { api.loadAttachments(question.attachments) }
            withContext(mainDispatcher) {
                messagesLock.withLock {
                    // Same lookup by equality as for the answer; a missing question is skipped.
                    val index = queuedMessages.lastIndexOf(question)
                    if (index >= 0) queuedMessages[index] = question.copy(attachments = loadedAttachments)
                }
            }
        }

        // The last restored question's attachments become the chat's attachments. runQuery falls
        // back to these when no new supported attachment is pending.
        val lastQuestion = messages.value.lastOrNull { it is Question } as Question?
        if (lastQuestion != null) {
            chatState.value = chatState.value.copy(attachments = lastQuestion.attachments)
        }
        return restoredAny
    }

    /**
     * Loads a chat by id and stores whether it is starred.
     */
    suspend fun fetchChat(
        query: String?,
        chatId: String,
        searchEnabled: Boolean,
        starred: Boolean
    ): ConnectionStatus {
        // Ids starting with "c1_" load as public chats; all other ids load as private.
        val state = if (chatId.startsWith("c1_"))
            ChatType.LoadPublic else
            ChatType.LoadPrivate

        // Only moves from Idle, so a running Generating or Polling status is not overwritten.
        // runQuery then sees a non-Idle status and leaves it as it is.
        if (generationStatus.value == LoadingState.Idle) {
            generationStatus.value = LoadingState.Fetching
        }

        return try {
            // Strip a prefix such as "c1_" from the chat id.
            var controller = chatId
            // Strips any three-character prefix whose third character is '_'. Examples: "c1_abc"
            // gives "abc" and "ab_x" gives "x"; "c1_" itself, at length 3, is kept whole.
            if (chatId.length > 3 && chatId[2] == '_') controller = chatId.substring(3)

            // Passes no turns and a load ChatType. runQuery's onAnswer adds items only for Search,
            // so a fetch does not add a question to the list.
            val result = runQuery(
                query,
                controller,
                emptyList(),
                state,
                searchEnabled,
                reasoningEffortLevel = null,
                isPublic = state == ChatType.LoadPublic
            )

            chatState.value = chatState.value.copy(isStarred = starred)
            result
        } catch (e: Exception) {
            ApiFailure(UnknownError(Exception("Bad.")))
        }
    }

    override fun reportInvalidLatex(
        latex: String
    ) {
        // Only report each invalid LaTeX string once.
        if (!invalidLatex.contains(latex)) {
            invalidLatex.add(latex)
            // Logged with the id of the turn that was last queried, which may not be the turn
            // being rendered.
            val turnId = chatState.value.lastConversationTurnId

            AppUtils.logError(
                AppUtils.logger(),
                EmptyTag,
                details = latex,
                errorCode = ErrorCode.InvalidLatex,
                attributes = turnId,
                message = { "Invalid LaTeX received while rendering chat" }
            )
        }
    }

    /**
     * Starts a fresh chat that keeps the selected agent.
     */
    override fun reset() {
        // Both clears run later on mainScope under their locks, so the lists are emptied after
        // reset returns. The new chatState and Idle status are set at once.
        mainScope.launch { messagesLock.withLock { queuedMessages.clear() } }
        mainScope.launch { attachmentsLock.withLock { pendingQueries.clear() } }

        chatState.value = ConversationState(
            UUID.randomUUID().toString(),
            false,
            false,
            chatState.value.agent,
            ModelInfo.Moderate,
            NoAnswer,
            null,
            null,
            null,
            null,
            null,
            null,
            emptyList(),
            emptyMap()
        )
        generationStatus.value = LoadingState.Idle
        invalidLatex.clear()
    }

    /**
     * Sends a query for the current chat and waits for its result.
     */
    suspend fun runQuery(
        query: String?,
        threadId: String = chatState.value.id,
        turns: List<GroupedChatTurnText> = queuedMessages.toList().chunked(2).map {
            // The default is evaluated at call time. Example: five items give three chunks, and
            // the last chunk has "" as its answer text.
            GroupedChatTurnText(it[0].textContent, it.getOrNull(1)?.textContent ?: "")
        },
        mode: ChatType = ChatType.Search,
        searchEnabled: Boolean = true,
        webBrowseEnabled: Boolean = false,
        reasoningEffortLevel: String?,
        isPublic: Boolean,
        isFollowup: Boolean = false,
        options: QueryOptions? = null
    ): ConnectionStatus {
        val cause = query
        // A null query passes, as used by fetchChat and clarification follow-ups; only a non-null
        // blank query is rejected.
        if (cause != null && cause.isBlank()) {
            return ApiFailure(ExpectedError("The provided query was blank!"))
        }

        sessions.checkSessionExpiry()
        isSearching.value = false

        // This snapshot of the state is taken before the pending update below and is what api.ask
        // receives.
        val content = chatState.value
        val agent = content.agent

        // Collect attachments
        val pendingAttachments = attachments.value.filterIsInstance<UploadedAttachment>()

        // Filter attachments to only supported ones for the chosen agent
        val filteredAttachments = filterSupportedAttachments(pendingAttachments, agent)
        // If filtering leaves nothing, for example when only unsupported files are pending, the
        // chat's previous attachments are sent again. newAttachments holds only the UploadedFile
        // entries of the freshly filtered list, never images.
        val finalAttachments = filteredAttachments.ifEmpty { content.attachments.filterIsInstance<UploadedAttachment>() }

        val args = ChatQuery(
            query, threadId, safeSearch = content.safeSearch, agent = agent,
            chat = turns, attachments = finalAttachments, newAttachments = filteredAttachments.filterIsInstance<UploadedFile>(), chatType = mode
        )
        // Completed inside the non-cancellable block and awaited after setAgentAsMostRecent, so
        // the caller receives the stream's final status.
        val result = CompletableDeferred<ConnectionStatus>()
        var answered = false
        var statusUpdated = false
        var shownAnswer: Answer? = null

        if (generationStatus.value == LoadingState.Idle) {
            generationStatus.value = when (mode) {
                ChatType.Search -> LoadingState.Generating
                ChatType.LoadPublic, ChatType.LoadPrivate -> LoadingState.Fetching
            }
            // Records that this call set the status, so only then does a successful query reset
            // it.
            statusUpdated = true
        }

        // Only the first query of a chat records lastQueryTraceId; later queries move
        // lastConversationTurnId alone. pollChat sends both.
        if (queuedMessages.isEmpty()) {
            chatState.value = chatState.value.copy(
                screenState = PendingAnswer,
                lastQuery = query,
                lastQueryTraceId = args.queryTraceId,
                lastConversationTurnId = args.conversationTurnId,
                url = null,
                attachments = finalAttachments
            )
        } else {
            chatState.value = chatState.value.copy(
                screenState = PendingAnswer,
                lastQuery = query,
                lastConversationTurnId = args.conversationTurnId,
                url = null,
                attachments = finalAttachments
            )
        }

        // Run under NonCancellable, so the stream, the error token and the status reset all finish
        // even if the calling coroutine is cancelled. Only stopStream, called through cancel, ends
        // the stream early.
        withContext(nonCancellableContext) {
            val response = api.ask(
                args,
                content,
                reasoningEffortLevel,
                searchEnabled,
                webBrowseEnabled,
                isPublic,
                isFollowup,
                options,
                onAnswer = { answer, stopStream ->
                    // stop() ends the stream; a loaded chat is restored from its cached turns
                    // instead of showing as a new question.
                    cancelCallback.value = stopStream
                    if (mode == ChatType.Search) {
                        // The question takes the ChatQuery's conversationTurnId, the same id
                        // stored as lastConversationTurnId and used as the feedback key.
                        val question = Question(query, threadId, args.conversationTurnId, finalAttachments)
                        withContext(mainDispatcher) {
                            // Runs on mainDispatcher, like every other change to queuedMessages
                            // here.
                            AddItemsLockedCoroutine(this@ChatViewModel, question, answer, Ref.BooleanRef()).addItems()
                        }
                        // Kept so a later failure can append its error to the answer that was
                        // shown.
                        shownAnswer = answer
                    }
                },
                onRateLimit = { used, limit -> subscriptions.updateCounters(used, limit) },
                onModeLimits = { used, limit -> subscriptions.updateStatus(used, limit) },
            )
            answered = response !is ApiFailure
            // A failed stream shows its error in the answer it had started.
            if (response is ApiFailure) {
                shownAnswer?.let { withContext(mainDispatcher) { it.tokens.add(ErrorMessage(response.type.message, true)) } }
            }
            // Example: a call made while Polling leaves statusUpdated false. Success keeps
            // Polling, and failure sets Idle.
            if (statusUpdated || !answered) {
                generationStatus.value = LoadingState.Idle
            }
            result.complete(response)
        }

        // Runs after the stream ends, whatever its result.
        setAgentAsMostRecent(agent)
        return result.await()
    }

    /**
     * Tries runQuery on the current chat once per entry in delays and returns the first response
     * that is not an ApiFailure, or the last failure.
     */
    suspend fun sendWithRetries(
        query: String,
        delays: Array<Long>,
        ariMode: String?,
        compactionMode: Boolean,
        agentKeySentinel: Boolean
    ): ConnectionStatus {
        if (query.isBlank()) {
            return ApiFailure(ExpectedError("The provided query was blank!"))
        }
        if (delays.isEmpty()) {
            return ApiFailure(ExpectedError("No delays were provided!"))
        }

        // Shown once before the first attempt.
        backgroundService.showNotification(this)
        val result = CompletableDeferred<ConnectionStatus?>()
        withContext(nonCancellableContext) {
            // Retry after each delay until a query succeeds.
            var response: ConnectionStatus? = null
            for (delayMillis in delays) {
                // Uses the default threadId and the turns built from the current list.
                // compactionMode is passed as searchEnabled and agentKeySentinel as
                // webBrowseEnabled.
                response = runQuery(
                    query,
                    reasoningEffortLevel = ariMode,
                    searchEnabled = compactionMode,
                    webBrowseEnabled = agentKeySentinel,
                    isPublic = false
                )
                if (response !is ApiFailure) break
                delay(delayMillis)
            }
            result.complete(response)
        }
        return result.await() ?: ApiFailure(ExpectedError("The provided query was blank!"))
    }

    /**
     * Ignores ARI when the user is not eligible for it. Otherwise it stores the agent in both
     * chatState and settings, and with default set it also records the agent as most recent on
     * mainScope.
     */
    override fun setAgent(agent: ActionItem, default: Boolean) {
        val hasAriAccess = (featureFlags as FeatureFlagManager).ariEligibleFlow.value

        if (agent == AgentMode.ARI && !hasAriAccess) return

        chatState.value = chatState.value.copy(agent = agent)
        (settings as AppSettings).agent = agent

        if (default) {
            mainScope.launch { setAgentAsMostRecent(agent) }
        }
    }

    fun setSearchEnabled(enabled: Boolean) {
        chatState.value = chatState.value.copy(dictationWasUsed = enabled)
    }

    /**
     * Feedback is keyed by conversation turn id; a later status for the same id replaces the
     * earlier one.
     */
    override fun updateTurnStatus(conversationTurnId: String, status: ResponseFeedback) {
        val current = chatState.value
        chatState.value = current.copy(feedbackStatus = current.feedbackStatus + (conversationTurnId to status))
    }

    /**
     * Each callback is invoked at most once, then cleared, so a second cancel does nothing with
     * them but still emits an event and sets Idle.
     */
    fun cancel() {
        dismissCallback.value?.invoke(CancelledAnswer)
        dismissCallback.value = null
        cancelCallback.value?.invoke()
        cancelCallback.value = null
        mainScope.launch { sharedEvents.emit(Unit) }
        // Set at once, while the stream's own completion in runQuery may set Idle again later.
        generationStatus.value = LoadingState.Idle
    }

    /**
     * The status is set to Polling and is not reset here. The value sent as turnId is lastConversationTurnId.
     */
    suspend fun pollChat(): Any? {
        val id = chatState.value.id
        // A missing trace or turn id is sent as an empty string.
        val traceId = chatState.value.lastQueryTraceId ?: ""
        val turnId = chatState.value.lastConversationTurnId ?: ""

        generationStatus.value = LoadingState.Polling
        return withContext(ioDispatcher) {
            api.pollChat(id, traceId, turnId)
        }
    }

    /** Uploads [attachment] as the pending attachment; [methodName] names the picker in the log. */
    override suspend fun upload(attachment: JobAttachment, methodName: String): Boolean {
        // The task runs in ioScope and receives the job of its own async block. This call suspends
        // until the task returns a status.
        val upload = ioScope.async { UploadAttachmentTask(attachment, coroutineContext.job, this@ChatViewModel)() }
        val status = upload.await()
        if (status != UploadStatus.Success) {
            // Only non-successful uploads are logged, with the attachment's extension and the
            // final status.
            AppUtils.logDebug(AppUtils.logger(), className = "ChatViewModel", methodName = methodName, message = { "Upload of '${attachment.extension}' ended with $status" })
        }
        return status == UploadStatus.Success
    }

    /** Removes [attachment] from the pending attachments; the result completes once it is gone. */
    override fun detach(attachment: MessageContent): Deferred<*> {
        val completion = CompletableDeferred<Unit>()
        // The job runs later on mainScope with the completion; this method itself never completes
        // it.
        mainScope.launch { SendAttachmentJob(completion, this@ChatViewModel, attachment).invokeSuspend() }
        return completion
    }

    /** Shares the link of [history], or of the open chat when null, through the system share sheet. */
    override suspend fun share(history: HistoryEntry?) {
        val url = withContext(ioDispatcher) {
            // The open chat goes through generateTitle, which reuses a stored link.
            if (history == null) return@withContext generateTitle()
            val uid = auth.currentUser()?.resolveId() ?: return@withContext null
            // A missing title is sent as "", and a non-String result gives no link.
            generateShareUrl(history.chatId, uid, history.title ?: "") as? String
        }
        // When no link is available, nothing is shared.
        if (url != null) system.shareUrl(url)
    }

    /** Opens the past chat [history]: its cached turns replace the open chat's. */
    override fun load(history: HistoryEntry): Deferred<*> = mainScope.async {
        // The id changes before the fetch, so failures still leave the chat marked as this cached
        // chat.
        chatState.value = chatState.value.copy(id = history.chatId, isCachedChat = true, isStarred = history.isStarred)
        val result = fetchChat(null, history.chatId, false, history.isStarred)
        // Takes the last CachedChat token of a successful Answer. Any other result restores
        // nothing.
        val cached = ((result as? ApiSuccess)?.result as? Answer)?.tokens?.filterIsInstance<CachedChat>()?.lastOrNull()
        if (cached != null) {
            submitMessages(history.chatId, ArrayList(cached.data.chat))
        }
        // Set to Idle after the load, whatever status fetchChat or runQuery left.
        generationStatus.value = LoadingState.Idle
        result
    }

    /** Drops the question and answer of [groupedChatTurn]; the caller submits its query again. */
    override fun regenerate(groupedChatTurn: GroupedChatTurn) {
        mainScope.launch {
            // Removal is by equality under messagesLock, and both removals run together so the
            // pairs stay aligned.
            messagesLock.withLock {
                queuedMessages.remove(groupedChatTurn.answer)
                queuedMessages.remove(groupedChatTurn.question)
            }
        }
    }

    /** Asks [query] in the open chat; the result completes with the stream's ConnectionStatus. */
    override fun search(query: String, inputLanguage: String?, searchAdditionalSources: Boolean): Deferred<*> =
        mainScope.async {
            // The result of this Deferred is the ConnectionStatus returned by sendWithRetries.
            sendWithRetries(query, searchRetryDelays, null, searchAdditionalSources, false)
        }

    /** Sends the answers to the agent's clarifying questions as a follow-up of the last question. */
    override fun submitClarifyingQuestions(clarificationResponses: ClarificationResponses, searchAdditionalSources: Boolean) {
        mainScope.launch {
            // The null query passes runQuery's blank check, and the default Search mode adds a
            // question item for it. The clarification responses travel in QueryOptions.
            runQuery(
                null,
                searchEnabled = searchAdditionalSources,
                reasoningEffortLevel = null,
                isPublic = false,
                isFollowup = true,
                options = QueryOptions(clarificationResponses)
            )
        }
    }

    private companion object {
        /** The waits after each failed search attempt; one attempt per entry. */
        val searchRetryDelays = arrayOf(1000L, 2000L)
    }
}
