/*
 * Holds the chat screen's agent lists and chat history as state flows and gives the UI one shared
 * ChatViewModel. The constructor mirrors AppSettings preferences into eagerly shared StateFlows on
 * a main-thread scope, builds the selectable agent list and the model list, and derives the
 * picker's recents from a feature-flag source. History operations (fetch, search, rename, star,
 * delete) call ApiClient on the IO dispatcher, then update the in-memory recents and the cached
 * threads in settings. The shared ChatViewModel gets callbacks into this class for reloading,
 * share links, agent ordering, attachment filtering and availability checks.
 */
package app.chat2

import conversation.ChatController
import conversation.ChatService
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import pelbevel.ApiClient
import chat.result.ApiFailure
import chat.result.ApiSuccess
import com.quavivan.chat.ui.utils.LifecycleAware
import chat.result.ClientError
import io.ktor.http.HttpStatusCode
import app.auth2.AuthLifecycle
import app.auth2.AuthProvider
import actions.ActionHandler
import app.chat.model.ActionItem
import app.chat.model.AgentMode
import app.chat.model.AgentModeRegistry
import app.chat.model.AgentModel
import app.chat.model.CustomAgent
import app.di3.ComponentHolder
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import billing.AuthConfig
import billing.BillingRepository
import app.paging.PagerLoader
import app.preferences.AppSettings
import app.promotion.Source
import app.chat.threads.Entry
import app.attachments.SupportedFileType
import app.attachments.UploadedAttachment
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import app.chat.threads.ThreadsRequest
import app.chat.threads.ThreadsSearchRequest
import app.session2.SessionTracker
import repository.ChatRepository
import kotlinx.atomicfu.atomic
import chat.history.entry.HistoryEntry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ActionItem selection view model.
 */
