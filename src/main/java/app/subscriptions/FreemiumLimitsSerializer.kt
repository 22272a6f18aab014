/*
 * Reads and writes the freemium usage record, with elements used_calls and max_calls, using
 * kotlinx.serialization. deserialize walks the element indices the format reports and decodes each
 * Int into a local. It records which elements arrived as bits of a mask and hands the mask and the
 * values to a FreemiumLimits constructor. serialize writes used_calls only when the encoder asks
 * for defaults or it is not 0, and max_calls likewise unless it is -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.subscriptions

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

public object FreemiumLimitsSerializer : GeneratedSerializer<FreemiumLimits> {

    /**
     * The order of the addElement calls fixes the indices used below: used_calls is 0 and
     * max_calls is 1, and both are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.YouSubscriptionResponse.FreemiumLimits", this, 2)
            .apply {
            addElement("used_calls", true)
            addElement("max_calls", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): FreemiumLimits {
        val reader = decoder.beginStructure(descriptor)
        var active = true
        var mask = 0
        var usedCalls = 0
        var maxCalls = 0

        while (active) {
            val index = reader.decodeElementIndex(descriptor)
            when {
                // -1 signals the end of the structure; any index other than -1, 0 or 1 throws
                // UnknownFieldException.
                index == -1 -> active = false
                index == 0 -> {
                    usedCalls = reader.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                index == 1 -> {
                    maxCalls = reader.decodeIntElement(descriptor, 1)
                    mask = mask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // For example, input {"max_calls": 5} gives mask 0x2, usedCalls 0 and maxCalls 5.
        return FreemiumLimits(mask, usedCalls, maxCalls)
    }

    override fun serialize(encoder: Encoder, value: FreemiumLimits) {
        val f = value
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || f.usedCalls != 0) {
            output.encodeIntElement(descriptor, 0, f.usedCalls)
        }
        // With defaults off, a value of {usedCalls 0, maxCalls -1} writes no elements at all,
        // because both fields equal their defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || f.maxCalls != -1) {
            output.encodeIntElement(descriptor, 1, f.maxCalls)
        }

        output.endStructure(descriptor)
    }
}
