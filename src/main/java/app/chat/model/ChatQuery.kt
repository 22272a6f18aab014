/*
 * Holds one chat search request and turns it into query parameters and a post body that fit a
 * fixed size budget. Constructor defaults derive the trace ids, the turn id and the cached chat id
 * from other fields, and path picks a URL template by whether earlier turns exist. buildRequest
 * first builds all parameters except the query and history. It measures them with the path against
 * MAX_SIZE, then truncates the URL-encoded query and fills the remaining room with the newest chat
 * turns. It reports which of the two was cut. The companion holds the size limits, path templates
 * and element serializers.
 */
package app.chat.model

import app.attachments.UploadedAttachmentSerializer
import app.attachments.UploadedFile
import app.codec.encodeQuery
import app.common.ChatHistoryResult
import di.DiHolder
import app.di3.AppConfig
import app.session2.SessionTracker
import app.attachments.TextContent
import app.text.asFormat
import app.utils.encode
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.instance

@Serializable
data class ChatQuery(
    val query: String?,
    val chatId: String,
    val queryTraceId: String = chatId,
    val safeSearch: ModelInfo = ModelInfo.Moderate,
    val market: String = "en-US",
    val agent: ActionItem,
    val chat: List<GroupedChatTurnText> = emptyList(),
    val pastChatLength: Int = chat.size,
    val conversationTurnId: String = UUID.randomUUID().toString(),
    val traceId: String = "$queryTraceId|$conversationTurnId|${DiHolder.diDirect.instance<SessionTracker>().sessionId}",
    val personalizationEnabled: Boolean = false,
    val attachments: List<TextContent> = emptyList(),
    @Transient
    val newAttachments: List<UploadedFile> = emptyList(),
    @Transient
    val chatType: ChatType = ChatType.Search,
    val cachedChatId: String? = when (chatType) {
        /**
         * A plain search gets no cached id; loading a saved chat prefixes chatId with c0_ for
         * private or c1_ for public, e.g. LoadPublic with chatId abc gives c1_abc.
         */
        ChatType.Search -> null
        ChatType.LoadPrivate -> "c0_"
        ChatType.LoadPublic -> "c1_"
    }?.let { it + chatId },
) {
    // Any earlier turn, counted by pastChatLength and not by chat, adds the cid parameter with
    // chatId; the path is fixed at construction and is also charged against the size budget in
    // buildRequest.
    val path = if (pastChatLength > 0) {
        searchPathWithChatIdTemplate.asFormat(agent.link(), chatId)
    } else {
        searchPathTemplate.asFormat(agent.link())
    }

    // flashcardRequestInProgress decides whether the truncated query and encoded history also go
    // into the query parameters, while the post body always carries them; snakeRequestInProgress
    // supplies clarification answers and isThirdPartyTextChallenge controls
    // search_additional_sources.
    fun buildRequest(flashcardRequestInProgress: Boolean, snakeRequestInProgress: ClarificationResponses?, isThirdPartyTextChallenge: Boolean): LimitedQueryParameters {
        // Entries whose value is null are removed before measuring, so an absent optional
        // parameter costs nothing in the budget.
        var queryParams: Map<String, String> = mutableMapOf(
            "chatId" to chatId.encode(),
            "queryTraceId" to queryTraceId.encode(),
            "search_additional_sources" to if (!isThirdPartyTextChallenge) {
                // The flag reaches the map only as false; when it is true the null value drops the
                // parameter.
                isThirdPartyTextChallenge.toString()
            } else {
                null
            },
            "clarificationResponses" to snakeRequestInProgress?.responses
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // Sent only with at least one response; if JSON encoding throws, the parameter
                    // is left out instead of failing the whole request.
                    try {
                        Json.Default.encodeToString(ClarificationResponses.serializer(), snakeRequestInProgress)
                            .encode()
                    } catch (e: Exception) {
                        null
                    }
                },
            "safeSearch" to safeSearch.value,
            "mkt" to market.encode(),
            "use_nested_youchat_updates" to true.toString(),
            "enable_worklow_generation_ux" to true.toString(),
            "enable_agent_clarification_questions" to true.toString(),
            "selectedChatMode" to agent.link().encode(),
            "selectedAiModel" to (agent as? AgentModel)?.model?.encode(),
            "pastChatLength" to pastChatLength.toString(),
            "conversationTurnId" to conversationTurnId.encode(),
            "traceId" to traceId.encode(),
            "use_personalization_extraction" to personalizationEnabled.toString(),
            "page" to 1.toString(),
            "count" to 10.toString(),
            "domain" to "youchat",
            "responseFilter" to "WebPages,Translations,TimeZone,Computation,RelatedSearches".encode(),
            "showNoAppsInYouChat" to true.toString(),
            "cachedChatId" to cachedChatId?.encode(),
            "userFiles" to attachments.takeIf { it.isNotEmpty() }
                ?.let {
                    // Attachments go as one URL-encoded JSON array; newAttachments are not part of
                    // the request parameters.
                    DiHolder.diDirect.instance<Json>()
                        .encodeToString(ListSerializer(UploadedAttachmentSerializer()), it)
                        .encode()
                },
        ).filterValues { it != null }
            .mapValues { it.value!! }

        // values take away from max message length before returning
        val maxRawQuerySize = (
            MAX_SIZE -
                queryParams.map { (key, value) -> "$key=$value" }
                    .joinToString("&")
                    .toByteArray(Charsets.UTF_8).size -
                path.length
            ).coerceAtLeast(0)

        // The budget is what MAX_SIZE leaves after the joined key=value string and the path,
        // floored at zero; e.g. a 2000-byte parameter string and a 100-character path leave 10385
        // bytes for the query and history.
        val (truncatedQuery, queryTag) =
            run {
                val query = query
                // A null query counts as empty, so the whole budget can go to history.
                val encodedQuery = query?.encode() ?: ""
                // take counts characters of the encoded string; the real byte cost is measured
                // afterwards from its UTF-8 form.
                val truncatedQuery = encodedQuery
                    .take(maxRawQuerySize)
                    .let { slice ->
                        // don't leave a cut-off percent escape at the end
                        val percentEncoderStartPosition = slice.length - 2
                        // Only the last two characters are checked: a '%' there means an escape
                        // was cut, so the slice ends before it; e.g. ab%2 becomes ab, while ab%2F
                        // is kept whole.
                        val indexOfPercent = if (percentEncoderStartPosition >= 0) {
                            val chars = slice.toCharArray()
                            chars.slice(
                                percentEncoderStartPosition..slice.lastIndex,
                            )
                                .indexOfFirst { it == '%' }
                                .let { if (it == -1) -1 else it + percentEncoderStartPosition }
                        } else {
                            -1
                        }
                        if (indexOfPercent != -1) {
                            slice.substring(0..<indexOfPercent)
                        } else {
                            slice
                        }
                    }
                // Bytes still free for history; zero or less means no turn can be added.
                val bytesLeftAfterTruncatedQuery =
                    maxRawQuerySize - truncatedQuery.toByteArray(Charsets.UTF_8).size

                truncatedQuery to when {
                    // There is no room left for history, or the query itself was cut. If the whole
                    // query fit, only history was lost. Otherwise the query itself was cut.
                    bytesLeftAfterTruncatedQuery <= 0 || truncatedQuery.length != encodedQuery.length -> {
                        ChatHistoryResult(
                            if (truncatedQuery.length == encodedQuery.length) {
                                RequestStatus.TrimmedChatHistory
                            } else {
                                RequestStatus.QueryTruncated
                            },
                        )
                    }

                    // Reached only when the full query fit and bytes remain, so with no turns
                    // nothing was lost.
                    chat.isEmpty() -> {
                        ChatHistoryResult(RequestStatus.Valid)
                    }

                    else -> {
                        // MAX_SIZE_MODIFICATION_BUFFER bytes are held back from the history budget
                        // before any turn is counted.
                        var remainingChatMaxSize = bytesLeftAfterTruncatedQuery - MAX_SIZE_MODIFICATION_BUFFER
                        val jsonObject = DiHolder.diDirect.instance<Json>()
                        val encodedChatItems = ArrayList<String>()
                        var finalTag = RequestStatus.Valid
                        // start at the back to truncate from there
                        var countStartingFromBack = 0
                        // Newest turns are kept first; the first turn that does not fit ends the
                        // loop, so an older, smaller turn is never used to fill the gap.
                        for (index in chat.indices.reversed()) {
                            val encodedChatItem =
                                jsonObject.encodeToString(
                                    GroupedChatTurnText.serializer(),
                                    chat[index],
                                )
                            val encodedChatItemEscaped = encodedChatItem.encode()
                            val bytes =
                                encodedChatItemEscaped.toByteArray(Charsets.UTF_8)
                            // Each turn is charged the UTF-8 byte size of its URL-encoded JSON.
                            remainingChatMaxSize -= bytes.size
                            if (remainingChatMaxSize < 0) {
                                finalTag = RequestStatus.TrimmedChatHistory
                                break
                            }
                            // add to beginning as we're going backwards
                            encodedChatItems.add(0, encodedChatItemEscaped)
                            // This count tells the caller how many trailing turns were kept; the
                            // post body uses it with takeLast.
                            countStartingFromBack++
                            // take off the comma size
                            remainingChatMaxSize -= 1 * 3
                        }
                        // Example: 500 bytes left gives 488 after the buffer; a 300-byte newest
                        // turn leaves 188, then 185 after the separator; a 200-byte next turn
                        // drives it to -15, so the result holds one turn tagged
                        // TrimmedChatHistory. %5B, %2C and %5D are the encoded brackets and comma
                        // that wrap the turns as a JSON array.
                        ChatHistoryResult(
                            if (encodedChatItems.isNotEmpty()) {
                                "%5B" + encodedChatItems.joinToString("%2C") + "%5D"
                            } else {
                                """%5B%5D"""
                            },
                            finalTag,
                            countStartingFromBack,
                        )
                    }
                }
            }

        // Only here do the truncated query and history enter the query parameters, using the room
        // the budget left for them.
        if (flashcardRequestInProgress) {
            queryParams = queryParams.toMutableMap().apply {
                put("q", truncatedQuery)
                put("chat", queryTag.chat)
            }
        }

        // The post body gets the same truncated query and the chat turns as objects, limited to
        // the last queryTag.count of them.
        return LimitedQueryParameters(
            queryParams,
            PostBody(
                query = truncatedQuery.encodeQuery(encodeBang = false),
                chat = chat.takeLast(queryTag.count),
            ),
            queryTag.tag,
        )
    }

    // The templates take %s values through asFormat: the agent's link for chatMode and, in the cid
    // form, the chatId after a fixed c0_ prefix whatever the chatType.
    companion object {
        /** Serializers of elements 3 (safeSearch), 5 (agent), 6 (chat) and 11 (attachments). */
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(14).also {
            it[3] = ModelInfo.serializer()
            it[5] = AgentSerializer
            it[6] = ListSerializer(GroupedChatTurnText.serializer())
            it[11] = ListSerializer(UploadedAttachmentSerializer())
        }

        /**
         * Byte budget shared by the query parameters, the path, the query and the encoded history
         * in buildRequest.
         */
        val MAX_SIZE = 12485
        val MAX_SIZE_MODIFICATION_BUFFER = 12

        val searchPathTemplate =
            AppConfig.baseUrl + "/search?fromSearchBar=true&tbm=youchat&chatMode=%s"

        val searchPathWithChatIdTemplate = searchPathTemplate +
            "&cid=c0_%s"
    }
}
