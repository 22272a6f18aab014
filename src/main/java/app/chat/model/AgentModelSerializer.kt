/*
 * Hand-written kotlinx.serialization serializer that maps the twelve AgentModel constructor
 * properties to indexed elements of one descriptor. deserialize reads elements in whatever order
 * the decoder yields them and records each one in a bitmask. It rejects input that lacks any
 * required element and fills in defaults for mode and isPro. serialize writes the elements in
 * index order and leaves out those two when they hold their defaults. The element order in
 * descriptor, childSerializers and both methods must stay identical, because the indexes tie them
 * together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object AgentModelSerializer : GeneratedSerializer<AgentModel> {
    override val descriptor: SerialDescriptor = run {
        // Twelve elements. The second argument of addElement marks mode and isPro as optional,
        // which matches the defaults applied in deserialize and skipped in serialize.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.Agent.Model", this, 12)
        serialDescriptor.addElement("mode", true)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("displayName", false)
        serialDescriptor.addElement("description", false)
        serialDescriptor.addElement("queryBarPlaceholder", false)
        serialDescriptor.addElement("isPro", true)
        serialDescriptor.addElement("isProOnly", false)
        serialDescriptor.addElement("imageUrl", false)
        serialDescriptor.addElement("isUncensored", false)
        serialDescriptor.addElement("isAllowedForCustomAgents", false)
        serialDescriptor.addElement("company", false)
        serialDescriptor.addElement("model", false)
        serialDescriptor
    }

    /**
     * One serializer per element index, in descriptor order: five strings, two booleans, a string,
     * two booleans, two strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, StringSerializer, StringSerializer,
        StringSerializer, BooleanSerializer, BooleanSerializer, StringSerializer,
        BooleanSerializer, BooleanSerializer, StringSerializer, StringSerializer
    )

    override fun deserialize(decoder: Decoder): AgentModel {
        val reader = decoder.beginStructure(descriptor)
        var mode: String? = null
        // Bit n is set when element n was decoded, for example 0x20 for isPro and 0x800 for model.
        var isFlagsLoaded = 0
        var id: String? = null
        var displayName: String? = null
        var description: String? = null
        var queryBarPlaceholder: String? = null
        // The boolean locals start false. They are read only after the mask check, and isPro is
        // replaced by its default when absent.
        var isPro = false
        var isProOnly = false
        var imageUrl: String? = null
        var isUncensored = false
        var isAllowedForCustomAgents = false
        var company: String? = null
        var model: String? = null

        var isFinished = true
        while (isFinished) {
            // Index -1 is the decoder's signal that no elements remain. An index outside 0..11
            // fails with UnknownFieldException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> isFinished = false
                0 -> { mode = reader.decodeStringElement(descriptor, 0); isFlagsLoaded = isFlagsLoaded or 0x000000001 }
                1 -> { id = reader.decodeStringElement(descriptor, 1); isFlagsLoaded = isFlagsLoaded or 0x000000002 }
                2 -> { displayName = reader.decodeStringElement(descriptor, 2); isFlagsLoaded = isFlagsLoaded or 0x000000004 }
                3 -> { description = reader.decodeStringElement(descriptor, 3); isFlagsLoaded = isFlagsLoaded or 0x000000008 }
                4 -> { queryBarPlaceholder = reader.decodeStringElement(descriptor, 4); isFlagsLoaded = isFlagsLoaded or 0x000000010 }
                5 -> { isPro = reader.decodeBooleanElement(descriptor, 5); isFlagsLoaded = isFlagsLoaded or 0x000000020 }
                6 -> { isProOnly = reader.decodeBooleanElement(descriptor, 6); isFlagsLoaded = isFlagsLoaded or 0x000000040 }
                7 -> { imageUrl = reader.decodeStringElement(descriptor, 7); isFlagsLoaded = isFlagsLoaded or 0x000000080 }
                8 -> { isUncensored = reader.decodeBooleanElement(descriptor, 8); isFlagsLoaded = isFlagsLoaded or 0x000000100 }
                9 -> { isAllowedForCustomAgents = reader.decodeBooleanElement(descriptor, 9); isFlagsLoaded = isFlagsLoaded or 0x000000200 }
                10 -> { company = reader.decodeStringElement(descriptor, 10); isFlagsLoaded = isFlagsLoaded or 0x000000400 }
                11 -> { model = reader.decodeStringElement(descriptor, 11); isFlagsLoaded = isFlagsLoaded or 0x000000800 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)

        // every element except mode and isPro must be present
        if (0xfde != (isFlagsLoaded and 0xfde)) throwMissingFieldException(isFlagsLoaded, 0xfde, descriptor)

        // 0xfde is all twelve bits (0xfff) minus 0x1 and 0x20. Example: input with everything
        // except isPro gives 0xfdf, which passes, and isPro becomes true. Input lacking company
        // leaves 0x400 clear, so the check above throws before any !! runs.
        return AgentModel(
            mode = if ((isFlagsLoaded and 0x000000001) == 0) "custom" else mode!!,
            id = id!!,
            displayName = displayName!!,
            description = description!!,
            queryBarPlaceholder = queryBarPlaceholder!!,
            isPro = if ((isFlagsLoaded and 0x000000020) == 0) true else isPro,
            isProOnly = isProOnly,
            imageUrl = imageUrl!!,
            isUncensored = isUncensored,
            isAllowedForCustomAgents = isAllowedForCustomAgents,
            company = company!!,
            model = model!!
        )
    }

    /**
     * Required elements are written unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: AgentModel) {
        val struct = encoder.beginStructure(descriptor)
        // mode is written when the encoder asks for defaults or when it differs from custom.
        // Otherwise it is left out, and decoding restores custom.
        if (struct.shouldEncodeElementDefault(descriptor, 0) || value.mode != "custom") struct.encodeStringElement(descriptor, 0, value.mode)
        struct.encodeStringElement(descriptor, 1, value.id)
        struct.encodeStringElement(descriptor, 2, value.displayName)
        struct.encodeStringElement(descriptor, 3, value.description)
        struct.encodeStringElement(descriptor, 4, value.queryBarPlaceholder)
        // isPro follows the same rule with default true, so it is written only when it is false or
        // when the encoder asks for defaults.
        if (struct.shouldEncodeElementDefault(descriptor, 5) || !value.isPro) struct.encodeBooleanElement(descriptor, 5, value.isPro)
        struct.encodeBooleanElement(descriptor, 6, value.isProOnly)
        struct.encodeStringElement(descriptor, 7, value.imageUrl)
        struct.encodeBooleanElement(descriptor, 8, value.isUncensored)
        struct.encodeBooleanElement(descriptor, 9, value.isAllowedForCustomAgents)
        struct.encodeStringElement(descriptor, 10, value.company)
        struct.encodeStringElement(descriptor, 11, value.model)
        struct.endStructure(descriptor)
    }

    /**
     * AgentModel has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
