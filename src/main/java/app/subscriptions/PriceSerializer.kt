/*
 * Converts a Price to and from a structure of three required string elements: display,
 * numericString and currencyCode. The descriptor built in init is shared by both directions.
 * deserialize records each element it receives as a bit in seenMask and rejects input that lacks
 * any of them. serialize always writes all three in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscriptions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object PriceSerializer : GeneratedSerializer<Price> {
    override val descriptor: SerialDescriptor
    init {
        // The order of the addElement calls fixes indices 0 to 2, which deserialize and serialize
        // use. The false flag marks each element as having no default.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.Price", this, 3)
        serialDescriptor.addElement("display", false)
        serialDescriptor.addElement("numericString", false)
        serialDescriptor.addElement("currencyCode", false)
        descriptor = serialDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
StringSerializer,
StringSerializer,
StringSerializer)
    override fun deserialize(decoder: Decoder): Price {
        val decoder2 = decoder.beginStructure(descriptor)
        // Bit 1 means display arrived, 2 means numericString, 4 means currencyCode.
        var seenMask = 0
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var shouldContinue = true
        while (shouldContinue) {
            when (
val idx = decoder2.decodeElementIndex(descriptor)
            ) {
                -1 -> shouldContinue = false
                // Elements may come in any order. If one repeats, the later value overwrites the
                // earlier one.
                0 -> {
                    field0 = decoder2.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    field1 = decoder2.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    field2 = decoder2.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder2.endStructure(descriptor)
        // All three elements are required
        if ((seenMask and 7) != 7) {
            // Example: seenMask 5 means numericString (bit 2) is missing, so this reports that
            // element and throws.
            throwMissingFieldException(seenMask, 7, descriptor)
        }
        // Each field is non-null here, because the mask check above requires all three bits to be
        // set.
        return Price(
            field0!!,
            field1!!,
            field2!!)
    }
    /**
     * No element has a default, so none is skipped.
     */
    override fun serialize(encoder: Encoder, value: Price) {
        val compositeEncoder = encoder.beginStructure(
                    descriptor)
        compositeEncoder.encodeStringElement(
descriptor, 0, value.display)
        compositeEncoder.encodeStringElement(
descriptor, 1, value.numericString)
        compositeEncoder.encodeStringElement(
descriptor, 2, value.currencyCode)
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * Price has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
