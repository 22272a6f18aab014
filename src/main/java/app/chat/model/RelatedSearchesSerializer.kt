/*
 * Serializes RelatedSearches as a single required element, data, delegated to
 * RelatedSearchesData.serializer(). Decoding sets bit 1 in field when data arrives and throws a
 * missing-field exception otherwise. Encoding always writes data. Like the other event
 * serializers, its descriptor carries an event class-discriminator annotation.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object RelatedSearchesSerializer : GeneratedSerializer<RelatedSearches> {
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("relatedSearches", this, 1)
        serialDescriptor.addElement("data", false)
        serialDescriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("event"))
        serialDescriptor
    }

    /**
     * The same serializer is used in deserialize and serialize, so the element type stays
     * consistent.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RelatedSearchesData.serializer())

    override fun deserialize(decoder: Decoder): RelatedSearches {
        val reader = decoder.beginStructure(descriptor)
        var field = 0
        var data: RelatedSearchesData? = null

        var isFinished = true
        while (isFinished) {
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> isFinished = false
                // Passing data as the previous value hands a repeated element the value decoded
                // before it.
                0 -> { data = reader.decodeSerializableElement(descriptor, 0, RelatedSearchesData.serializer(), data); field = field or 1 }
                else -> throw UnknownFieldException(index)
            }
        }
        reader.endStructure(descriptor)

        // Mask 1 covers the one required element. Without it, decoding throws before data!!.
        if (1 != (field and 1)) throwMissingFieldException(field, 1, descriptor)

        return RelatedSearches(data!!)
    }

    override fun serialize(encoder: Encoder, value: RelatedSearches) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeSerializableElement(descriptor, 0, RelatedSearchesData.serializer(), value.data)
        struct.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
