/*
 * Reads and writes RawAgentTokenData as an eleven-element structure in which only the element
 * named i is required. The descriptor, childSerializers, deserialize and serialize all address
 * elements by the same indexes 0 to 10, which match the constructor parameter order. The two list
 * elements take their serializers from RawAgentTokenData.childSerializers and cast them unchecked
 * to the list type. Every other element uses a built-in or project serializer directly. Decoding
 * records seen elements in a bit mask and leaves absent ones null; encoding writes index always
 * and each other element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RawAgentTokenDataSerializer : GeneratedSerializer<RawAgentTokenData> {
    /**
     * Wire names differ from property names in two places: i holds index and t holds text. Every
     * element but i is optional, so input may carry any subset of them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.RawAgentTokenData") {
            val children = childSerializers()
            element("i", children[0].descriptor, isOptional = false)
            element("msg", children[1].descriptor, isOptional = true)
            element("parentId", children[2].descriptor, isOptional = true)
            element("workflowStep", children[3].descriptor, isOptional = true)
            element("source", children[4].descriptor, isOptional = true)
            element("sources", children[5].descriptor, isOptional = true)
            element("clarificationQuestions", children[6].descriptor, isOptional = true)
            element("done", children[7].descriptor, isOptional = true)
            element("defaultExpanded", children[8].descriptor, isOptional = true)
            element("isPrimary", children[9].descriptor, isOptional = true)
            element("t", children[10].descriptor, isOptional = true)
        }

    /**
     * Positions 5 and 6 come from the companion array and are wrapped in nullable here. A null at
     * either of those positions in that array would make the cast fail when the descriptor is
     * built.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val typeParamsSerializers: Array<KSerializer<*>?> = RawAgentTokenData.childSerializers

        @Suppress("UNCHECKED_CAST")
        return arrayOf(
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            WorkflowStepSerializer.nullable,
            SSETokenSourceSerializer.nullable,
            (typeParamsSerializers[5] as KSerializer<Any>).nullable,
            (typeParamsSerializers[6] as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Each decoded element sets bit (1 shl index) in bitMask0, from 1 for i up to 1024 for t. Each
     * nullable element is decoded with the value seen so far as its previous value. Elements that
     * never arrive keep their initial null, which matches the constructor defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RawAgentTokenData {
        val inputClassDesc = descriptor
        val inputClassDescInput = decoder.beginStructure(inputClassDesc)
        // Fetched once so that the casts at elements 5 and 6 use the same list serializers that
        // childSerializers exposes through the descriptor.
        val typeParamsSerializers: Array<KSerializer<*>?> = RawAgentTokenData.childSerializers
        var bitMask0 = 0
        // The 0 placeholder never reaches the constructor, because the mask check below rejects
        // input without i.
        var index = 0
        var msg: String? = null
        var parentId: Int? = null
        var workflowStep: WorkflowStep? = null
        var source: Source? = null
        var sources: List<Source>? = null
        var clarificationQuestions: List<ClarificationQuestion>? = null
        var done: Boolean? = null
        var defaultExpanded: Boolean? = null
        var isPrimary: Boolean? = null
        var text: String? = null
        var readingComplete = true
        while (readingComplete) {
            // Loops until decodeElementIndex returns -1; any index outside 0 to 10 raises
            // UnknownFieldException.
            when (val readElementIndex = inputClassDescInput.decodeElementIndex(inputClassDesc)) {
                -1 -> readingComplete = false
                0 -> {
                    index = inputClassDescInput.decodeIntElement(inputClassDesc, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    msg = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 1, String.serializer(), msg)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    parentId = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 2, Int.serializer(), parentId)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    workflowStep = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 3, WorkflowStepSerializer, workflowStep)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    source = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 4, SSETokenSourceSerializer, source)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    // The unchecked cast relies on the companion entry at 5 being
                    // ListSerializer(SSETokenSourceSerializer). Element 6 likewise relies on
                    // ListSerializer(ClarificationQuestionSerializer2).
                    sources = inputClassDescInput.decodeNullableSerializableElement(
                        inputClassDesc,
                        5,
                        typeParamsSerializers[5] as KSerializer<List<Source>>,
                        sources
                    )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    clarificationQuestions = inputClassDescInput.decodeNullableSerializableElement(
                        inputClassDesc,
                        6,
                        typeParamsSerializers[6] as KSerializer<List<ClarificationQuestion>>,
                        clarificationQuestions
                    )
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    done = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 7, Boolean.serializer(), done)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    defaultExpanded = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 8, Boolean.serializer(), defaultExpanded)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    isPrimary = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 9, Boolean.serializer(), isPrimary)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    text = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 10, String.serializer(), text)
                    bitMask0 = bitMask0 or 1024
                }

                else -> throw UnknownFieldException(readElementIndex)
            }
        }
        // Example: a payload with only msg and t sets bits 2 and 1024, so bitMask0 is 1026. Since
        // 1026 and 1 is 0, decoding fails with a missing-field exception.
        return inputClassDescInput.endStructure(inputClassDesc).let {
            // "i" is the only required element
            if ((bitMask0 and 1) != 1) {
                throwMissingFieldException(bitMask0, 1, inputClassDesc)
            }
            // Every element but i may be null here, including msg. What a null means is decided by
            // RawAgentTokenData's conversion methods.
            RawAgentTokenData(
                index,
                msg,
                parentId,
                workflowStep,
                source,
                sources,
                clarificationQuestions,
                done,
                defaultExpanded,
                isPrimary,
                text
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RawAgentTokenData) {
        // serialDesc and descriptor refer to the same object and are used interchangeably below.
        val serialDesc = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.index)
        val encodeMsg = output.shouldEncodeElementDefault(descriptor, 1) || value.msg != null
        if (encodeMsg) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.msg)
        }
        val encodeParentId = output.shouldEncodeElementDefault(descriptor, 2) || value.parentId != null
        if (encodeParentId) {
            output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), value.parentId)
        }
        val encodeWorkflowStep = output.shouldEncodeElementDefault(descriptor, 3) || value.workflowStep != null
        if (encodeWorkflowStep) {
            output.encodeNullableSerializableElement(serialDesc, 3, WorkflowStepSerializer, value.workflowStep)
        }
        val encodeSource = output.shouldEncodeElementDefault(descriptor, 4) || value.source != null
        if (encodeSource) {
            output.encodeNullableSerializableElement(serialDesc, 4, SSETokenSourceSerializer, value.source)
        }
        // These are the same companion serializers that deserialize uses, so lists are written in
        // the form they are read back.
        val typeParamsSerializers = RawAgentTokenData.childSerializers
        val encodeSources = output.shouldEncodeElementDefault(descriptor, 5) || value.sources != null
        if (encodeSources) {
            output.encodeNullableSerializableElement(
                serialDesc,
                5,
                typeParamsSerializers[5] as KSerializer<List<Source>>,
                value.sources
            )
        }
        val encodeClarificationQuestions =
            output.shouldEncodeElementDefault(descriptor, 6) || value.clarificationQuestions != null
        if (encodeClarificationQuestions) {
            output.encodeNullableSerializableElement(
                serialDesc,
                6,
                typeParamsSerializers[6] as KSerializer<List<ClarificationQuestion>>,
                value.clarificationQuestions
            )
        }
        val encodeDone = output.shouldEncodeElementDefault(descriptor, 7) || value.done != null
        if (encodeDone) {
            output.encodeNullableSerializableElement(serialDesc, 7, Boolean.serializer(), value.done)
        }
        // defaultExpanded and isPrimary are written separately even though toAgentToken merges
        // them, so both survive a round trip unchanged.
        val encodeDefaultExpanded = output.shouldEncodeElementDefault(descriptor, 8) || value.defaultExpanded != null
        if (encodeDefaultExpanded) {
            output.encodeNullableSerializableElement(serialDesc, 8, Boolean.serializer(), value.defaultExpanded)
        }
        val encodeIsPrimary = output.shouldEncodeElementDefault(descriptor, 9) || value.isPrimary != null
        if (encodeIsPrimary) {
            output.encodeNullableSerializableElement(serialDesc, 9, Boolean.serializer(), value.isPrimary)
        }
        val encodeText = output.shouldEncodeElementDefault(descriptor, 10) || value.text != null
        if (encodeText) {
            output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), value.text)
        }
        output.endStructure(descriptor)
    }

    /**
     * RawAgentTokenData has no type parameters; the companion array is reached directly instead of
     * through this method.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
