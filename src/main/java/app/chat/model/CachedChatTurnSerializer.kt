/*
 * Converts a chat turn to and from a keyed structure of fourteen elements, of which only question
 * is required. The descriptor fixes each element's serial name and index. deserialize reads
 * elements in any order by index, records each seen one as a bit in seen0, then fills absent ones
 * with empty lists, empty strings or null. serialize always writes question, and writes every
 * other element only when it differs from that default or the encoder asks for defaults. Both
 * directions and childSerializers take the list and app-data serializers from
 * CachedChatTurn.childSerializers by the same index, so that array must stay aligned with this
 * descriptor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The file-level suppressions let this object call the library-internal throwMissingFieldException
 * and cast the shared serializers to concrete list types without warnings.
 */
object CachedChatTurnSerializer : GeneratedSerializer<CachedChatTurn> {
    /**
     * Element order here defines three things: the indices 0 to 13 returned by decodeElementIndex,
     * the seen0 bits (bit = 1 shl index) and the indices passed to the encode calls. Reordering or
     * inserting an element shifts all three. The second addElement argument marks optionality;
     * false for question makes it the one element whose absence fails decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.CachedChatTurn", this, 14).apply {
            addElement("question", false)
            addElement("answer", true)
            addElement("updates", true)
            addElement("appRankings", true)
            addElement("appData", true)
            addElement("related_searches", true)
            addElement("chat_mode", true)
            addElement("clarification_questions", true)
            addElement("serp_results", true)
            addElement("ai_model", true)
            addElement("chat_mode_name", true)
            addElement("user_files", true)
            addElement("sources_config", true)
            addElement("rendered_output", true)
        }

    /**
     * Lists one serializer per element in descriptor order. Elements 1, 4, 7, 12 and 13 are
     * wrapped as nullable. Question, chat_mode, ai_model and chat_mode_name use the plain string
     * serializer. The list slots 2, 3, 5, 8 and 11 are taken unchanged from
     * CachedChatTurn.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeParams = CachedChatTurn.childSerializers
        val s = String.serializer()
        return arrayOf<KSerializer<*>>(
            s,
            s.nullable,
            typeParams[2] as KSerializer<*>,
            typeParams[3] as KSerializer<*>,
            (typeParams[4] as KSerializer<AppData>).nullable,
            typeParams[5] as KSerializer<*>,
            s,
            ClarificationQuestionsSerializer.nullable,
            typeParams[8] as KSerializer<*>,
            s,
            s,
            typeParams[11] as KSerializer<*>,
            CachedChatTurnSourcesConfigSerializer.nullable,
            RenderedOutputSerializer.nullable,
        )
    }

    /**
     * Decodes into local holders that all start null. A null holder after the loop means the
     * element never arrived, or arrived as null for the nullable ones. The constructor call at the
     * end turns those nulls into defaults.
     */
    override fun deserialize(decoder: Decoder): CachedChatTurn {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val typeParams = CachedChatTurn.childSerializers
        var serpResults: List<*>? = null
        var renderedOutput: RenderedOutput? = null
        var sourcesConfig: CachedChatTurnSourcesConfig? = null
        var attachments: List<*>? = null
        var question: String? = null
        var answer: String? = null
        var updates: List<*>? = null
        var appRankings: List<*>? = null
        var appData: AppData? = null
        var relatedSearches: List<*>? = null
        var chatModeId: String? = null
        var clarificationQuestion: ClarificationQuestions? = null
        var aiModelId: String? = null
        var agentName: String? = null
        // One bit per element that was present in the input.
        var seen0 = 0
        var decode = true
        while (decode) {
            // Loops until the decoder returns -1 for end of structure; an index outside 0..13
            // raises UnknownFieldException. A repeated key is decoded again, and for the nullable
            // and list elements the value read so far is passed in as the previous value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decode = false
                0 -> {
                    question = composite.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    answer = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), answer)
                    seen0 = seen0 or 2
                }
                2 -> {
                    updates = composite.decodeSerializableElement(
                        descriptor, 2, typeParams[2] as KSerializer<List<*>>, updates
                    )
                    seen0 = seen0 or 4
                }
                3 -> {
                    appRankings = composite.decodeSerializableElement(
                        descriptor, 3, typeParams[3] as KSerializer<List<*>>, appRankings
                    )
                    seen0 = seen0 or 8
                }
                4 -> {
                    appData = composite.decodeNullableSerializableElement(
                        descriptor, 4, typeParams[4] as KSerializer<AppData>, appData
                    )
                    seen0 = seen0 or 16
                }
                5 -> {
                    relatedSearches = composite.decodeSerializableElement(
                        descriptor, 5, typeParams[5] as KSerializer<List<*>>, relatedSearches
                    )
                    seen0 = seen0 or 32
                }
                6 -> {
                    // chat_mode, ai_model and chat_mode_name are read with decodeStringElement
                    // rather than the nullable path, matching their plain string serializers in
                    // childSerializers.
                    chatModeId = composite.decodeStringElement(descriptor, 6)
                    seen0 = seen0 or 64
                }
                7 -> {
                    clarificationQuestion = composite.decodeNullableSerializableElement(
                        descriptor, 7, ClarificationQuestionsSerializer, clarificationQuestion
                    )
                    seen0 = seen0 or 128
                }
                8 -> {
                    serpResults = composite.decodeSerializableElement(
                        descriptor, 8, typeParams[8] as KSerializer<List<*>>, serpResults
                    )
                    seen0 = seen0 or 256
                }
                9 -> {
                    aiModelId = composite.decodeStringElement(descriptor, 9)
                    seen0 = seen0 or 512
                }
                10 -> {
                    agentName = composite.decodeStringElement(descriptor, 10)
                    seen0 = seen0 or 1024
                }
                11 -> {
                    attachments = composite.decodeSerializableElement(
                        descriptor, 11, typeParams[11] as KSerializer<List<*>>, attachments
                    )
                    seen0 = seen0 or 2048
                }
                12 -> {
                    sourcesConfig = composite.decodeNullableSerializableElement(
                        descriptor, 12, CachedChatTurnSourcesConfigSerializer, sourcesConfig
                    )
                    seen0 = seen0 or 4096
                }
                13 -> {
                    renderedOutput = composite.decodeNullableSerializableElement(
                        descriptor, 13, RenderedOutputSerializer, renderedOutput
                    )
                    seen0 = seen0 or 8192
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Only bit 0 is checked. For input carrying only answer and chat_mode, seen0 is 2 or 64 =
        // 66, and 66 and 1 is 0, so decoding fails and names question. With question present the
        // check passes, so question!! cannot throw.
        if (1 != (seen0 and 1)) throwMissingFieldException(seen0, 1, descriptor)
        // An absent element keeps the constructor's default: an empty list, "" or null.
        return CachedChatTurn(
            question!!, answer, (updates ?: emptyList<RawAgentTokenData>()) as List<RawAgentTokenData>,
            (appRankings ?: emptyList<String>()) as List<String>, appData, (relatedSearches ?: emptyList<String>()) as List<String>,
            chatModeId ?: "", clarificationQuestion, (serpResults ?: emptyList<SerpResultData>()) as List<SerpResultData>,
            aiModelId ?: "", agentName ?: "", (attachments ?: emptyList<CachedChatAttachment>()) as List<CachedChatAttachment>,
            sourcesConfig, renderedOutput
        )
    }

