/*
 * Reads and writes SourceToken as a structure with two required elements, an integer index and a
 * Source. Decoding collects them in any order until the decoder reports the end, then builds the
 * token. Encoding always writes both elements, with no default check. The descriptor also carries
 * a JsonClassDiscriminator annotation naming event as the discriminator key.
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
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SourceTokenSerializer : GeneratedSerializer<SourceToken> {
    override val descriptor: SerialDescriptor
    init {
        descriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.SourceToken", this, 2).apply {
            // false marks both elements as not optional in the descriptor.
            addElement("index", false)
            addElement("source", false)
            // In Json, this annotation sets the polymorphic type key to event instead of the
            // default type.
            pushClassAnnotation(JsonClassDiscriminator("event"))
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Source.serializer())
    }

    override fun deserialize(decoder: Decoder): SourceToken {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        // Index starts at 0 and source at null; both are replaced as their elements are read.
        var index = 0
        var source: Source? = null
        
        while (true) {
            val i = composite.decodeElementIndex(desc)
            if (i == -1) break
            when (i) {
                0 -> index = composite.decodeIntElement(desc, 0)
                1 -> source = composite.decodeSerializableElement(desc, 1, Source.serializer(), source)
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // If no source element was read, the !! throws NullPointerException. If index was absent,
        // the token gets 0.
        return SourceToken(index, source!!)
    }

    override fun serialize(encoder: Encoder, value: SourceToken) {
        val desc = this.descriptor
        val composite = encoder.beginStructure(desc)
        // Index is written first and source second, matching element positions 0 and 1 in the
        // descriptor.
        composite.encodeIntElement(desc, 0, value.index)
        composite.encodeSerializableElement(desc, 1, Source.serializer(), value.source)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
