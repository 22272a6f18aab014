package pelbevel

import app.attachments.Attachment
import app.attachments.JobAttachment
import app.attachments.UploadedFile
import app.attachments.UploadedImage
import app.chat.edit.EditChatRequest
import app.chat.model.ActionItem
import app.chat.model.Answer
import app.chat.model.ChatQuery
import app.chat.model.ChatType
import app.chat.model.ConversationState
import app.chat.model.QueryOptions
import app.chat.stream.SseConnectionTask
import app.http.util.ThreadMode
import app.chat.model.ErrorMessage
import app.chat.stream.AuthResult
import app.chat.stream.SessionConfig
import app.logging.ErrorCode
import app.subscriptions.DefaultPlansSupplier
import app.subscriptions.ProductImpl
import chat.history.entry.HistoryEntry
import chat.result.ApiCookieData
import chat.result.ApiFailure
import chat.result.ApiSuccess
import chat.result.ClientError
import chat.result.ConnectionStatus
import chat.result.ExpectedError
import chat.result.NetworkErrorState
import chat.result.NetworkLostState
import chat.result.ServerError
import chat.result.UnhandledStatusError
import chat.result.UnknownError
import app.chat.stream.AuthRequests
import deletion.DeleteChatRequest
import app.chat.threads.Entry
import app.chat.threads.EntryAttributes
import app.chat.threads.ThreadsRequest
import app.chat.threads.ThreadsSearchRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.sse.SSEClientException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import sharing.ShareChatRequest
import sharing.ShareChatResponse

/**
 * The app's client of the chat backend. Every call goes through [sessionConfig] (its Ktor clients,
 * cookies and base URL) and returns an ApiSuccess or an ApiFailure instead of throwing.
 */
