/*
 * Holds one agent token payload as it arrives, with the short keys i and t and every field but
 * index nullable. It turns that payload into AgentToken and SourceToken events for the rest of the
 * chat model.
 */
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RawAgentTokenData(
    @SerialName("i")
    val index: Int,
    val msg: String? = null,
    val parentId: Int? = null,
    val workflowStep: WorkflowStep? = null,
    val source: Source? = null,
    val sources: List<Source>? = null,
    val clarificationQuestions: List<ClarificationQuestion>? = null,
    val done: Boolean? = null,
    val defaultExpanded: Boolean? = null,
    val isPrimary: Boolean? = null,
    @SerialName("t")
    val text: String? = null
) {
    companion object {
        /**
         * RawAgentTokenDataSerializer reads this array by position, so it must follow constructor
         * parameter order. Only the two list fields at 5 and 6 have entries; the rest are null.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null, // Int
                null, // String?
                null, // Int?
                null, // WorkflowStep?
                null, // Source?
                ListSerializer(SSETokenSourceSerializer),
                ListSerializer(ClarificationQuestionSerializer2),
                null,
                null,
                null, // Boolean?
                null  // String?
            )
    }

    // Returns AgentToken if `msg` is non-null, otherwise null
    fun toAgentToken(): AgentToken? {
        // A null msg yields no token at all. defaultExpanded prefers isPrimary: isPrimary false
        // with defaultExpanded true gives false, isPrimary null with defaultExpanded true gives
        // true, and both null gives false. A missing text becomes an empty string.
        return msg?.let {
            AgentToken(
                index = index,
                msg = it,
                done = done ?: false,
                defaultExpanded = isPrimary ?: defaultExpanded ?: false,
                text = text ?: "",
                parentId = parentId,
                workflowStep = workflowStep,
                source = source
            )
        }
    }

    // Wraps every entry of `sources`, then the single `source`, as a SourceToken
    fun getSourceItems(): ArrayList<SourceToken> {
        val sourceTokens = arrayListOf<SourceToken>()

        sources?.forEach {
            sourceTokens += SourceToken(index = index, source = it)
        }
        source?.let {
            sourceTokens += SourceToken(index = index, source = it)
        }

        return sourceTokens
    }

    // The agent token, if any, followed by the source tokens
    fun toEvents(): ArrayList<Any> {
        val events = arrayListOf<Any>()

        toAgentToken()?.let {
            events += it
        }
        events.addAll(getSourceItems())

        return events
    }

    /**
     * Copies the token passed in, not the receiver, replacing only its text.
     */
    fun withText(token: RawAgentTokenData, text: String?) = token.copy(
        text = text
    )
}
