/*
 * Reads and writes CachedChatTurnSourcesConfig as a structure with one optional boolean element,
 * search_additional_sources. Decoding loops over element indices until the decoder reports the
 * end. It starts from false, so an absent key gives false. Encoding writes the flag only when it
 * is true or the format asks for defaults. The file-level suppression lets the object use the
 * library's internal generated-serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CachedChatTurnSourcesConfigSerializer : GeneratedSerializer<CachedChatTurnSourcesConfig> {
    override val descriptor: SerialDescriptor
    init {
        descriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.CachedChatTurnSourcesConfig", this, 1).apply {
            // Passing true marks the element optional, so input without this key still decodes.
            addElement("search_additional_sources", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): CachedChatTurnSourcesConfig {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        var searchAdditionalSources = false
        
        while (true) {
            val index = composite.decodeElementIndex(desc)
            // -1 is the decoder's done marker, returned once no more elements remain.
            if (index == -1) break
            if (index == 0) {
                searchAdditionalSources = composite.decodeBooleanElement(desc, 0)
            } else {
                // Any index other than 0 fails the decode.
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return CachedChatTurnSourcesConfig(searchAdditionalSources)
    }

    override fun serialize(encoder: Encoder, value: CachedChatTurnSourcesConfig) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        // With false and no request to encode defaults, nothing is written inside the structure,
        // e.g. JSON output is {}.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.searchAdditionalSources) {
            composite.encodeBooleanElement(desc, 0, value.searchAdditionalSources)
        }
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
