/*
 * Serializer for UnknownYdcAppData, the fallback type for app payloads, which holds only the
 * ydcAppName string. Its descriptor's serial name is unknown, and that is the name this type gets
 * inside the sealed AppData serializer. Its single element shares its name with the ydcAppName
 * discriminator in the class annotation. Deserialize requires that element, and serialize always
 * writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.chat.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object YdcAppNameSerializer : GeneratedSerializer<UnknownYdcAppData> {
    override val descriptor: SerialDescriptor = run {
        // The count 1 matches the one addElement call, and passing this lets the descriptor
        // resolve element descriptors through childSerializers.
        val pluginGenratedSerialDescriptor = PluginGeneratedSerialDescriptor("unknown", this, 1)
        pluginGenratedSerialDescriptor.addElement("ydcAppName", false)
        pluginGenratedSerialDescriptor.pushClassAnnotation(JsonClassDiscriminatorImpl("ydcAppName"))
        pluginGenratedSerialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): UnknownYdcAppData {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var index = 0
        var str: String? = null
        var complete = false
        while (!complete) {
            // Decoding loops until -1. A repeated ydcAppName overwrites the earlier value, and any
            // other index throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    str = input.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if ((index and 1) != 1) throwMissingFieldException(index, 1, descriptor)

        // By this point the mask check guarantees that str was set, so the assertion holds.
        return UnknownYdcAppData(
            ydcAppName = str!!
        )

    }

    override fun serialize(encoder: Encoder, value: UnknownYdcAppData) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        val str = value.ydcAppName
        output.encodeStringElement(descriptor, 0, str)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
