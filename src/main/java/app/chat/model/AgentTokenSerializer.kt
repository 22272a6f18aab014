/*
 * Reads and writes AgentToken as a nine-element structure through the kotlinx.serialization
 * encoder and decoder API. The descriptor lists element names in the same order as
 * childSerializers. Both deserialize and serialize address elements by those same indexes 0 to 8,
 * so the three lists must stay aligned. Decoding records which elements arrived in a bit mask,
 * rejects input that lacks a required one, and builds the token through its constructor. Encoding
 * always writes the five required elements and writes each optional one only when it differs from
 * its default or the format asks for defaults.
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

/**
 * The first five elements are required and the last four optional. The descriptor also carries
 * JsonClassDiscriminatorImpl("event"), which a format can read through descriptor.annotations.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AgentTokenSerializer : GeneratedSerializer<AgentToken> {
    /**
     * Each element takes its descriptor from the serializer at the same position in
     * childSerializers, so reordering either list shifts the index that every other method relies
     * on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.AgentToken") {
            val children = childSerializers()
            element("index", children[0].descriptor, isOptional = false)
            element("msg", children[1].descriptor, isOptional = false)
            element("done", children[2].descriptor, isOptional = false)
            element("defaultExpanded", children[3].descriptor, isOptional = false)
            element("text", children[4].descriptor, isOptional = false)
            element("parentId", children[5].descriptor, isOptional = true)
            element("workflowStep", children[6].descriptor, isOptional = true)
            element("source", children[7].descriptor, isOptional = true)
            // Optional here only means the input may omit this element; its serializer is a plain
            // Boolean one, unlike positions 5 to 7, which are wrapped in nullable.
            element("isExpanded", children[8].descriptor, isOptional = true)
            annotations = listOf(JsonClassDiscriminatorImpl("event"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Int.serializer().nullable,
        WorkflowStepSerializer.nullable,
        SSETokenSourceSerializer.nullable,
        Boolean.serializer()
    )

    /**
     * Calls decodeElementIndex until it reports -1, decoding each element by its index and setting
     * bit (1 shl index) in bitMask0. The mask therefore records which keys appeared, in whatever
     * order the input gives them.
     */
    override fun deserialize(decoder: Decoder): AgentToken {
        val inputClassDesc = descriptor
        val inputClassDescInput = decoder.beginStructure(inputClassDesc)
        var bitMask0 = 0
        var index = 0
        var msg: String? = null
        var done = false
        var defaultExpanded = false
        var text: String? = null
        var parentId: Int? = null
        var workflowStep: WorkflowStep? = null
        var source: Source? = null
        var isExpanded = false
        // The loop runs while this is true, and the -1 branch clears it.
        var readingComplete = true
        while (readingComplete) {
            // Any index other than -1 or 0 to 8 raises UnknownFieldException.
            when (val readElementIndex = inputClassDescInput.decodeElementIndex(inputClassDesc)) {
                -1 -> readingComplete = false
                0 -> {
                    index = inputClassDescInput.decodeIntElement(inputClassDesc, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    msg = inputClassDescInput.decodeStringElement(inputClassDesc, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    done = inputClassDescInput.decodeBooleanElement(inputClassDesc, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    defaultExpanded = inputClassDescInput.decodeBooleanElement(inputClassDesc, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    text = inputClassDescInput.decodeStringElement(inputClassDesc, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    // The value decoded so far is passed as the previous value, so if a key
                    // repeats, the decoder sees the earlier result.
                    parentId = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 5, Int.serializer(), parentId)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    workflowStep = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 6, WorkflowStepSerializer, workflowStep)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    source = inputClassDescInput.decodeNullableSerializableElement(inputClassDesc, 7, SSETokenSourceSerializer, source)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    isExpanded = inputClassDescInput.decodeBooleanElement(inputClassDesc, 8)
                    bitMask0 = bitMask0 or 256
                }

                else -> throw UnknownFieldException(readElementIndex)
            }
        }
        // Worked example: input with index, msg, done and defaultExpanded but no text gives
        // bitMask0 = 1+2+4+8 = 15. Since 15 and 31 is 15, not 31, the exception is thrown before
        // msg!! or text!! can run. When all five are present, the !! calls cannot see null.
        return inputClassDescInput.endStructure(inputClassDesc).let {
            // the first five elements are required
            if ((bitMask0 and 31) != 31) {
                throwMissingFieldException(bitMask0, 31, inputClassDesc)
            }
            // an absent "isExpanded" takes the constructor's default
            if ((bitMask0 and 256) == 0) {
                AgentToken(index, msg!!, done, defaultExpanded, text!!, parentId, workflowStep, source)
            } else {
                AgentToken(index, msg!!, done, defaultExpanded, text!!, parentId, workflowStep, source).apply { expanded = isExpanded }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: AgentToken) {
        val self: KSerializer<AgentToken> = this
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(self.descriptor, 0, value.index)
        output.encodeStringElement(self.descriptor, 1, value.msg)
        output.encodeBooleanElement(self.descriptor, 2, value.done)
        output.encodeBooleanElement(self.descriptor, 3, value.defaultExpanded)
        output.encodeStringElement(self.descriptor, 4, value.text)
        // Nullable optional elements are skipped when null unless the format asks for defaults to
        // be encoded, so a null parentId normally produces no key at all.
        val encodeParentId = output.shouldEncodeElementDefault(self.descriptor, 5) || value.parentId != null
        if (encodeParentId) {
            output.encodeNullableSerializableElement(self.descriptor, 5, Int.serializer(), value.parentId)
        }
        val encodeWorkflowStep = output.shouldEncodeElementDefault(self.descriptor, 6) || value.workflowStep != null
        if (encodeWorkflowStep) {
            output.encodeNullableSerializableElement(self.descriptor, 6, WorkflowStepSerializer, value.workflowStep)
        }
        val encodeSource = output.shouldEncodeElementDefault(self.descriptor, 7) || value.source != null
        if (encodeSource) {
            output.encodeNullableSerializableElement(self.descriptor, 7, SSETokenSourceSerializer, value.source)
        }
        // Unlike the nullable elements, isExpanded is compared against defaultExpanded rather than
        // against null. It is written only when the two differ, for example expanded true with
        // defaultExpanded false, or when the format encodes defaults.
        if (output.shouldEncodeElementDefault(self.descriptor, 8) || value.expanded != value.defaultExpanded) {
            output.encodeBooleanElement(self.descriptor, 8, value.expanded)
        }
        output.endStructure(descriptor)
    }

    /**
     * AgentToken has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
