/*
 * Converts SerpResultsDataSearch to and from a structure of two optional elements. One is a
 * results list stored in third_party_search_results; the other is a nullable search object handled
 * by SerpResultsDataInnerSearchSerializer. deserialize reads whichever keys appear, substitutes an
 * empty list when the results key is missing, and never throws for absent fields. serialize leaves
 * out an empty list and a null search unless the format asks for defaults, which mirrors how
 * deserialize fills them back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SerpSearchSerializer : GeneratedSerializer<SerpResultsDataSearch> {
    override val descriptor: SerialDescriptor

    init {
        val flagStore = PluginGeneratedSerialDescriptor(
            "com.quavivan.chat.data.model.chat.SSEToken.SERPResultsDataSearch",
            this,
            2
        )
        // Both elements are marked optional, so an input holding neither yields an empty list and
        // a null search.
        flagStore.addElement("third_party_search_results", true)
        flagStore.addElement("search", true)
        descriptor = flagStore
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 reuses SerpResultsDataSearch's own serializer array. The casts in deserialize
        // and serialize expect that entry to be a list serializer of SerpResultData.
        return arrayOf<KSerializer<*>>(
            SerpResultsDataSearch.childSerializers[0],
            SerpResultsDataInnerSearchSerializer.nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SerpResultsDataSearch {
        val flagStore = descriptor
        val readerDelegatorBase = decoder.beginStructure(flagStore)
        val childSerializers = SerpResultsDataSearch.childSerializers
        var results: List<SerpResultData>? = null
        var reading = true
        var bitMask = 0
        var search: SerpResultsDataInnerSearch? = null
        while (reading) {
            when (val index = readerDelegatorBase.decodeElementIndex(flagStore)) {
                -1 -> reading = false

                0 -> {
                    results = readerDelegatorBase.decodeSerializableElement(
                        flagStore,
                        0,
                        childSerializers[0],
                        results
                    ) as List<SerpResultData>?
                    bitMask = 1 or bitMask
                }

                1 -> {
                    search = readerDelegatorBase.decodeNullableSerializableElement(
                        flagStore,
                        1,
                        SerpResultsDataInnerSearchSerializer,
                        search
                    )
                    // Bit 1 is recorded but never checked: an absent search and an explicit null
                    // both leave search null.
                    bitMask = 2 or bitMask
                }

                else -> throw UnknownFieldException(index)
            }
        }
        readerDelegatorBase.endStructure(flagStore)

        // Example: input with only search gives bitMask 2, and 2 and 1 is 0, so results becomes
        // emptyList instead of reaching the !!.
        return SerpResultsDataSearch(if ((bitMask and 1) == 0) emptyList() else results!!, search)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SerpResultsDataSearch) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        // The comparison uses list content, so any non-empty list is written. An empty list is
        // skipped unless defaults are encoded, and decoding restores it as empty.
        if (writer.shouldEncodeElementDefault(flagStore, 0) || value.third_party_search_results != emptyList<Any>()) {
            writer.encodeSerializableElement(
                flagStore,
                0,
                SerpResultsDataSearch.childSerializers[0] as KSerializer<Any?>,
                value.third_party_search_results
            )
        }
        if (writer.shouldEncodeElementDefault(flagStore, 1) || value.search != null) {
            writer.encodeNullableSerializableElement(
                flagStore,
                1,
                SerpResultsDataInnerSearchSerializer,
                value.search
            )
        }
        writer.endStructure(flagStore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray<KSerializer<*>>()
    }
}
