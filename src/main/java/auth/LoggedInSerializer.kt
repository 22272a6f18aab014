/*
 * Serializes LoggedIn under the serial name loggedIn with two elements, user at index 0 and
 * wasLoggedOut at index 1. Decoding reads elements in any order and sets one bitmask bit per index
 * seen. It rejects input without user and substitutes true for a missing wasLoggedOut. Encoding
 * leaves out wasLoggedOut when it holds that default, so both directions agree on it.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LoggedInSerializer : GeneratedSerializer<LoggedIn> {
    /**
     * The second addElement argument marks the element optional: user is required, and
     * wasLoggedOut may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("loggedIn", this, 2).apply {
        addElement("user", false)
        addElement("wasLoggedOut", true)
    }
    
    /**
     * The order of these serializers must match the element indices declared in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        User.serializer(),
        Boolean.serializer()
    )
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()
    
    override fun deserialize(decoder: Decoder): LoggedIn {
        val descriptor = this.descriptor
        val c = decoder.beginStructure(descriptor)
        var cursor = c.decodeElementIndex(descriptor)
        var bitmask = 0

        var user: User? = null
        // This false is never returned for an absent field, because the return substitutes true
        // whenever bit 1 is unset.
        var wasLoggedOut: Boolean = false

        while(cursor != CompositeDecoder.DECODE_DONE) {
            when(cursor) {
                0 ->  {
                    // The previous user is passed back to the decoder, so a repeated user element
                    // is decoded with the earlier value available.
                    user = c.decodeSerializableElement(descriptor, 0, User.serializer(), user)
                    bitmask = bitmask or (1 shl 0)
                }

                1 ->  {
                    wasLoggedOut = c.decodeBooleanElement(descriptor, 1)
                    bitmask = bitmask or (1 shl 1)
                }

                else -> throw UnknownFieldException(cursor)
            }
            cursor = c.decodeElementIndex(descriptor)
        }
        
        c.endStructure(descriptor)
        // "user" is required; "wasLoggedOut" falls back to true when absent
        if ((bitmask and 1) != 1) {
            // Passing 1 as the required mask marks user as the missing element when its bit is
            // unset.
            throwMissingFieldException(bitmask, 1, descriptor)
        }
        // Input holding only user gives bitmask 1, so wasLoggedOut becomes true; with both fields
        // the bitmask is 3 and the decoded value is kept.
        return LoggedIn(user as User, if ((bitmask and (1 shl 1)) == 0) true else wasLoggedOut)
    }
    
    override fun serialize(encoder: Encoder, value: LoggedIn) {
        val descriptor = this.descriptor
        val c = encoder.beginStructure(descriptor)

        c.encodeSerializableElement(descriptor, 0, User.serializer(), value.user)
        // The value true is skipped unless the format requests defaults, and decoding restores
        // true for a missing element, so the value survives a round trip.
        if (c.shouldEncodeElementDefault(descriptor, 1) || !value.wasLoggedOut) {
            c.encodeBooleanElement(descriptor, 1, value.wasLoggedOut)
        }

        c.endStructure(descriptor)
    }
}