class AgentSelectionViewModel(
    override val settings: AppSettings,
    val analytics: ActionHandler,
    val api: ApiClient,
    val subscriptions: AuthConfig,
    val auth: AuthLifecycle,
    val sessions: SessionTracker,
    val featureFlags: FeatureFlags,
    val system: ChatRepository,
    val backgroundService: NotificationController
) : LifecycleAware, ChatService, ChatScreenLifecycle {
    /**
     * Main is used for flow sharing and the shared chat; IO is used for network calls and
     * background launches.
     */
    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Each scope has a SupervisorJob, so one failed launch does not cancel the other coroutines in
     * that scope.
     */
    private val mainScope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob())
    private val ioScope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * The loader's scope starts as a fresh, uncompleted CompletableDeferred held in an atomicfu
     * reference.
     */
    internal val stateHolder: PagerLoader = PagerLoader().apply {
        scope = atomic(CompletableDeferred())
    }

    internal val recentsState = MutableStateFlow<List<HistoryEntry>>(emptyList())
    /**
     * This is the same flow object as recentsState, so updateRecents, getPages and the history
     * methods all read and write one list.
     */
    internal val recents: MutableStateFlow<List<HistoryEntry>> = recentsState

    val userFlow: StateFlow<Any?>
    private val teamFlow: StateFlow<Any?>
    val selectedModelFlow: StateFlow<Any?>
    internal val recentsFlow: StateFlow<List<ActionItem>>
    /** The recents resolved for the agent selection source (for the treatment, at most four with Smart). */
    val resolvedRecents: StateFlow<List<ActionItem>>
    val savedAgentsFlow: StateFlow<List<ActionItem>>
    private val customAgentsFlow: StateFlow<Any?>
    private val historyFlow: StateFlow<Any?>

    private val agentsState: MutableStateFlow<List<ActionItem>>
    val agents: StateFlow<List<ActionItem>>

    internal val modelList: MutableStateFlow<List<ActionItem>>
    internal val currentAgent: MutableStateFlow<AgentModel>
    val savedAgents: MutableStateFlow<List<Any?>>

    internal val selectedModel: MutableStateFlow<ActionItem>

    internal val agentInfoFlow: StateFlow<List<AgentModel>>
    private val agentMap: StateFlow<Map<String, AgentModel>>

    private val sharedAgentState: MutableStateFlow<ChatSession>
    val sharedAgent: StateFlow<ChatSession>

    private val agentViewModels: SnapshotStateList<ChatController>

    init {
        val prefs = settings as AppSettings

        // With SharingStarted.Eagerly, collection starts at construction and is seeded with the
        // preference's current value, so .value can be read right away.
        userFlow = prefs.agentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.agents)
        teamFlow = prefs.subscriptionPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.userSubscription)
        selectedModelFlow = prefs.selectedModelPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.modelAgent)
        prefs.teamCustomAgentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.teamCustomAgents)
        recentsFlow = prefs.recentAgentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.recentAgents)
        savedAgentsFlow = prefs.savedCustomAgentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.savedCustomAgents)
        customAgentsFlow = prefs.userCustomAgentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.userCustomAgents)
        historyFlow = prefs.agentPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.agent)

        // The agent list is built once from the settings as they are at construction.
        agentsState = MutableStateFlow(buildAgentList())
        agents = agentsState.asStateFlow()

        // The selected custom agent is placed after the first two built-in modes.
        val agent = prefs.modelAgent
        // add(2, …) needs basicModes to hold at least two entries, or it throws
        // IndexOutOfBoundsException. For example, basic modes [A, B, C] with model agent X give
        // [A, B, X, C].
        val agentList = ArrayList<ActionItem>().apply {
            addAll(AgentMode.basicModes)
            add(2, agent)
        }
        val currentAgentList = MutableStateFlow(agent)
        modelList = MutableStateFlow<List<ActionItem>>(agentList)
        currentAgent = currentAgentList

        val flagStore = featureFlags as FeatureFlagManager
        // resolvedRecents is recomputed whenever the flag source, the recent-agents preference or
        // modelList emits.
        val recentsSource = combine(flagStore.agentsFlow, recentsFlow) { source, recentAgents ->
            source to recentAgents
        }
        val combinedRecents = combine(recentsSource, modelList) { (source, recentAgents), models ->
            Triple(source, recentAgents, models)
        }
        // The initial value is resolved synchronously from the current values, so readers never
        // see an empty placeholder before the first combine emission.
        resolvedRecents = combinedRecents
            .map { (source, recentAgents, models) -> resolveRecents(source, recentAgents, models) }
            .stateIn(
                mainScope,
                SharingStarted.Eagerly,
                resolveRecents(flagStore.agentsFlow.value, recentsFlow.value, modelList.value)
            )

        savedAgents = MutableStateFlow(prefs.savedCustomAgents)
        selectedModel = MutableStateFlow(prefs.agent)

        agentInfoFlow = prefs.agentsPref.flow.stateIn(mainScope, SharingStarted.Eagerly, prefs.agents)
        // associateBy keeps the last agent when two agents share an id.
        agentMap = agentInfoFlow
            .map { infos -> infos.associateBy { it.id } }
            .stateIn(mainScope, SharingStarted.Eagerly, prefs.agents.associateBy { it.id })

        // One ChatViewModel is created here and shared for the life of this object.
        // agentViewModels starts with that same instance.
        sharedAgentState = MutableStateFlow(createChatViewModel())
        sharedAgent = sharedAgentState.asStateFlow()
        agentViewModels = mutableStateListOf(getSharedAgent())
    }

    /**
     * Only custom agents can become unavailable. The available set is the union of the user's,
     * saved and team custom agents, read from settings at call time.
     */
    suspend fun pruneUnavailableAgents(chat: ChatController) {
        val prefs = settings as AppSettings
        val available =
            prefs.userCustomAgents +
                prefs.savedCustomAgents +
                prefs.teamCustomAgents
        val ids = available.map { it.id }.toSet()

        // Fall back to the default agent when the chat's agent is no longer available.
        val chatViewModel = chat as ChatViewModel
        val agent = chatViewModel.chatState.value.agent
        if (!chatViewModel.isAgentAvailable(agent)) {
            val fallback = ActionItem.defaultAgent
            // The chat is switched to the default, the model-agent ordering is updated (this takes
            // effect only if the default is an AgentModel), and the fallback is persisted. Then
            // the state job runs on the chat's main dispatcher with the agent that was replaced.
            chatViewModel.setAgent(fallback, true)
            updateAgent(fallback)
            (chatViewModel.settings as AppSettings).agent = fallback
            withContext(chatViewModel.mainDispatcher) {
                UpdateAgentStateJob(chatViewModel, agent).invokeSuspend()
            }
        }

        val agents = prefs.recentAgents
        // Only CustomAgent entries whose id is missing from the available set are dropped.
        // Built-in modes stay.
        val stale = agents.filter { it is CustomAgent && it.id !in ids }
        if (stale.isNotEmpty()) {
            // List minus removes every occurrence of each stale entry. The preference is written
            // only when something was removed.
            val pruned = prefs.recentAgents - stale
            prefs.recentAgents = pruned
        }
        val staleNoDefaults =
            prefs.recentAgentsNoDefaults.filter { it is CustomAgent && it.id !in ids }
        if (staleNoDefaults.isNotEmpty()) {
            val pruned = prefs.recentAgentsNoDefaults - staleNoDefaults
            prefs.recentAgentsNoDefaults = pruned
        }
    }

    /**
     * Under Source.Neither the fallback (the model list) is returned unchanged, and recents are
     * ignored.
     */
    fun resolveRecents(
        source: Source,
        recents: List<ActionItem>,
        fallback: List<ActionItem>
    ): List<ActionItem> {
        return when (source) {
            Source.Neither -> fallback
            Source.Treatment -> {
                // Keep at most four recents and make sure Smart is one of them.
                val trimmed = recents.take(4)
                if (trimmed.contains(AgentMode.Smart)) {
                    trimmed
                } else {
                    // Smart is appended, and the last of four entries is dropped first to make
                    // room. For example, [A, B, C, D, E] becomes [A, B, C, D] and then [A, B, C,
                    // Smart]. [A, B] becomes [A, B, Smart].
                    trimmed.toMutableList().apply {
                        if (trimmed.size == 4) {
                            removeAt(trimmed.lastIndex)
                        }
                        add(AgentMode.Smart)
                    }
                }
            }
        }
    }

    /**
     * The defaults read settings at call time, so calling with no arguments builds from the
     * current preferences.
     */
    private fun buildAgentList(
        recents: List<ActionItem> = (settings as AppSettings).recentAgents,
        user: List<ActionItem> = (settings as AppSettings).userCustomAgents,
        saved: List<ActionItem> = (settings as AppSettings).savedCustomAgents,
        team: List<ActionItem> = (settings as AppSettings).teamCustomAgents
    ): List<ActionItem> {
        val allModes = if ((subscriptions as BillingRepository).isSubscribed.value) {
            AgentMode.allModes
        } else {
            AgentMode.basicModes
        }
        // A subscriber whose recents are still exactly the standard modes gets the premium modes
        // in their place.
        val merged = if (recents == ActionItem.standardModes && (subscriptions as BillingRepository).isSubscribed.value) {
            ActionItem.premiumModes
        } else {
            recents
        }
        // Model agents, Smart and Auto are never taken from recents. At most eight of the
        // remaining entries lead the list.
        val base = merged.filterNot { it is AgentModel || it == AgentMode.Smart || it == AgentMode.Auto }
        val trimmed = base.take(8)
        val trimmedIds = trimmed.map { it.id }.toSet()
        val result = trimmed.toMutableList()
        // Modes missing from the leading eight follow, with Smart and Auto still excluded. Saved,
        // user and team agents come after that, each filtered only against the leading eight ids.
        result += allModes.filterNot { (trimmedIds.contains(it.id) || it == AgentMode.Smart || it == AgentMode.Auto) }
        result += saved.filterNot { it.id in trimmedIds }
        result += user.filterNot { it.id in trimmedIds }
        result += team.filterNot { it.id in trimmedIds }
        return result
    }

    fun createChatViewModel(): ChatViewModel {
        return ChatViewModel(
            settings,
            analytics,
            api,
            subscriptions,
            auth,
            sessions,
            featureFlags,
            system,
            backgroundService,
            { ioScope.launch { reloadData() } },
            ::generateShareUrl,
            { agent: ActionItem -> AgentListUpdater(this, agent).update() },
            ::updateModelAgentOrderIfNeeded,
            ::filterSupportedAttachments,
            ::isAgentAvailable,
            mainDispatcher,
            ioDispatcher
        )
    }

    override fun onPause() {
        // LifecycleAware's implementation is selected explicitly.
        super<LifecycleAware>.onPause()
    }

    override fun onResume() {
        super<LifecycleAware>.onResume()
    }

    fun getSharedAgent(): ChatSession = sharedAgent.value

    /**
     * chatFlow and chat both expose the single shared session.
     */
    override val chatFlow: StateFlow<ChatController> get() = sharedAgent
    override val chat: ChatController get() = getSharedAgent()

    fun getPages(): MutableStateFlow<List<HistoryEntry>> = recents

    /**
     * The call waits for auth to be ready and returns an empty list when signed out. The query is
     * passed as getThreads' cursor, an empty query means no cursor, and includeArchived is passed
     * as the refresh flag.
     */
    suspend fun fetchAgents(query: String, offset: Int, includeArchived: Boolean): List<HistoryEntry> {
        (auth as AuthProvider).ready.join()
        if (!(auth as AuthProvider).isLoggedIn()) {
            return emptyList()
        }
        return withContext(ioDispatcher) {
            // The page size is the default count of a ThreadsRequest.
            getThreads(query.ifEmpty { null }, ThreadsRequest().count, includeArchived)
        }
    }

    override fun removeThread(threadId: String) {
        val prefs = settings as AppSettings
        val threads = prefs.cachedThreads.toMutableList()
        // This matches cached threads on id, while the other history methods match on chatId.
        threads.removeAll { it.id == threadId }
        prefs.cachedThreads = threads
    }

    /**
     * The deferred completes after the server rename and the local title update both finish.
     */
    fun renameChat(original: HistoryEntry, updated: HistoryEntry): CompletableDeferred<Unit> {
        val deferred = CompletableDeferred<Unit>()
        val job = ioScope.launch {
            api.renameThread(original, updated)
            updateThreadTitle(original, updated)
            deferred.complete(Unit)
        }
        // If the launch fails or is cancelled, the deferred completes with that error, so callers
        // awaiting it do not hang. On success it is already complete.
        job.invokeOnCompletion { error ->
            if (error != null) {
                deferred.completeExceptionally(error)
            }
        }
        return deferred
    }

    fun updateThreadTitle(
        original: HistoryEntry,
        updated: HistoryEntry
    ) {
        // The title falls back to the updated title, then the original title, then an empty
        // string.
        val title = updated.title ?: original.title ?: ""
        val prefs = settings as AppSettings
        // Only the first cached thread with the original chatId is changed. If none matches,
        // nothing is written.
        val index = prefs.cachedThreads.indexOfFirst { it.chatId == original.chatId }
        if (index != -1) {
            val threads = prefs.cachedThreads.toMutableList()
            val current = threads[index]
            threads[index] = current.copy(title = title)
            prefs.cachedThreads = threads
        }
    }

    suspend fun fetchRecentAgents(query: String): List<*> {
        (auth as AuthProvider).ready.join()
        if (!(auth as AuthProvider).isLoggedIn()) {
            return emptyList<Any?>()
        }
        return when (val result = api.searchThreads(ThreadsSearchRequest(query))) {
            is ApiSuccess -> result.result as List<*>
            else -> {
                // Any non-success result must be an ApiFailure, or the cast throws. A 401 client
                // error starts a background resetAgents(true), and the caller still gets an empty
                // list.
                if (((result as ApiFailure).type as? ClientError)?.statusCode == HttpStatusCode.Unauthorized) {
                    ioScope.launch {
                        resetAgents(true)
                    }
                }
                emptyList<Any?>()
            }
        }
    }

    suspend fun updateChatSelection(
        chat: HistoryEntry,
        isStarred: Boolean
    ) {
        val updateRequest = HistoryEntry(
            id = chat.id,
            chatId = chat.chatId,
            isStarred = isStarred
        )
        val chatId = chat.chatId

        // The shared chat is checked first, then the other chat models, and the first one showing
        // this chat is used.
        val service = getSharedAgent().takeIf { it.chatState.value.id == chatId }
            ?: agentViewModels.firstOrNull { it.chatState.value.id == chatId }

        if (service != null) {
            val stateFlow = (service as ChatViewModel).chatState
            // The UI and recents are updated before the server call, so they change even while the
            // request is in flight.
            stateFlow.value = stateFlow.value.copy(isStarred = isStarred)
        }

        var currentRecents: List<HistoryEntry> = recents.value
        // Only the first recent with the matching chatId is updated. If there is no match, the
        // list is passed on unchanged.
        for (index in currentRecents.indices) {
            if (currentRecents[index].chatId == chatId) {
                currentRecents = currentRecents.toMutableList().also {
                    it[index] = it[index].copy(isStarred = isStarred)
                }
                break
            }
        }

        updateRecents(currentRecents)

        withContext(ioDispatcher) {
            api.updateThread(updateRequest)
        }
    }

    suspend fun resetAgents(skipSync: Boolean) {
        // When signed in, the call fetches the first page of threads and returns without touching
        // the stored agents.
        if ((auth as AuthProvider).isLoggedIn()) {
            withContext(ioDispatcher) {
                fetchAgents("", 0, skipSync)
            }
            return
        }
        val prefs = settings as AppSettings

        // When signed out, all custom agent lists are emptied, and recents are rebuilt from the
        // component's agent and model agent.
        prefs.userCustomAgents = emptyList()
        prefs.savedCustomAgents = emptyList()
        prefs.teamCustomAgents = emptyList()
        val agent = ComponentHolder.getComponent().agent
        val customAgent = ComponentHolder.getComponent().modelAgent
        prefs.recentAgents = AgentModeRegistry.withSelectedModelAgent(agent, customAgent)
        prefs.recentAgentsNoDefaults = emptyList()
    }

    fun updateModelAgentOrderIfNeeded(agent: ActionItem) {
        // Only model agents change anything. The agent is persisted and placed at index 2 of the
        // basic modes, and this emission makes resolvedRecents recompute.
        if (agent is AgentModel) {
            val prefs = settings as AppSettings
            prefs.modelAgent = agent
            val index = 2
            val updated = ArrayList<ActionItem>().apply {
                addAll(AgentMode.basicModes)
                add(index, agent)
            }
            modelList.value = updated
        }
    }

    suspend fun reloadData() {
        // The first page of threads, with no cursor and no refresh, replaces the in-memory
        // recents.
        withContext(ioDispatcher) {
            updateRecents(fetchAgents("", 0, false))
        }
    }

    fun updateRecents(newList: List<HistoryEntry>) {
        recentsState.value = newList
    }

    suspend fun generateShareUrl(threadId: String, messageId: String, title: String): Any? =
        api.generateShareUrl(threadId, messageId, title)

    /**
     * The ChatService hooks delegate to the model-ordering and recents updaters.
     */
    override fun updateAgent(agent: ActionItem) = updateModelAgentOrderIfNeeded(agent)

    override fun updateHistory(newList: List<HistoryEntry>) = updateRecents(newList)

    /**
     * One page of the chat history, newest first: [limit] threads after thread [cursor]; [refresh]
     * asks for the starred threads. Empty when signed out or when the request fails.
     */
    override suspend fun getThreads(cursor: String?, limit: Int, refresh: Boolean): List<HistoryEntry> {
        (auth as AuthProvider).ready.join()
        // This asks whether the user is signed in only after auth reports ready.
        if (!auth.isLoggedIn()) {
            return emptyList()
        }
        val result = withContext(ioDispatcher) { api.getThreads(ThreadsRequest(cursor, limit, refresh)) }
        if (result !is ApiSuccess) {
            return emptyList()
        }
        // The success payload is assumed to be a list of Entry. When the chatId attribute is
        // missing, the entry's id is used.
        @Suppress("UNCHECKED_CAST")
        return (result.result as List<Entry>).map {
            HistoryEntry(
                id = it.id,
                chatId = it.attributes.chatId ?: it.id,
                title = it.attributes.title,
                lastUpdated = it.attributes.lastUpdated,
                isStarred = it.attributes.starred,
            )
        }
    }

    /** Deletes chat [chatId] on the server, then from the history, the saved threads and the screen. */
    override suspend fun deleteThread(chatId: String) {
        val result = withContext(ioDispatcher) { api.deleteChat(chatId) }
        // If the server delete fails, local history, cached threads and the open chat are left as
        // they were.
        if (result !is ApiSuccess) {
            return
        }
        updateRecents(recents.value.filterNot { it.chatId == chatId })
        val prefs = settings as AppSettings
        prefs.cachedThreads = prefs.cachedThreads.filterNot { it.chatId == chatId }
        // The shared chat is reset only when it is the deleted chat.
        if (getSharedAgent().chatState.value.id == chatId) {
            getSharedAgent().reset()
        }
    }

    /** Renames chat [chatId] to [title] on the server, in the saved threads and in the history. */
    override suspend fun renameThread(chatId: String, title: String) {
        // A chat not in recents gets a placeholder entry with chatId as both id and chatId.
        val original = recents.value.firstOrNull { it.chatId == chatId } ?: HistoryEntry(chatId, chatId)
        val updated = original.copy(title = title)
        // await rethrows a failed rename, so the in-memory recents are updated only after the
        // rename succeeds.
        renameChat(original, updated).await()
        updateRecents(recents.value.map { if (it.chatId == chatId) it.copy(title = title) else it })
    }

    /** Stars or unstars chat [chatId] here and on the server. */
    override fun updateStarred(chatId: String, title: String, starred: Boolean) {
        // When the chat is not in recents, a new entry is built from the given title.
        val entry = recents.value.firstOrNull { it.chatId == chatId } ?: HistoryEntry(chatId, chatId, title)
        // The refresh work runs on ioScope, and this call returns immediately.
        ioScope.launch { RefreshJob(CompletableDeferred(), this@AgentSelectionViewModel, entry, starred)() }
    }

    /**
     * These properties are initialized after the init block, because initializers run in
     * declaration order. Code run from init must not read them.
     */
    override val supportedFileTypes: StateFlow<List<SupportedFileType>> =
        settings.supportedFileTypesPref.flow.stateIn(mainScope, SharingStarted.Eagerly, settings.supportedFileTypes)
    override val agentsWithoutUploadsSupport: StateFlow<List<ActionItem>> =
        settings.agentsWithoutUploadsSupportPref.flow.stateIn(mainScope, SharingStarted.Eagerly, settings.agentsWithoutUploadsSupport)
    /**
     * Any stored value that is not an AgentMode maps to Smart.
     */
    override val uploadsAgent: StateFlow<AgentMode> = settings.uploadsAgentPref.flow.map { it as? AgentMode ?: AgentMode.Smart }
        .stateIn(mainScope, SharingStarted.Eagerly, settings.uploadsAgent as? AgentMode ?: AgentMode.Smart)
    override val cachedGetStartedItems: Flow<List<CachedGetStarted>> = settings.cachedGetStartedPref.flow
    override val cachedChatThreads: Flow<List<CachedChatThread>> = settings.cachedThreadsPref.flow

    /** A custom agent is available while the user's, saved or team agents list it; other agents always are. */
    fun isAgentAvailable(agent: ActionItem): Boolean =
        agent !is CustomAgent ||
            (settings.userCustomAgents + settings.savedCustomAgents + settings.teamCustomAgents).any { it.id == agent.id }

    /** The attachments whose file type [agent] accepts. */
    fun filterSupportedAttachments(attachments: List<UploadedAttachment>, agent: ActionItem): List<UploadedAttachment> =
        attachments.filter { attachment ->
            supportedFileTypes.value.any {
                // Extensions are compared case-insensitively, so "PDF" matches "pdf". An
                // attachment is kept if any matching type is supported by the agent, given the
                // agents that lack upload support.
                it.extension.equals(attachment.extension, ignoreCase = true) &&
                    it.isSupportedBy(agent, agentsWithoutUploadsSupport.value)
            }
        }
}
