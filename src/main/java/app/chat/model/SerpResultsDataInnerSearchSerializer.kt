/*
 * Converts SerpResultsDataInnerSearch to and from an object whose only key holds a list of search
 * results, implementing kotlinx.serialization's serializer interface. The list serializer is taken
 * from SerpResultsDataInnerSearch.serializers[0] in childSerializers, deserialize and serialize
 * alike. Decoding records in a bitmask whether the key appeared, and the type's constructor turns
 * an absent key into an empty list. Encoding drops an empty list unless defaults are requested, so
 * both paths treat empty the same way.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SerpResultsDataInnerSearchSerializer : GeneratedSerializer<SerpResultsDataInnerSearch> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.SERPResultsDataInnerSearch", this, 1).apply {
            // The wire key differs from the property name results. It is optional, so an empty
            // object decodes without error.
            addElement("third_party_search_results", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerpResultsDataInnerSearch.serializers[0]!!
    )
    override fun deserialize(decoder: Decoder): SerpResultsDataInnerSearch {
        var bitMask0 = 0
        var results: List<*>? = null
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers0 = SerpResultsDataInnerSearch.serializers
        var done = true
        while (done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = false
                0 -> {
                    // Only index 0 is valid. A repeated key is read again, with the earlier list
                    // passed as the previous value.
                    results = composite.decodeSerializableElement(descriptor, 0, serializers0[0]!!, results) as List<SERPResultsDataSearch>
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // bitMask0 is 1 if the key was present and 0 otherwise; with 0 the constructor uses
        // DEFAULT_3.
        return SerpResultsDataInnerSearch(
            seen = bitMask0,
            results = results
        )
    }

    override fun serialize(encoder: Encoder, value: SerpResultsDataInnerSearch) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        val default0: List<*> = SerpResultsDataInnerSearch.Companion.DEFAULT_3
        // Uses list equality, so any empty list counts as the default. It is omitted unless
        // composite.shouldEncodeElementDefault(serialDesc, 0) is true, and decoding the omission restores DEFAULT_3.
        if (composite.shouldEncodeElementDefault(serialDesc, 0) || value.results != default0) composite.encodeSerializableElement(serialDesc, 0, SerpResultsDataInnerSearch.serializers[0] as KSerializer<Any?>, value.results)
        composite.endStructure(serialDesc)
    }
}
