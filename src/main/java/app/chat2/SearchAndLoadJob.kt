/*
 * Starts one chat search. It records analytics or marks the messages state as searching, refreshes
 * history, launches the streaming request on the chat service's scope, and then starts the
 * coroutines that consume it. The StreamingSearchResponse built here groups the question, an
 * Answer that StreamingSearchTask also receives, the answerReady deferred and a cancel handle.
 * AddAnswerJob, CollectLoadJob and StreamResultJob all receive that response. The threadAdded flag
 * is shared by these jobs and is set whenever one of them puts the answer into the message list.
 */
package app.chat2

import app.analytics.SearchCountProperty
import app.analytics.SearchEvent
import app.analytics.SearchEventData
import app.callbacks.LimitsCallback
import app.chat.model.ActionItem
import app.chat.model.Answer
import app.chat.model.ChatQuery
import app.chat.model.ChatQuestion
import app.chat.model.ClarificationResponses
import app.chat.model.ConversationState
import app.chat.model.StreamingSearchResponse
import chatapi.ChatServiceImpl
import chatapi.StreamingSearchTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SearchAndLoadJob(
    private val label: ActionItem,
    private val searchText: String?,
    private val viewModel: ChatViewModel,
    private val query: ChatQuery,
    private val mode: ConversationState,
    private val chatId: String?,
    private val threadTitle: String?,
    private val isDiscoveryQuestion: Boolean,
    private val canonicalQuestion: Boolean,
    private val genericFullImageFallback: ClarificationResponses,
    private val genericFullImageFallbackConfident: Boolean,
    private val shouldAutoSwitchToGeneralSearch: Boolean,
    private val threadAdded: Ref.BooleanRef,
    private val searchCompletion: CompletableDeferred<Unit>,
    private val resultFlag: Ref.BooleanRef
) {
    suspend operator fun invoke(): Job {
        if (label == ActionItem.Search && searchText != null) {
            // Falls back to searchText when the queue is empty or its first message has null text.
            val firstText = viewModel.queuedMessages.firstOrNull()?.text ?: searchText
            // Counts searches and reports them to analytics
            val settings = viewModel.settings
            // The count is incremented before it is reported, so a count starting at 0 reports 1
            // on the first search.
            settings.searchCount = settings.searchCount + 1
            val analytics = viewModel.analytics
            analytics.setProperty(SearchCountProperty(settings.searchCount))
            analytics.logEvent(
                SearchEvent(
                    SearchEventData(
                        searchText,
                        firstText,
                        query.source,
                        query.threadId,
                        mode.searchMode,
                        mode.isPrivate,
                        chatId
                    )
                )
            )
        } else {
            // Reached for any non-search action, and also for a search with null text, so those
            // cases skip analytics.
            viewModel.messagesState.value =
                viewModel.messagesState.value.copy(title = threadTitle, isSearching = true)
        }
        // Because withContext suspends until refreshHistoryController returns, the history refresh
        // finishes before the request is launched.
        withContext(viewModel.mainDispatcher) {
            viewModel.refreshHistoryController()
        }

        // Starts the streaming request on the chat service
        val includeMixedAnswer = viewModel.featureFlags.readyFlow.value
        val onFreemiumLimitsUpdated = LimitsCallback(13, viewModel.auth)
        val onARILimitsUpdated = LimitsCallback(14, viewModel.auth)
        // Source capture applies only when the question is both a discovery question and a
        // canonical one.
        val isSourceCaptureCall = isDiscoveryQuestion && canonicalQuestion
        val chatService = viewModel.api as ChatServiceImpl
        val sources = Z.t_2()
        val question = ChatQuestion(query.id, query.text, query.threadId, query.attachments)
        val relatedItems = Z.t_2()
        val answer = Answer(sources, relatedItems, query.text, query.threadId, query.searchMode)
        val answerReady = CompletableDeferred<Unit>()
        // The endpoint is chosen from query.type, not from label: Search uses streamingSearch and
        // every other type uses streamingSavedChat.
        val endpoint = if (query.type == ActionItem.Search) "streamingSearch" else "streamingSavedChat"
        // Launched on the chat service's scope rather than the view model's, and not awaited here,
        // so this method continues while the stream runs.
        val searchJob = chatService.scope.launch {
            StreamingSearchTask(
                chatService,
                endpoint,
                query,
                isSourceCaptureCall,
                answerReady,
                sources,
                includeMixedAnswer,
                genericFullImageFallback,
                genericFullImageFallbackConfident,
                onARILimitsUpdated,
                onFreemiumLimitsUpdated,
                answer
            )()
        }
        val cancelHandle = F8.c_2(2, searchJob, answerReady)
        val result = StreamingSearchResponse(question, answer, answerReady, cancelHandle)
        // Assigning the handle replaces whatever handle the previous search left on
        // searchCancellation.
        viewModel.searchCancellation.handle = cancelHandle

        // The answer is inserted at once only for a discovery search that will not auto-switch to
        // general search. threadAdded records this for the jobs that share the flag.
        if (label == ActionItem.Search && !shouldAutoSwitchToGeneralSearch && isDiscoveryQuestion) {
            withContext(viewModel.mainDispatcher) {
                AddAnswerJob(viewModel, result)()
            }
            threadAdded.element = true
        }
        val collectJob = viewModel.scope.launch {
            // The arguments are positional, so the collector's canonicalQuestion receives
            // shouldAutoSwitchToGeneralSearch and its genericFullImageFallback receives
            // isDiscoveryQuestion. The last-message swap therefore needs both of those to be true.
            CollectLoadJob(result, shouldAutoSwitchToGeneralSearch, isDiscoveryQuestion, viewModel, threadAdded)(this)
        }
        // The returned Job is this StreamResultJob coroutine, not searchJob. StreamResultJob is
        // also given collectJob and searchCompletion.
        return viewModel.scope.launch {
            StreamResultJob(
                result,
                searchCompletion,
                collectJob,
                viewModel,
                isDiscoveryQuestion,
                resultFlag,
                threadAdded,
                shouldAutoSwitchToGeneralSearch,
                searchText
            )()
        }
    }
}
