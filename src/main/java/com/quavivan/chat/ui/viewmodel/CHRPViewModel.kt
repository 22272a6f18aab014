/*
 * Drives the chat screen: it turns the active chat's flows into StateFlows for the UI, and it
 * routes user actions into ChatService and ChatRepository. Those actions include typing,
 * dictation, uploads, sharing, agent switching and history navigation. Chat-scoped values are
 * derived through flatMapLatest on chat.chatFlow, so when another chat becomes current, they
 * follow it. Picked files and camera photos go through loadUntilSizeLimit, which checks the byte
 * budget and each file type against the active agent, and then through uploadAttachments. Local
 * MutableStateFlows hold screen-only state such as dialogs, suggestions, mic status and share
 * status.
 */
package com.quavivan.chat.ui.viewmodel

import auth.LoggedIn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.events.ChatActions
import app.auth2.AuthLifecycle
import billing.BillingRepository
import chatcache.CachedChatThread
import com.quavivan.chat.ui.component.button.SquareButtonLoaderState
import com.quavivan.chat.ui.utils.NativeAlertAction
import com.quavivan.chat.ui.utils.NativeAlertActionStyle
import com.quavivan.chat.ui.utils.NativeAlertResultAction
import com.quavivan.chat.ui.utils.showNativeAlert
import com.quavivan.chat.ui.utils.showNativeAlertWithResult
import app.buildconfig.BuildKonfigEnv
import conversation.ChatService
import conversation.LoadingState
import app.chat.tasks.Text
import app.chat.tasks.NamedRequest as PermissionRationale
import app.chat.tasks.InputRequest
import repository.ChatRepository
import app.logging.ErrorCode
import app.ui.model.TypingEvent
import chat.result.ApiFailure
import chat.result.ExpectedError
import analytics.events.NegativeReviewEvent
import analytics.events.NewChatsCreatedMetric
import analytics.events.SearchEvent
import analytics.events.VoiceDictationToggledAction
import files.NamedRequest
import files.toAttachment
import files.toNamedRequests
import chat.history.entry.HistoryEntry
import history.toHistoryEntry
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.helpers.AppUtils.logInfo
import app.helpers.AppUtils.logWarn
import app.helpers.AppUtils.logger
import app.chat.model.ActionItem
import app.chat.model.AgentChatSuggestion
import app.chat.model.AgentMode
import app.chat.model.AgentSuggestion
import app.chat.model.ClarificationResponses
import app.chat.model.GroupedChatTurn
import app.chat.model.Question
import app.chat.model.SerpResultData
import models.toGroupedTurns
import app.connection.ConnectionService
import org.jetbrains.compose.resources.getString
import app.pdf.PdfCache
import pdf.deleteCachedFiles
import app.chat.tasks.SpeechRecognitionHelper
import app.chat.tasks.SpeechResultListener
import platform.forEachParallel
import app.chat.tasks.AppUtils.runSuspendCatching
import app.preferences.AppSettings
import resources.Res
import resources.size_limit_dismiss
import resources.size_limit_message
import resources.size_limit_title
import resources.size_limit_upgrade
import resources.size_limit_upgrade_message
import resources.unsupported_file_message
import resources.unsupported_file_ok
import resources.unsupported_file_title
import resources.unsupported_in_agent_cancel
import resources.unsupported_in_agent_message
import resources.unsupported_in_agent_switch
import resources.unsupported_in_agent_title
import resources.upload_failure_message
import resources.upload_failure_ok
import resources.upload_failure_title
import review.ReviewService
import app.billing.ProductStore
import store.openUpgradePage
import analytics.AnalyticsTracker
import app.attachments.FileCategory
import app.attachments.InMemoryFile
import app.attachments.MessageContent
import app.attachments.JobAttachment
import upload.UploadMode
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Parameters without val (connectionService, payments, env) are only read by property initializers
 * and are not kept as fields. The dispatchers are passed on to the ViewModel base, and the scope
 * used by every launch and stateIn below is not declared in this class body.
 */
