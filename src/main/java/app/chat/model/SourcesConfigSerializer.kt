/*
 * Encodes SourcesConfig as a two-element structure of sources (a list of strings) and search_depth
 * (a SearchDepth), both optional and nullable. The element serializers come from the SourcesConfig
 * companion array and are cast to their concrete types at each use. Index 0 of that array must
 * therefore hold the list serializer and index 1 the SearchDepth serializer, matching the
 * descriptor order.
 */
@file:OptIn(InternalSerializationApi::class)
// The serializer works directly with the library's internal descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.model

import app.chat.agents.SearchDepth

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SourcesConfigSerializer : GeneratedSerializer<SourcesConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.SourcesConfig", this, 2).apply {
            addElement("sources", true)
            addElement("search_depth", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The companion entries are cast and then made nullable, because either element may carry
        // null.
        val listSerializer = (SourcesConfig.childSerializers[0] as KSerializer<List<String>>).nullable
        val searchDepthSerializer = (SourcesConfig.childSerializers[1] as KSerializer<SearchDepth>).nullable
        return arrayOf(
            listSerializer,
            searchDepthSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: SourcesConfig) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Each element is omitted when null unless the format asks for defaults; the non-null
        // serializer is passed because encodeNullableSerializableElement writes a null on its own.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sources != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                SourcesConfig.childSerializers[0] as KSerializer<List<String>>,
                value.sources
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.searchDepth != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                SourcesConfig.childSerializers[1] as KSerializer<SearchDepth>,
                value.searchDepth
            )
        }

        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): SourcesConfig {
        val descriptor = descriptor
        var isRunning = true

        val input = decoder.beginStructure(descriptor)
        val childSerializers = SourcesConfig.childSerializers

        var sources: List<String>? = null
        var searchDepth: SearchDepth? = null

        while (isRunning) {
            // -1 ends the loop; an index other than 0 or 1 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                0 -> {
                    sources = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<String>>, sources)
                }

                1 -> {
                    searchDepth = input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SearchDepth>, searchDepth)
                }

                -1 -> isRunning = false
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // No element is required, so there is no missing-field check: an absent key leaves its
        // value null. The arguments are passed by position, so they must follow the constructor's
        // parameter order.
        return SourcesConfig(sources, searchDepth)
    }
}