class ApiClient(
    val sessionConfig: SessionConfig,
    private val unauthorizedHandler: () -> Unit = {},
    /** The PostSSE flag: the chat stream is asked for with a POST body instead of GET parameters. */
    private val usePostSse: () -> Boolean = { false },
) {
    /** Failed calls add a message for the user here; null shows none. */
    var errorMessages: MutableList<ErrorMessage>? = null

    /** Called after a call was answered 401, so the session can sign in again. */
    fun onUnauthorized() = unauthorizedHandler()

    suspend fun getThreads(request: ThreadsRequest): ConnectionStatus = ThreadsFetcher(request, this)

    suspend fun searchThreads(request: ThreadsSearchRequest): ConnectionStatus {
        val params = linkedMapOf("count" to request.count.toString(), "query" to (request.query ?: ""))
        return request("searchThreads", { AuthRequests.get(sessionConfig, false, true, ThreadsRequestBuilder(1, params)) }) {
            it.body<List<Entry>>()
        }
    }

    /** Stars or unstars the thread of [entry]. */
    suspend fun updateThread(entry: HistoryEntry): ConnectionStatus {
        val attributes = EntryAttributes(id = entry.id, title = entry.title, starred = entry.isStarred, chatId = entry.chatId)
        return coroutineScope { UpdateThreadsRequest(this@ApiClient, app.chat.threads.UpdateThreadsRequest(Entry(entry.id, attributes))).run(this) }
    }

    suspend fun renameThread(original: HistoryEntry, updated: HistoryEntry): ConnectionStatus {
        val edit = EditChatRequest(original.chatId, updated.title)
        return request("editTitle", { AuthRequests.post(sessionConfig) { ChatRequestFunction(1, edit).invoke(this) } }) {
            it.authorizeEditChat()
        }
    }

    suspend fun deleteChat(chatId: String): ConnectionStatus = runChatRequest(DeleteChatRequest(chatId))

    /** The link to the shared chat, built from the returned link id, or an ApiFailure. */
    suspend fun generateShareUrl(threadId: String, messageId: String, title: String): Any? {
        val userId = (sessionConfig.getYouRequestCookies.invoke("/api/generate_shareable_link") as ApiCookieData).guestId
        val result = ShareChatCoroutine(this, ShareChatRequest(userId, threadId)).run()
        return if (result is ApiSuccess) (result.result as ShareChatResponse).buildSearchUrl(title) else result
    }

    suspend fun getSupportedFileTypes(): ConnectionStatus = SupportedFileTypesCall(this)

    /** Uploads [file]; a success holds the attachment under the name the server gave it. */
    internal suspend fun uploadFile(file: JobAttachment): ConnectionStatus = UploadFileRequest(this, file).run()

    /** The freemium counters and subscriptions of the account (/api/user/getYouProState). */
    suspend fun getSubscriptionStatus(): ConnectionStatus = coroutineScope { GetSubscriptionStatusCall(this@ApiClient, null).invoke(this) }

    /** The plans the store sells. */
    @Suppress("UNCHECKED_CAST")
    fun getSubscriptionPlans(): List<ProductImpl> = DefaultPlansSupplier(3).invoke() as List<ProductImpl>

    /**
     * Loads the bytes of image attachments restored from history, which come back without them
     * (GET /api/download); any other attachment, or one whose download fails, stays as it is.
     */
    suspend fun loadAttachments(attachments: List<Attachment>): List<Attachment> = attachments.map { attachment ->
        if (attachment !is UploadedFile || attachment.mimeType?.startsWith("image/") != true) return@map attachment
        val params = linkedMapOf(
            "filePath" to attachment.generatedFilename,
            "userFilename" to attachment.originalFilename,
            "viewType" to "download",
        )
        val result = request("download", {
            AuthRequests.get(sessionConfig) {
                appendPath("/api/download")
                appendQueryParams(params, true)
            }
        }) { it.body<ByteArray>() }
        val bytes = (result as? ApiSuccess)?.result as? ByteArray ?: return@map attachment
        UploadedImage(
            attachment.originalFilename,
            attachment.generatedFilename,
            bytes,
            bytes.size.toLong(),
            attachment.nameWithoutExtension,
            attachment.extension,
            attachment.mimeType,
        )
    }

    /**
     * Sends [query] and reads the streamed answer into a new Answer, which [onAnswer] gets before the
     * first event together with a function that stops the stream. Returns ApiSuccess holding the
     * Answer once the stream ends (done, closed or stopped), or an ApiFailure when it could not be read.
     * [onRateLimit] gets the ARI mode's used calls and limit, [onModeLimits] the freemium ones, as the
     * stream reports them (AuthConfig.updateCounters / updateStatus).
     */
    suspend fun ask(
        query: ChatQuery,
        state: ConversationState,
        reasoningEffortLevel: String?,
        searchEnabled: Boolean,
        webBrowseEnabled: Boolean,
        isPublic: Boolean,
        isFollowup: Boolean,
        options: QueryOptions?,
        onAnswer: suspend (Answer, () -> Unit) -> Unit = { _, _ -> },
        onRateLimit: (Int, Int) -> Unit = { _, _ -> },
        onModeLimits: (Int, Int) -> Unit = { _, _ -> },
    ): ConnectionStatus = streamChat("ask", query, searchEnabled, options, onAnswer, onRateLimit, onModeLimits)

    /**
     * Reads chat [chatId] again as the server has it now (its cached turns, youChatCachedChat), for a
     * chat whose answer went on while the app was away. ApiSuccess holds an Answer with the CachedChat.
     */
    suspend fun pollChat(chatId: String, traceId: String, turnId: String): ConnectionStatus {
        val query = ChatQuery(null, chatId, queryTraceId = traceId.ifEmpty { chatId }, agent = ActionItem.defaultAgent,
            conversationTurnId = turnId.ifEmpty { java.util.UUID.randomUUID().toString() }, chatType = ChatType.LoadPrivate)
        return streamChat("pollChat", query, true, null, { _, _ -> }, { _, _ -> }, { _, _ -> })
    }

    private suspend fun streamChat(
        name: String,
        query: ChatQuery,
        searchEnabled: Boolean,
        options: QueryOptions?,
        onAnswer: suspend (Answer, () -> Unit) -> Unit,
        onRateLimit: (Int, Int) -> Unit,
        onModeLimits: (Int, Int) -> Unit,
    ): ConnectionStatus {
        val post = usePostSse()
        val request = query.buildRequest(!post, options?.clarificationResponses, searchEnabled)
        val answer = Answer(chatId = query.chatId, conversationTurnId = query.conversationTurnId, agent = query.agent)
        val finished = Ref.BooleanRef()
        val collect = CollectSseEvents(answer.tokens, query, query.chatId, onRateLimit, onModeLimits, finished, this, answer)
        val configure = ChatStreamConfigurer(query, request.queryParameters, this, post, request.postBody)
        return try {
            coroutineScope {
                val stream = launch {
                    SseConnectionTask(sessionConfig, configure, null, null, null, if (post) ThreadMode.WEBSOCKET else ThreadMode.SSE, true, collect).invoke(this)
                }
                onAnswer(answer) { stream.cancel() }
                stream.join()
            }
            ApiSuccess(answer)
        } catch (_: CancellationException) {
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (e: Exception) {
            failure(name, e)
        }
    }

    suspend fun getCountry(): ConnectionStatus =
        request("getCountry", { AuthRequests.get(sessionConfig) { appendPath("/api/user/getCountry") } }) { it.bodyAsText() }

    /** Runs [send] and maps its response with [parse]; a failed call is logged and comes back as an ApiFailure. */
    private suspend fun request(
        name: String,
        send: suspend () -> AuthResult,
        parse: suspend (HttpResponse) -> Any?,
    ): ConnectionStatus {
        val handler = StreamingRequestHandler(name, this)
        return try {
            handler.executeRequest(send(), parse)
        } catch (_: CancellationException) {
            ApiFailure(ExpectedError("API request was cancelled"))
        } catch (e: Exception) {
            failure(name, e)
        }
    }

    /** Maps the exception of a failed call to an ApiFailure; the failure is logged, and a 401 calls onUnauthorized. */
    private fun failure(name: String, e: Exception): ApiFailure {
        val status = (e as? ResponseException)?.response?.status
            ?: (e as? SSEClientException)?.response?.status
            ?: statusCodeRegex.find(e.toString())?.let { HttpStatusCode.fromValue(it.groupValues[1].toInt()) }
        val error: NetworkErrorState = when {
            status != null && status.value in 400..499 -> ClientError(status)
            status != null && status.value in 500..599 -> ServerError(status)
            status != null -> UnhandledStatusError(status)
            NetworkErrorMapper.toNetworkErrorOrNull(e) != null || NetworkErrorMapper.toSseErrorKindOrNull(e) != null -> NetworkLostState.INSTANCE
            else -> UnknownError(e)
        }
        errorMessages?.add(ErrorMessage(error.message, true))
        logApiFailure(name, e, ErrorCode.NetworkRequestFailure) { error.getLogMessage(false) }
        if (error is ClientError && error.isUnauthorized) {
            onUnauthorized()
        }
        return ApiFailure(error)
    }

    companion object {
        /** Finds the HTTP status in a failed call's exception text, e.g. "...: 401 Unauthorized" or "but was 401". */
        val statusCodeRegex = Regex("""(?:: |but was )(\d{3})\b""")

        fun handleUnauthorized(client: ApiClient) = client.onUnauthorized()
    }
}