class CHRPViewModel(
    internal val subscriptions: BillingRepository,
    private val reviewService: ReviewService,
    private val analytics: AnalyticsTracker,
    internal val chat: ChatService,
    private val settings: AppSettings,
    private val pdfService: PdfCache,
    internal val system: ChatRepository,
    internal val auth: AuthLifecycle,
    private val globalState: ChatActions,
    val speechRecognizerProvider: SpeechRecognitionHelper? = null,
    connectionService: ConnectionService,
    payments: ProductStore,
    env: BuildKonfigEnv,
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(mainDispatcher, ioDispatcher) {

    // Constants...
    companion object {
        private const val CLASS_NAME = "CHRPViewModel"
        /**
         * Caps are in mebibytes and apply to the combined size of the attachments already on the
         * chat plus the new files, not to one file alone.
         */
        private const val FREEMIUM_MAX_UPLOADS_SIZE = 5 // MiB
        private const val PRO_MAX_UPLOADS_SIZE = 25 // MiB
        private const val TEAMS_MAX_UPLOADS_SIZE = 50 // MiB
        /**
         * 1024^2 = 1,048,576 bytes, so the Pro cap of 25 becomes 25 × 1,048,576 = 26,214,400 bytes
         * in getMaxUploadSizeLimitBytes.
         */
        private val MEBIBYTE = 1024.0.pow(2).roundToLong()
    }

    // ==== UI State |====================================================================================================>

    sealed interface LoadFileIfSupportedResult {
        /**
         * Outcome for one file in loadUntilSizeLimit: only Success adds an attachment, while the
         * other two cases are logged and the file is skipped.
         */
        data class Success(val attachment: InMemoryFile) : LoadFileIfSupportedResult
        data object DeclinedToSwitchAgents : LoadFileIfSupportedResult
        data object UnsupportedFileType : LoadFileIfSupportedResult
    }

    // Used to determine whether the user must switch an agent before proceeding to use a given file type.
    enum class FileTypeSupport {
        // The file type is supported by the user-selected, active agent.
        Supported,

        // The file type is supported by one or more agents, but not the active user-selected agent.
        SupportedInOtherAgents,

        // The file type is not supported by any known agents.
        Unsupported
    }

    /**
     * Visibility of the rename and delete dialogs, held apart from the chat flows and merged into
     * UIState by uiState.
     */
    data class DialogState(
        val showRenameDialog: Boolean,
        val showDeleteDialog: Boolean
    )

    /**
     * Snapshot the screen renders from: isUploading and loadingState come from the current chat,
     * and uiState overwrites the dialog flags from DialogState.
     */
    data class UIState(
        val isUploading: Boolean,
        val loadingState: LoadingState,
        val showRenameDialog: Boolean = false,
        val showDeleteDialog: Boolean = false,
    ) {
        /**
         * At most one of these four is true, since each compares loadingState with a different
         * value.
         */
        val isFetching: Boolean get() = loadingState == LoadingState.Fetching
        val isGenerating: Boolean get() = loadingState == LoadingState.Generating
        val isIdle: Boolean get() = loadingState == LoadingState.Idle
        val isPolling: Boolean get() = loadingState == LoadingState.Polling

        /**
         * Needs an idle chat and no upload in progress: Idle with isUploading true gives false,
         * and Generating with no upload gives false as well.
         */
        val isSubmissionEnabled: Boolean get() = isIdle && !isUploading
    }

    // ===== Conversation State |=========================================================================================>
    val query = MutableStateFlow(TextFieldValue(env.debugQuery, TextRange(env.debugQuery.length)))

    /**
     * Eager sharing keeps the current chat's attachments collected from construction on, so
     * attachments.value is current when getCurrentAttachmentsByteCount sums it.
     */
    val attachments = chat.chatFlow
        .flatMapLatest { it.attachments }
        .flowOn(mainDispatcher)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Raw turn list of the current chat; getLastQuery reads the chat's turns directly rather than
     * this StateFlow.
     */
    val turns = chat.chatFlow
        .flatMapLatest { it.turns }
        .flowOn(mainDispatcher)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Collects the same turns source a second time and groups it; the map sits after flowOn, so
     * the grouping runs in the collecting scope's context, not under mainDispatcher.
     */
    val groupedTurns = chat.chatFlow
        .flatMapLatest { it.turns }
        .flowOn(mainDispatcher)
        .map { it.toGroupedTurns() }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Seeded with the chat's current state so state.value is usable during construction, where
     * updateSupportedUploadModes reads its agent.
     */
    val state = chat.chatFlow
        .flatMapLatest { it.chatState }
        .flowOn(mainDispatcher)
        .stateIn(scope, SharingStarted.Eagerly, chat.chat.chatState.value)

    /**
     * Left as a cold flow: each collector subscribes to the current chat's search events on its
     * own, and nothing is replayed to late collectors.
     */
    val searchEvents = chat.chatFlow.flatMapLatest { it.searchEvents }

    val loginState = auth.authState
    /**
     * Set to Loading by generateShareUrl and back to Default when the share call returns or
     * cancelGenerateShareLinkJob runs.
     */
    val shareButtonState = MutableStateFlow<SquareButtonLoaderState>(SquareButtonLoaderState.Default)
    val subscriptionState = subscriptions.connectionState

    /**
     * Read at call time by the upload checks: uploadsAgent is the target offered in the
     * switch-agent dialog, and agentsWithoutUploadsSupport feeds isSupportedBy and
     * updateSupportedUploadModes.
     */
    val uploadsAgent = chat.uploadsAgent
    val agentsWithoutUploadsSupport = chat.agentsWithoutUploadsSupport
    val isReviewPromptEligible = reviewService.state
    val availableProducts = payments.availableProducts

    /**
     * Lazily started, so collection begins when the eager uiState first combines it; until then
     * uiState assumes no upload.
     */
    private val uploading = chat.chatFlow
        .flatMapLatest { it.uploading }
        .stateIn(scope, SharingStarted.Lazily, false)

    // ===== Get Started / Cached Conversations |=========================================================================>
    val cachedGetStartedItems = chat.cachedGetStartedItems.stateIn(scope, SharingStarted.Eagerly, emptyList())
    /**
     * Both lists start empty and stay collected from construction on, so the UI reads the
     * service's latest values without subscribing first.
     */
    val cachedChatThreads = chat.cachedChatThreads.stateIn(scope, SharingStarted.Eagerly, emptyList())

    // ===== Dialog State |===============================================================================================>
    private val _dialogState = MutableStateFlow(DialogState(showRenameDialog = false, showDeleteDialog = false))

    /**
     * The inner combine builds UIState from loadingState and uploading, and the outer one overlays
     * the dialog flags. Any emission from the three sources rebuilds the whole value, starting
     * from an idle, non-uploading UIState.
     */
    val uiState = combine(
        combine(chat.chatFlow.flatMapLatest { it.loadingState }, uploading) { loadingState, isUploading ->
            UIState(isUploading, loadingState)
        },
        _dialogState
    ) { uiState, dialogState ->
        uiState.copy(
            showRenameDialog = dialogState.showRenameDialog,
            showDeleteDialog = dialogState.showDeleteDialog
        )
    }.stateIn(scope, SharingStarted.Eagerly, UIState(false, LoadingState.Idle))

    // ===== Share State |================================================================================================>
    private val _shareIsLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Compose State rather than a flow; generateShareUrl sets it true and the launched share sets
     * it false, in step with shareButtonState.
     */
    val shareIsLoading: State<Boolean> = _shareIsLoading

    // ===== Connection State |===========================================================================================>
    val isInternetConnected = connectionService.isInternetConnected
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), true)
    /**
     * Eager, so the connection flow stays collected even with no UI subscriber and
     * checkConnectionStatus reads a live value. Because the connection default is true, this
     * starts as false before any emission.
     */
    private val isConnectionDialogEligible = isInternetConnected
        .map { !it }
        .stateIn(scope, SharingStarted.Eagerly, !isInternetConnected.value)

    // ===== File Upload State |==========================================================================================>
    internal val supportedFileTypeMap = chat.supportedFileTypes
        .map { types -> types.associateBy { it.extension } }
        .stateIn(scope, SharingStarted.Eagerly, settings.supportedFileTypes.associateBy { it.extension })

    // ===== Mic State |==================================================================================================>
    internal val _isMicListening = MutableStateFlow(false)
    val isMicListening = _isMicListening.asStateFlow()

    // ===== Upload Button State |========================================================================================>
    internal val _uploadButtonsExpanded = MutableStateFlow(true)
    val uploadButtonsExpanded: StateFlow<Boolean> = _uploadButtonsExpanded

    /**
     * Computed during construction, so it must stay declared after state and
     * agentsWithoutUploadsSupport, which updateSupportedUploadModes reads; the init block keeps it
     * current afterward.
     */
    internal val _supportedUploadModes = MutableStateFlow(updateSupportedUploadModes())
    val supportedUploadModes: StateFlow<UploadMode> = _supportedUploadModes

    // ===== Search Additional Sources State |============================================================================>
    private val _searchAdditionalSources = MutableStateFlow(true)
    /**
     * Defaults to true and is passed along with every search and every clarifying-question
     * submission.
     */
    val searchAdditionalSources: StateFlow<Boolean> = _searchAdditionalSources

    // ===== Sources Dialog State |=======================================================================================>
    private val _sourcesAnswerText = MutableStateFlow("")
    /**
     * Hold whatever setSources last received, for the sources dialog.
     */
    val sourcesAnswerText: StateFlow<String> = _sourcesAnswerText

    private val _sourcesCombinedResults = MutableStateFlow<List<SerpResultData>>(emptyList())
    val sourcesCombinedResults: StateFlow<List<SerpResultData>> = _sourcesCombinedResults

    // ===== Ask Our Agent Suggestions State |============================================================================>
    private val _askOurAgentSuggestions =
        MutableStateFlow<List<AgentChatSuggestion>>(AgentChatSuggestion.suggestionsForInitial(chat.chat.chatState.value.agent))
    /**
     * Both suggestion lists start from the agent of the chat at construction and are rebuilt by
     * setAgent; getAgentSuggestions also recomputes the initial list.
     */
    val askOurAgentSuggestions: StateFlow<List<AgentChatSuggestion>> = _askOurAgentSuggestions

    private val _nullStateSuggestions =
        MutableStateFlow<List<AgentChatSuggestion>>(AgentChatSuggestion.suggestionsFor(chat.chat.chatState.value.agent))
    val nullStateSuggestions: StateFlow<List<AgentChatSuggestion>> = _nullStateSuggestions

    // Used for the refresh button on the suggestions screen.
    private val _agentRefreshToken = MutableStateFlow(-1)
    /**
     * Starts at -1 and goes up by one on each accepted refresh, so every refresh yields a value
     * the UI has not seen before.
     */
    val agentRefreshToken: StateFlow<Int> = _agentRefreshToken

    // Plays the suggestion buttons animation for a short while after a refresh.
    private val _shouldPlayAgentAnimation = MutableStateFlow(false)
    val shouldPlayAgentAnimation: StateFlow<Boolean> = _shouldPlayAgentAnimation

    private val _isHistoryEmpty = MutableStateFlow(false)
    /**
     * Written only by hasThreadHistory, so it reads false until that check has run.
     */
    val isHistoryEmpty: StateFlow<Boolean> = _isHistoryEmpty

    // ===== Misc State |=================================================================================================>
    private var hasRecordAudioPermission = false
    /**
     * Epoch milliseconds of the last accepted suggestion refresh; starting at 0 lets the first
     * refresh through.
     */
    private var lastRefreshTime = 0L
    var selectedGroupedChatTurn: GroupedChatTurn? = null
    /**
     * Handle of the running share request, so a newer share, a submission or disposal can cancel
     * it.
     */
    internal var shareJob: Job? = null

    init {
        // Keeps the supported upload modes in sync with the active agent.
        scope.launch {
            // distinctUntilChanged skips repeated emissions of the same agent, so modes are
            // recomputed only on an actual change; setAgent also writes the same value directly.
            state.map { it.agent }
                .distinctUntilChanged()
                .collect { agent ->
                    _supportedUploadModes.value = updateSupportedUploadModes(agent)
                }
        }
    }

    // ===================================================================================================================>

    private fun displayNetworkDialog() {
        globalState.sendType(TypingEvent.NoNetworkConnection)
    }

    // ===================================================================================================================>

    private fun exceedsMaxUploadSizeLimitBytes(currentUploadSizeBytes: Long) =
        currentUploadSizeBytes > getMaxUploadSizeLimitBytes()

    /**
     * Sums byteCount over the attachments already on the current chat; with none attached it gives
     * 0.
     */
    private fun getCurrentAttachmentsByteCount() = attachments.value.sumOf { it.byteCount }

    /**
     * Takes the most recent Question turn; the result is null when there is no Question or its
     * query is null.
     */
    private fun getLastQuery(): String? = (chat.chat.turns.value.lastOrNull { it is Question } as Question?)?.query

    /**
     * Example: a subscribed, non-enterprise account gets 25 × 1,048,576 = 26,214,400 bytes.
     */
    private fun getMaxUploadSizeLimitBytes() = getMaxUploadSizeLimitMB() * MEBIBYTE

    /**
     * Checked in order, so an enterprise account gets 50 even when the other flags are also true.
     * With none of the three flags true the limit is 0, and any upload with a positive size
     * exceeds it.
     */
    private fun getMaxUploadSizeLimitMB() = when {
        subscriptions.isEnterprise.value -> TEAMS_MAX_UPLOADS_SIZE
        subscriptions.isSubscribed.value -> PRO_MAX_UPLOADS_SIZE
        subscriptions.subscriptionStatus.value -> FREEMIUM_MAX_UPLOADS_SIZE
        else -> 0
    }

    /**
     * Looks the file type up by extension; because the map comes from associateBy, the last entry
     * wins for a duplicate extension. A type known to the app but not supported by the current
     * agent gives SupportedInOtherAgents, and an unknown extension gives Unsupported.
     */
    private fun determineFileTypeSupport(uploadRequest: NamedRequest): FileTypeSupport {
        val currentAgent = state.value.agent
        val fileType = supportedFileTypeMap.value[uploadRequest.extension]

        return when {
            fileType?.isSupportedBy(currentAgent, agentsWithoutUploadsSupport.value) == true ->
                FileTypeSupport.Supported

            fileType != null ->
                FileTypeSupport.SupportedInOtherAgents

            else -> FileTypeSupport.Unsupported
        }
    }

    /**
     * Turns the support check into a result and asks the user whenever the current agent can't
     * take the file. A dialog that returns an attachment still yields Success, and a null dialog
     * result yields the matching failure case.
     */
    private suspend fun loadFileIfSupported(
        uploadRequest: NamedRequest,
        asArtifact: Boolean = false
    ): LoadFileIfSupportedResult {
        return when (determineFileTypeSupport(uploadRequest)) {
            FileTypeSupport.Supported ->
                LoadFileIfSupportedResult.Success(uploadRequest.toAttachment(asArtifact))

            FileTypeSupport.SupportedInOtherAgents ->
                showUnsupportedInAgentFileUploadDialog(uploadRequest, asArtifact)
                    ?.let { LoadFileIfSupportedResult.Success(it) }
                    ?: LoadFileIfSupportedResult.DeclinedToSwitchAgents

            // The unsupported dialog's only action returns null, so choosing it ends in
            // UnsupportedFileType.
            FileTypeSupport.Unsupported ->
                showUnsupportedFileUploadDialog(uploadRequest.fileName)
                    ?.let { LoadFileIfSupportedResult.Success(it) }
                    ?: LoadFileIfSupportedResult.UnsupportedFileType
        }
    }

    /**
     * Adds each request's size to a running total and stops at the first request that pushes the
     * total over the limit. Files loaded before that point are kept, and those after it are never
     * examined. Example: with a limit of 26,214,400 bytes, 20 MiB already attached, and requests
     * of 3 MiB then 4 MiB, the total reaches 23 MiB and passes, then reaches 27 MiB and fails.
     * Only the first file is returned.
     */
    internal suspend fun loadUntilSizeLimit(
        uploadRequests: List<NamedRequest>,
        methodName: String,
        asArtifact: Boolean = false
    ): List<InMemoryFile> {
        val loadedAttachments = ArrayList<InMemoryFile>()
        // Starts from the bytes already attached to the chat, so the cap covers the whole message.
        var currentUploadSizeBytes = getCurrentAttachmentsByteCount()
        for (uploadRequest in uploadRequests) {
            // The size is counted before the type check, so a file that is then declined or
            // unsupported still adds to the total for later files in the same batch.
            currentUploadSizeBytes += uploadRequest.size
            if (exceedsMaxUploadSizeLimitBytes(currentUploadSizeBytes)) {
                val maxUploadSizeLimitMB = getMaxUploadSizeLimitMB()
                logWarn(
                    logger(),
                    className = CLASS_NAME,
                    methodName = methodName,
                    errorCode = ErrorCode.ExceededMaxFileSizeLimit,
                    attributes = mapOf(
                        "maxUploadSizeMb" to maxUploadSizeLimitMB,
                        "uploadSizeBytes" to currentUploadSizeBytes
                    ),
                    message = { "User attachments exceeded max file size limit of ${maxUploadSizeLimitMB}MiB" }
                )
                // Waits for the alert to close; the loop then stops.
                showSizeLimitExceededDialog()
                break
            }

            // May suspend on a native dialog, and on the switch path it changes the active agent
            // before returning.
            when (val fileLoadResult = loadFileIfSupported(uploadRequest, asArtifact)) {
                is LoadFileIfSupportedResult.Success -> {
                    loadedAttachments.add(fileLoadResult.attachment)
                    logInfo(logger(), className = CLASS_NAME, methodName = methodName) {
                        "Successfully loaded '${uploadRequest.fileName}' into memory"
                    }
                }

                is LoadFileIfSupportedResult.DeclinedToSwitchAgents -> {
                    logWarn(logger(), null, true, className = CLASS_NAME, methodName = methodName, message = {
                        "User uploaded agent unsupported file with extension '${uploadRequest.extension}' and declined to switch agents"
                    })
                }

                is LoadFileIfSupportedResult.UnsupportedFileType -> {
                    logWarn(
                        logger(),
                        className = CLASS_NAME,
                        methodName = methodName,
                        errorCode = ErrorCode.UnsupportedFileTypeUploaded,
                        attributes = mapOf("fileExtension" to uploadRequest.extension),
                        message = { "User uploaded unsupported file with extension '${uploadRequest.extension}'" }
                    )
                }
            }
        }

        // Collapses the upload buttons only when at least one file was loaded.
        if (loadedAttachments.isNotEmpty()) {
            _uploadButtonsExpanded.value = false
        }
        return loadedAttachments
    }

    /**
     * Accounts whose subscriptionStatus is false get a plain notice with one dismiss action; the
     * rest get an upgrade offer.
     */
    private suspend fun showSizeLimitExceededDialog() {
        val title = getString(Res.string.size_limit_title)
        val dismissLabel = getString(Res.string.size_limit_dismiss)
        if (!subscriptions.subscriptionStatus.value) {
            val message = getString(Res.string.size_limit_message, getMaxUploadSizeLimitMB())
            showNativeAlert(title, message, listOf(NativeAlertAction(dismissLabel)))
            return
        }

        val message = getString(Res.string.size_limit_upgrade_message, getMaxUploadSizeLimitMB())
        val upgradeLabel = getString(Res.string.size_limit_upgrade)
        val shouldUpgrade = showNativeAlertWithResult(
            title,
            message,
            listOf(
                NativeAlertResultAction(dismissLabel, onAction = { false }),
                NativeAlertResultAction(upgradeLabel, NativeAlertActionStyle.Positive) { true }
            )
        )
        // Comparing with true also treats a null result like dismissing.
        if (shouldUpgrade == true) {
            // The upgrade page opens in its own coroutine, so this method returns without waiting
            // for it.
            scope.launch {
                openUpgradePage()
            }
        }
    }

    /**
     * Its only action logs and returns null, so the caller receives no attachment from it.
     */
    internal suspend fun showUnsupportedFileUploadDialog(fileName: String): InMemoryFile? {
        val title = getString(Res.string.unsupported_file_title)
        val message = getString(Res.string.unsupported_file_message, fileName)
        val okLabel = getString(Res.string.unsupported_file_ok)
        return showNativeAlertWithResult(
            title,
            message,
            listOf(
                NativeAlertResultAction<InMemoryFile?>(okLabel, NativeAlertActionStyle.Neutral) {
                    logInfo(logger()) { "User selected unsupported file '$fileName'" }
                    null
                }
            )
        )
    }

    /**
     * uploadsAgent is read once before the alert, so the button label and the switch use the same
     * agent.
     */
    private suspend fun showUnsupportedInAgentFileUploadDialog(
        uploadRequest: NamedRequest,
        asArtifact: Boolean = false
    ): InMemoryFile? {
        val uploadAgent = uploadsAgent.value
        val title = getString(Res.string.unsupported_in_agent_title)
        val message = getString(Res.string.unsupported_in_agent_message, uploadRequest.extension)
        val cancelLabel = getString(Res.string.unsupported_in_agent_cancel)
        val switchLabel = getString(Res.string.unsupported_in_agent_switch, uploadAgent.name)
        return showNativeAlertWithResult(
            title,
            message,
            listOf(
                NativeAlertResultAction<InMemoryFile?>(cancelLabel, NativeAlertActionStyle.Neutral) {
                    logInfo(logger()) {
                        "User opted to cancel upload of agent unsupported extension '${uploadRequest.extension}'"
                    }
                    null
                },
                NativeAlertResultAction<InMemoryFile?>(switchLabel, NativeAlertActionStyle.Positive) {
                    // Switches agents before the attachment is built; choosing cancel returns null
                    // and leaves the agent unchanged.
                    setAgent(uploadAgent)
                    val attachment = uploadRequest.toAttachment(asArtifact)
                    logInfo(logger()) {
                        "User opted to switch to another agent to upload agent unsupported extension '${uploadRequest.extension}'"
                    }
                    attachment
                }
            )
        )
    }

    internal suspend fun showUploadFailureDialog() {
        val title = getString(Res.string.upload_failure_title)
        val message = getString(Res.string.upload_failure_message)
        val okLabel = getString(Res.string.upload_failure_ok)
        showNativeAlert(
            title,
            message,
            listOf(NativeAlertAction(okLabel, NativeAlertActionStyle.Neutral))
        )
    }

    /**
     * Every attachment whose upload call returns false brings up its own failure dialog, so
     * several failures show several dialogs.
     */
    internal suspend fun uploadAttachments(attachments: List<InMemoryFile>, methodName: String) {
        attachments.forEachParallel { attachment ->
            if (!chat.chat.upload(attachment, methodName)) {
                showUploadFailureDialog()
            }
        }
    }

    // ===================================================================================================================>
    private fun startListening(
        currentQuery: TextFieldValue,
        onQueryChanged: (TextFieldValue) -> Unit
    ) {
        // With a null helper, the safe call also skips its argument, so no listener is created and
        // the mic flag stays false. The start event is tracked either way.
        speechRecognizerProvider?.startListening(createListener(currentQuery, onQueryChanged))
        analytics.track(VoiceDictationToggledAction(true))
    }

    /**
     * Clears the mic flag here rather than waiting for a listener callback.
     */
    private fun stopListening() {
        speechRecognizerProvider?.recognizer?.stopListening()
        analytics.track(VoiceDictationToggledAction(false))
        _isMicListening.value = false
    }

    /**
     * Each partial result replaces the previous one, because text is appended to the query
     * captured when dictation started, not to the last partial. Example: with "hello" captured,
     * the partial "wor" gives "hello wor", and then "world" gives "hello world". With an empty
     * query, trim drops the leading space.
     */
    private fun createListener(
        currentQuery: TextFieldValue,
        onQueryChanged: (TextFieldValue) -> Unit
    ): SpeechResultListener = object : SpeechResultListener {
        // Listening counts as started when the helper takes this listener, not when it reports ready.
        init {
            _isMicListening.value = true
        }

        override fun onPartialResult(text: String) {
            val newText = (currentQuery.text + " " + text).trim()
            onQueryChanged(currentQuery.copy(text = newText, selection = TextRange(newText.length)))
        }

        // The final result ends the recognition, as an error does.
        override fun onResult(text: String) {
            onPartialResult(text)
            _isMicListening.value = false
        }

        // The error message is dropped; only the listening flag is reset.
        override fun onError(message: String) {
            _isMicListening.value = false
        }
    }

    // ===================================================================================================================>

    internal fun updateSupportedUploadModes(currentAgent: ActionItem = state.value.agent): UploadMode {
        val supportedFileTypes = chat.supportedFileTypes.value
        val agentsWithoutUploadsSupport = agentsWithoutUploadsSupport.value
        // Order matters: Smart always gets All, even when listed without upload support. An agent
        // without upload support gets None, and an empty type list gives NoImages. Otherwise
        // images are allowed only if some Image-category type is supported by the agent.
        return when {
            currentAgent == AgentMode.Smart -> UploadMode.All
            agentsWithoutUploadsSupport.contains(currentAgent) -> UploadMode.None
            supportedFileTypes.isEmpty() -> UploadMode.NoImages
            supportedFileTypes.any {
                it.category == FileCategory.Image && it.isSupportedBy(currentAgent, agentsWithoutUploadsSupport)
            } -> UploadMode.All
            else -> UploadMode.NoImages
        }
    }

    // region Chat Routes, Thread History, and Utilities.
    internal fun askOurAgents(agentChatSuggestion: AgentChatSuggestion) {
        // reset clears the query, so the suggestion text is pasted after it, and the agent is set
        // last.
        val query = agentChatSuggestion.query
        reset(incrementChatCount = false)
        pasteToQueryBar(query)
        setAgent(agentChatSuggestion.agentSuggestion.mode)
    }

    /**
     * With no share job running, only the button state is reset.
     */
    internal fun cancelGenerateShareLinkJob() {
        shareJob?.cancel()
        shareButtonState.value = SquareButtonLoaderState.Default
    }

    internal fun checkConnectionStatus(callback: () -> Unit) {
        // When offline, the network event is sent and the callback is dropped rather than queued.
        if (isConnectionDialogEligible.value) {
            displayNetworkDialog()
        } else {
            callback()
        }
    }

    internal fun clearQuery() {
        query.value = TextFieldValue()
    }

    internal fun copy(text: String) {
        system.copyToClipboard(Text(text))
    }

    internal fun copySelectedTurnToQueryBar(turn: Question) {
        // Only fills the bar with the question and submits nothing; a null query becomes empty
        // text.
        tryAgain(question = turn.query.orEmpty())
    }

    fun deleteChat() {
        scope.launch {
            // Deletes the thread that is current when the coroutine runs, and closes the dialog
            // after deleteThread returns.
            chat.deleteThread(state.value.id)
            hideDeleteDialog()
        }
    }

    /**
     * The upload job is cancelled and cleared before the chat detaches the attachment, so no
     * upload keeps running for a removed file.
     */
    internal fun detach(attachment: MessageContent): Deferred<*> {
        if (attachment is JobAttachment) {
            attachment.uploadJob?.cancel()
            attachment.uploadJob = null
        }
        return chat.chat.detach(attachment)
    }

    internal fun dismissGetStarted(index: Int) {
        with(chat.settings) {
            // The list is copied, edited and written back as a whole; removeAt throws
            // IndexOutOfBoundsException for an index outside it.
            cachedGetStartedItems = cachedGetStartedItems.toMutableList().apply { removeAt(index) }
        }
    }

    internal fun expandUploadButtons() {
        _uploadButtonsExpanded.value = true
    }

    internal fun generateShareUrl(history: HistoryEntry? = null) {
        shareButtonState.value = SquareButtonLoaderState.Loading
        setShareIsLoading(true)
        // Cancelling the earlier share stops its coroutine before it can reset the button, so only
        // the newest request clears the loading state.
        shareJob?.cancel()
        shareJob = scope.launch {
            chat.chat.share(history)
            shareButtonState.value = SquareButtonLoaderState.Default
            setShareIsLoading(false)
        }
    }

    /**
     * Refreshes closer than 500 ms apart are ignored. Example: taps at 10,000 and 10,300 ms accept
     * only the first, and a tap at 10,600 ms is accepted again. Each accepted refresh starts a 3 s
     * animation timer.
     */
    internal fun getAgentSuggestions() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime < 500) {
            return
        }
        lastRefreshTime = currentTime
        val currentAgent = chat.chat.chatState.value.agent
        _askOurAgentSuggestions.value = AgentChatSuggestion.suggestionsForInitial(currentAgent)
        _agentRefreshToken.value += 1
        _shouldPlayAgentAnimation.value = true
        scope.launch {
            delay(3000L)
            _shouldPlayAgentAnimation.value = false
        }
    }

    internal suspend fun getThreads(cursor: String? = null, limit: Int = 10, refresh: Boolean = false) =
        chat.getThreads(cursor, limit, refresh)

    /**
     * Returns the opposite of the review service's enabled flag, which grantEligibilityForQA sets.
     */
    internal fun getQAEligibility(): Boolean {
        return !reviewService.enabled.value
    }

    internal fun grantEligibilityForQA() {
        reviewService.enabled.value = true
    }

    internal suspend fun hasThreadHistory() {
        // Asks for a single thread; an empty result marks the history as empty.
        val threads = getThreads(limit = 1)
        _isHistoryEmpty.value = threads.isEmpty()
    }

    fun hideDeleteDialog() {
        // Copying keeps the other dialog flag as it is.
        _dialogState.value = _dialogState.value.copy(showDeleteDialog = false)
    }

    fun hideRenameDialog() {
        _dialogState.value = _dialogState.value.copy(showRenameDialog = false)
    }

    internal fun jumpBackIn(cachedChatThread: CachedChatThread): Deferred<*> {
        val suggestion = cachedChatThread.suggestion
        // reset clears the query, so the thread's suggestion is written into the bar after it.
        reset(incrementChatCount = false)
        query.value = query.value.copy(
            text = suggestion,
            selection = TextRange(suggestion.length)
        )
        return chat.chat.load(cachedChatThread.toHistoryEntry())
    }

    internal fun loadChat(history: HistoryEntry): Deferred<*> {
        // reset runs first, so the previous chat, query and cached files are cleared before the
        // history entry loads.
        reset(incrementChatCount = false)
        return chat.chat.load(history)
    }

    internal fun logNegativeReview() {
        (reviewService.analytics as AnalyticsTracker).track(NegativeReviewEvent.negativeReview)
    }

    override fun onDispose() {
        super.onDispose()
        // Cancels any running share request and restores the button state after the base disposal.
        cancelGenerateShareLinkJob()
    }

    // ===================================================================================================================>
    internal fun onMicClicked(getCurrentQuery: () -> TextFieldValue, onQueryChanged: (TextFieldValue) -> Unit): Job =
        scope.launch {
            // A tap while listening stops dictation, and a permission granted earlier starts it at
            // once. Otherwise permission is requested: a missing helper counts as denied, and a
            // denial sends EnablePermissions. The query getter is called only when dictation
            // starts, so partials append to what is typed at that moment.
            if (_isMicListening.value) stopListening()
            else if (hasRecordAudioPermission) startListening(getCurrentQuery(), onQueryChanged)
            else {
                hasRecordAudioPermission =
                    speechRecognizerProvider?.requestMicPermission() ?: false
                if (!hasRecordAudioPermission) globalState.sendType(TypingEvent.EnablePermissions)
                else startListening(getCurrentQuery(), onQueryChanged)
            }
        }

    internal fun onPromotionalBannerClick() {
        // Login state is read before launching, so the choice reflects the state at the moment of
        // the tap.
        val isLoggedIn = auth.authState.value is LoggedIn
        scope.launch {
            if (isLoggedIn) openUpgradePage() else auth.signIn()
        }
    }

    internal fun onQueryChanged(query: TextFieldValue) {
        // Typing also collapses the upload buttons; tryAgain goes through this method too.
        this.query.value = query
        _uploadButtonsExpanded.value = false
    }

    internal fun openFilePicker() {
        val method = "openFilePicker"
        scope.launch {
            val uploadRequests = system.pickFiles(arrayOf("*/*"), false).toNamedRequests()
            // Picked files pass the size and type checks before upload, and only the files that
            // were loaded are uploaded.
            uploadAttachments(loadUntilSizeLimit(uploadRequests, method), method)
        }
    }

    internal fun openPhotoPicker() {
        val method = "openPhotoPicker"
        scope.launch {
            val uploadRequests = system.pickVisualMedia("image/*", 1).toNamedRequests()
            // Photos are loaded as regular attachments here, while takePhoto passes asArtifact as
            // true.
            uploadAttachments(loadUntilSizeLimit(uploadRequests, method), method)
        }
    }

    internal fun pasteToQueryBar(text: String) {
        query.value = query.value.copy(
            text = text,
            selection = TextRange(text.length)
        )
    }

    internal suspend fun regenerate(groupedChatTurn: GroupedChatTurn) {
        // A question without text can't be resent, so nothing happens.
        if (groupedChatTurn.question.query == null) {
            return
        }
        chat.chat.regenerate(groupedChatTurn)
        clearQuery()
        cancelGenerateShareLinkJob()
        // The original text is passed explicitly, so clearing the bar above doesn't change what is
        // sent.
        submit(groupedChatTurn.question.query)
    }

    internal fun removeFromJumpBackIn(threadId: String) {
        chat.removeThread(threadId)
    }

    fun renameChat(title: String) {
        scope.launch {
            chat.renameThread(state.value.id, title)
            hideRenameDialog()
        }
    }

    /**
     * Clears the chat and the query, refreshes purchase info and optionally counts a new chat,
     * then empties both PDF byte caches and deletes cached files. Example: with chatsCreated at 4
     * and incrementChatCount true, it becomes 5, and 5 is tracked.
     */
    internal fun reset(incrementChatCount: Boolean) {
        chat.chat.reset()
        query.value = TextFieldValue()
        scope.launch {
            // One check without retries: the refresh's own retry counts are not known.
            subscriptions.loadPurchaseInfo("ChatViewModel.reset", 0, 0, 0, 0)
        }
        if (incrementChatCount) {
            settings.chatsCreated = settings.chatsCreated + 1
            analytics.track(NewChatsCreatedMetric(settings.chatsCreated))
        }

        pdfService.bytesByKey.clear()
        pdfService.pdfBytesByKey.clear()

        // GlobalScope keeps the deletion running even if this view model's scope is cancelled.
        GlobalScope.launch(Dispatchers.IO) {
            deleteCachedFiles()
        }
    }

    internal fun resetReviewService() {
        // Turns the prompt off, sets its timeout to the current clock time and empties the
        // recorded open dates.
        with(reviewService) {
            enabled.value = false
            settings.ratingPromptTimeout = clock.now()
            settings.cumulativeOpenDates = mutableSetOf()
        }
    }

    internal fun setAgent(agent: ActionItem, showSnackbar: Boolean = true) {
        // Updates the chat, the service and every agent-derived list here in one step; the init
        // collector may later recompute the same upload mode.
        chat.chat.setAgent(agent, showSnackbar)
        chat.updateAgent(agent)
        _nullStateSuggestions.value = AgentChatSuggestion.suggestionsFor(agent)
        _askOurAgentSuggestions.value = AgentChatSuggestion.suggestionsForInitial(agent)
        _supportedUploadModes.value = updateSupportedUploadModes(agent)
    }

    internal fun setGroupedChatTurn(groupedChatTurn: GroupedChatTurn) {
        selectedGroupedChatTurn = groupedChatTurn
    }

    internal fun setShareIsLoading(isLoading: Boolean) {
        _shareIsLoading.value = isLoading
    }

    internal fun setSources(answerText: String, combinedResults: List<SerpResultData>) {
        _sourcesAnswerText.value = answerText
        _sourcesCombinedResults.value = combinedResults
    }

    fun showDeleteConfirmation() {
        _dialogState.value = _dialogState.value.copy(showDeleteDialog = true)
    }

    fun showRenameDialog() {
        _dialogState.value = _dialogState.value.copy(showRenameDialog = true)
    }

    internal fun stopGenerating() {
        // After stopping, the last question's text goes back into the bar with the cursor at the
        // end. With no Question turn, the bar is left as it is.
        chat.chat.stop()
        getLastQuery()?.let { lastQuery ->
            query.value = TextFieldValue(
                text = lastQuery,
                selection = TextRange(lastQuery.length)
            )
        }
    }

    // ===================================================================================================================>
    internal fun submit(query: String = this.query.value.text): Deferred<*> {
        // Blank input returns an already completed Deferred holding ApiFailure and leaves the bar
        // untouched, so callers await a Deferred either way.
        val trimmedQuery = query.trim()
        if (trimmedQuery.isBlank()) {
            return CompletableDeferred<Any?>().apply {
                complete(ApiFailure(ExpectedError("The provided query was blank!")))
            }
        }
        // The bar is cleared and any share request is cancelled before the search starts.
        this.query.value = TextFieldValue()
        cancelGenerateShareLinkJob()
        analytics.track(SearchEvent.INSTANCE)
        val inputLanguage = system.getInputLanguage()
        // The input language is sent only when dictationWasUsed is true; false or null sends null
        // instead.
        val language = if (state.value.dictationWasUsed == true) inputLanguage else null
        return chat.chat.search(
            trimmedQuery,
            language,
            _searchAdditionalSources.value
        )
    }

    // ===================================================================================================================>
    internal fun submitClarifyingQuestions(clarificationResponses: ClarificationResponses) {
        // Uses the same sources flag that submit sends with a search.
        val searchAdditional = searchAdditionalSources.value
        chat.chat.submitClarifyingQuestions(clarificationResponses, searchAdditional)
    }

    // ===================================================================================================================>
    internal fun takePhoto() {
        val method = "takePhoto"
        scope.launch {
            val rationale = PermissionRationale(
                named = "Camera permission required",
                message = "Access to the camera is required to take pictures and upload them in-app."
            )
            runSuspendCatching(InputRequest.Camera, rationale, null) {
                // A failed photo gives no request, so nothing is uploaded. A taken photo goes
                // through the same size and type checks as picked files.
                system.takePhoto().toNamedRequests().let { photos ->
                    uploadAttachments(loadUntilSizeLimit(photos, method, true), method)
                }
            }
        }
    }

    internal fun tryAgain(question: String) {
        onQueryChanged(
            TextFieldValue(
                text = question,
                selection = TextRange(question.length)
            )
        )
    }

    internal fun updateSearchAdditionalSources(searchAdditional: Boolean) {
        _searchAdditionalSources.value = searchAdditional
    }

    internal fun updateStarred(starred: Boolean) {
        val chatId = chat.chat.chatState.value.id
        val currentState = chat.chat.chatState.value
        // The title falls back from lastQuery to lastQuestion and then to an empty string.
        val title = currentState.lastQuery ?: currentState.lastQuestion ?: ""
        chat.updateStarred(chatId, title, starred)
    }

    internal fun updateThreadHistoryList(newList: List<HistoryEntry>) {
        chat.updateHistory(newList)
    }
    // endregion
    // ===================================================================================================================>
}