    /**
     * Writes question unconditionally because it has no default, then tests each optional element
     * the same way. If shouldEncodeElementDefault is true the encoder forces the element out;
     * otherwise it is written only when it differs from its constructor default. A turn with
     * question "q" and every other field at its default therefore encodes as a single element.
     */
    override fun serialize(encoder: Encoder, value: CachedChatTurn) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.question)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.answer != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.answer)
        }
        val typeParams = CachedChatTurn.childSerializers
        // List equality is structural, so any empty list, not only the emptyList instance, counts
        // as the default and is skipped; a list with one item is written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.updates != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 2, typeParams[2] as KSerializer<List<*>>, value.updates)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.appRankings != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 3, typeParams[3] as KSerializer<List<*>>, value.appRankings)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.appData != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, typeParams[4] as KSerializer<AppData>, value.appData)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.relatedSearches != emptyList<Any?>()) {
            composite.encodeSerializableElement(
                descriptor, 5, typeParams[5] as KSerializer<List<*>>, value.relatedSearches
            )
        }
        // For the three string elements the default is the empty string, so "" is omitted and
        // reads back as "" through the ?: "" fallback in deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.chatModeId != "") {
            composite.encodeStringElement(descriptor, 6, value.chatModeId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.clarificationQuestion != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 7, ClarificationQuestionsSerializer, value.clarificationQuestion
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.serpResults != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 8, typeParams[8] as KSerializer<List<*>>, value.serpResults)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.aiModelId != "") {
            composite.encodeStringElement(descriptor, 9, value.aiModelId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.agentName != "") {
            composite.encodeStringElement(descriptor, 10, value.agentName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.attachments != emptyList<Any?>()) {
            composite.encodeSerializableElement(
                descriptor, 11, typeParams[11] as KSerializer<List<*>>, value.attachments
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.sourcesConfig != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 12, CachedChatTurnSourcesConfigSerializer, value.sourcesConfig
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.renderedOutput != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, RenderedOutputSerializer, value.renderedOutput)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Returns the shared empty array, since this serializer takes no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
