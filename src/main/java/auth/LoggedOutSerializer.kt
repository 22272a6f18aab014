/*
 * Serializes LoggedOut under the serial name loggedOut with one optional element, wasLoggedIn.
 * Decoding accepts a missing element and yields false. Encoding omits wasLoggedIn when it is false
 * unless the format asks for defaults, so both directions treat false as the default. Any element
 * index other than 0 throws UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LoggedOutSerializer : GeneratedSerializer<LoggedOut> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("loggedOut", this, 1).apply {
        addElement("wasLoggedIn", true)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer()
    )
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
    
    override fun deserialize(decoder: Decoder): LoggedOut {
        val descriptor = this.descriptor
        val c = decoder.beginStructure(descriptor)
        var cursor = c.decodeElementIndex(descriptor)

        // This initial false is the result when wasLoggedIn is absent; no bitmask is kept because
        // no element is required.
        var wasLoggedIn: Boolean = false

        while(cursor != CompositeDecoder.DECODE_DONE) {
            when(cursor) {
                0 ->  {
                    wasLoggedIn = c.decodeBooleanElement(descriptor, 0)
                }

                else -> throw UnknownFieldException(cursor)
            }
            cursor = c.decodeElementIndex(descriptor)
        }
        
        c.endStructure(descriptor)
        return LoggedOut(wasLoggedIn)
    }
    
    override fun serialize(encoder: Encoder, value: LoggedOut) {
        val descriptor = this.descriptor
        val c = encoder.beginStructure(descriptor)

        // Mirrors the decode default: writing false is skipped, and reading the missing element
        // back yields false anyway.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.wasLoggedIn) {
            c.encodeBooleanElement(descriptor, 0, value.wasLoggedIn)
        }

        c.endStructure(descriptor)
    }
}
