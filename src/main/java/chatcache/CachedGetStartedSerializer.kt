/*
 * Converts CachedGetStarted to and from a three-element structure with the kotlinx.serialization
 * encoder and decoder API. The descriptor fixes the indices as text 0, stringIcon 1 and
 * backgroundColor 2, and childSerializers, serialize and deserialize all rely on that order.
 * deserialize tracks which elements arrived in a bit mask and hands it to CachedGetStarted's
 * serializer constructor, which rejects anything short of all three.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package chatcache

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CachedGetStartedSerializer : GeneratedSerializer<CachedGetStarted> {
    /**
     * Each element is added as required (false). The serial order puts backgroundColor last, even
     * though it comes first in the primary constructor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.cache.CachedGetStarted", this, 3).apply {
            addElement("text", false)
            addElement("stringIcon", false)
            addElement("backgroundColor", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // LongSerializer serves the Long at index 2.
        return arrayOf(StringSerializer, StringSerializer, LongSerializer)
    }

    override fun deserialize(decoder: Decoder): CachedGetStarted {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks text, 2 marks stringIcon and 4 marks backgroundColor. A payload with only
        // text and stringIcon ends at 3, so the constructor's check against 7 throws.
        var seen: Int = 0
        var text: String? = null
        var stringIcon: String? = null
        // 0L is never kept, because without index 2 the mask check fails.
        var backgroundColor: Long = 0L
        var running: Boolean = true
        while (running) {
            // -1 ends the object; any other index outside 0..2 throws UnknownFieldException.
            val i: Int = composite.decodeElementIndex(descriptor)
            when (i) {
                -1 ->
                    running = false

                0 -> {
                    text = composite.decodeStringElement(descriptor, 0)
                    seen = (seen or 0x00000001)
                }
                1 -> {
                    stringIcon = composite.decodeStringElement(descriptor, 1)
                    seen = (seen or 0x00000002)
                }
                2 -> {
                    backgroundColor = composite.decodeLongElement(descriptor, 2)
                    seen = (seen or 0x00000004)
                }
                else ->
                    throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The arguments go in serial order, and the constructor moves backgroundColor to the
        // front.
        return CachedGetStarted(seen, text, stringIcon, backgroundColor)
    }

    /**
     * Writes all three elements on every call, in index order.
     */
    override fun serialize(encoder: Encoder, value: CachedGetStarted) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        with(value) {
            composite.encodeStringElement(descriptor, 0, text)
        }
        with(value) {
            composite.encodeStringElement(descriptor, 1, stringIcon)
        }
        with(value) {
            composite.encodeLongElement(descriptor, 2, backgroundColor)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY
}
