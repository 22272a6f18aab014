package app.chat.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
data class CachedChatTurn(
    val question: String,
    val answer: String? = null,
    val updates: List<RawAgentTokenData> = emptyList(),
    val appRankings: List<String> = emptyList(),
    val appData: AppData? = null,
    val relatedSearches: List<String> = emptyList(),
    val chatModeId: String = "",
    val clarificationQuestion: ClarificationQuestions? = null,
    val serpResults: List<SerpResultData> = emptyList(),
    val aiModelId: String = "",
    val agentName: String = "",
    val attachments: List<CachedChatAttachment> = emptyList(),
    val sourcesConfig: CachedChatTurnSourcesConfig? = null,
    @Serializable(with = RenderedOutputSerializer::class) val renderedOutput: RenderedOutput? = null,
) {
    /**
     * Decoded once, on first access, from the text of the last update's renderedOutput. Throws
     * NoSuchElementException when updates is empty. It is never serialized.
     */
    @Transient val renderedCache: ActionItem by lazy { Json.decodeFromString(ActionItem.serializer(), updates.last().renderedOutput.toString()) }
}
