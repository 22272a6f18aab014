/*
 * Holds one cached question-and-answer turn: the question, its optional answer and a set of list,
 * id and config fields that are empty or null by default, and it names its own serializer for all
 * of them. The companion's child serializer array follows field order.
 */
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Transient

@Serializable(with = CachedChatTurnSerializer::class)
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
    /** The turn's agent, resolved from its mode, model and name (ChatLookup). */
    @Transient val agent: ActionItem by lazy { ChatLookup(this, 0).invoke() as ActionItem }

    /**
     * The array has 14 slots, one per constructor field from question at 0 to renderedOutput at
     * 13. Only the four list fields and appData are filled, so the scalar, nullable and
     * renderedOutput slots stay null.
     */
    companion object {
        /** Serializers of the list elements and of appData, by element index. */
        val childSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(14).also {
            it[2] = ListSerializer(RawAgentTokenData.serializer())
            it[3] = ListSerializer(String.serializer())
            // Index 4 is appData, which borrows the first entry of SseAppDataToken's serializer
            // array rather than building one here.
            it[4] = SseAppDataToken.serializers[0]
            it[5] = ListSerializer(String.serializer())
            it[8] = ListSerializer(SerpResultData.serializer())
            it[11] = ListSerializer(CachedChatAttachment.serializer())
        }
    }
}
