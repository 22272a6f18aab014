package pelbevel

import app.chat.model.ChatQuery
import app.chat.model.ChatType
import app.chat.model.PostBody
import app.chat.stream.RequestBuilder
import app.request.addParameter
import app.request.setAccept
import io.ktor.util.reflect.typeInfo
import app.net.http.TextTypes

/**
 * Fills a RequestBuilder for a streamed chat request and is passed around as a plain function.
 */
class ChatStreamConfigurer(
    private val chatRequest: ChatQuery,
    private val extraParams: Map<String, String>,
    private val client: ApiClient,
    private val includeTypedBody: Boolean,
    private val payload: PostBody?
) : (RequestBuilder) -> Unit {
    override fun invoke(requestBuilder: RequestBuilder) {
        // Responses arrive as server-sent events.
        requestBuilder.setAccept(TextTypes.eventStream)

        // Build path based on chat type
        val path = when (chatRequest.chatType) {
            // Only Search uses the search endpoint; every other chat type goes to the saved-chat
            // endpoint.
            ChatType.Search -> "/api/streamingSearch"
            else -> "/api/streamingSavedChat"
        }
        requestBuilder.appendPath(path)

        requestBuilder.appendQueryParams(extraParams, false)

        // Add Referer header
        requestBuilder.setHeader("Referer", chatRequest.path)

        // Add X-Request-ID header
        requestBuilder.setHeader("X-Request-ID", java.util.UUID.randomUUID().toString())

        val modeParam = chatRequest.agent.link()
        val agentParams = chatRequest.agent.action().second as String?

        // Add required query parameters
        requestBuilder.addParameter(
            "youchat_personalization",
            (chatRequest.personalizationEnabled).toString()
        )

        // chat_mode and ai_model are each omitted when the agent yields null for them, and
        // safesearch_guest is omitted when unset.
        if (modeParam != null) {
            requestBuilder.addParameter("chat_mode", modeParam)
        }

        chatRequest.safeSearch?.let { safeSearch ->
            requestBuilder.addParameter("safesearch_guest", safeSearch.value)
        }

        // Add ai_model query parameter when an agent id is set
        if (agentParams != null) {
            requestBuilder.addParameter("ai_model", agentParams)
        }

        // Set the typed body when requested
        if (includeTypedBody) {
            // Use setBody with TypeInfo for proper serialization
            requestBuilder.setBody(payload, typeInfo<PostBody>())
        }
    }
}
