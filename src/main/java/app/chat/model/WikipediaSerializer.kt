/*
 * Hand-written kotlinx serializer for Wikipedia with one required element, data, which holds the
 * WikipediaData list. childSerializers, decoding and encoding all take the list serializer from
 * Wikipedia.serializers at index 0. Decoding reads elements until the end, then fails through
 * throwMissingFieldException if data never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object WikipediaSerializer : GeneratedSerializer<Wikipedia> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("wikipedia", this, 1)
        descriptor.addElement("data", false)
        // With polymorphic JSON, the key ydcAppName acts as the class discriminator, and its value
        // "wikipedia", the serial name above, selects this class.
        descriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("ydcAppName"))
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Wikipedia.serializers[0])

    override fun deserialize(decoder: Decoder): Wikipedia {
        val descriptor = this.descriptor
        // Bit 1 is set only when element 0 is decoded. For an empty object seen1 stays 0, and 0
        // and 1 is not 1, so decoding throws.
        var seen1 = 0
        var articles: List<WikipediaData>? = null
        val childSerializers = Wikipedia.serializers
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    articles = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], articles)
                    seen1 = seen1 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "data" is required
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, descriptor)
        return Wikipedia(articles!!)
    }

    override fun serialize(encoder: Encoder, value: Wikipedia) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Serialization always writes data, because the element is required and has no default to
        // skip.
        composite.encodeSerializableElement(descriptor, 0, Wikipedia.serializers[0], value.data)
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
