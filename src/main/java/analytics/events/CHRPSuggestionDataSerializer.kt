/*
 * Reads and writes CHRPSuggestionData field by field through kotlinx.serialization. The descriptor
 * lists four elements, and their order fixes the indices used by deserialize, serialize and
 * childSerializers, as well as the bits of the read mask. Deserializing collects values and a bit
 * mask and hands them to the data class's secondary constructor, which applies defaults.
 * Serializing skips any field that holds its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CHRPSuggestionDataSerializer : GeneratedSerializer<CHRPSuggestionData> {
    /**
     * Only suggestedSearchIndex is marked non-optional, so it is the only field whose absence
     * makes decoding fail.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.analytics.EventDTO.CHRPSuggestionData", this, 4).apply {
            addElement("suggestedSearchIndex", false)
            addElement("numSuggestedSearches", true)
            addElement("suggestedSearchLocation", true)
            addElement("suggestedSearchType", true)
        }

    /**
     * Element serializers in descriptor order: two Ints, then two Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): CHRPSuggestionData {
        val read = decoder.beginStructure(descriptor)
        var init = true
        // One bit per field that was read.
        var index = 0
        var suggestedSearchIndex = 0
        var numSuggestedSearches = 0
        var suggestedSearchLocation: String? = null
        var suggestedSearchType: String? = null
        // Loops until decodeElementIndex returns -1 at the end of the structure. Fields may arrive
        // in any order, and an index outside 0 to 3 throws UnknownFieldException.
        while (init) {
            when (val field = read.decodeElementIndex(descriptor)) {
                -1 -> {
                    init = false
                }
                0 -> {
                    suggestedSearchIndex = read.decodeIntElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    numSuggestedSearches = read.decodeIntElement(descriptor, 1)
                    index = index or 2
                }
                2 -> {
                    suggestedSearchLocation = read.decodeStringElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    suggestedSearchType = read.decodeStringElement(descriptor, 3)
                    index = index or 8
                }
                else -> throw UnknownFieldException(field)
            }
        }
        read.endStructure(descriptor)
        // Unread fields still hold 0 or null at this point. The constructor uses the mask to
        // replace them with defaults, or to throw if the index was never read.
        return CHRPSuggestionData(
            index,
            suggestedSearchIndex,
            numSuggestedSearches,
            suggestedSearchLocation,
            suggestedSearchType,
        )
    }

    override fun serialize(encoder: Encoder, value: CHRPSuggestionData) {
        val write = encoder.beginStructure(descriptor)
        write.encodeIntElement(descriptor, 0, value.suggestedSearchIndex)
        // A field equal to its default is written only if shouldEncodeElementDefault says the
        // format wants defaults. With a count of 3 and defaults off, the count is left out, and
        // decoding then restores 3 because bit 2 stays clear.
        if (write.shouldEncodeElementDefault(descriptor, 1) || value.numSuggestedSearches != 3) {
            write.encodeIntElement(descriptor, 1, value.numSuggestedSearches)
        }
        if (write.shouldEncodeElementDefault(descriptor, 2) || value.suggestedSearchLocation != "related_suggestions") {
            write.encodeStringElement(descriptor, 2, value.suggestedSearchLocation)
        }
        if (write.shouldEncodeElementDefault(descriptor, 3) || value.suggestedSearchType != "follow_ups") {
            write.encodeStringElement(descriptor, 3, value.suggestedSearchType)
        }
        write.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
