/*
 * Converts Research10xLimits to and from five serial elements: two Int counters and three nullable
 * strings. deserialize loops over the indices the decoder yields, stores each value in a local and
 * sets one bit per element, from 0x1 to 0x10, in a mask. The secondary Research10xLimits
 * constructor then substitutes the class defaults for every element whose bit stayed clear.
 * serialize mirrors this by leaving out any element that equals its default (0, -1 or null),
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.subscriptions

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object Research10xLimitsSerializer : GeneratedSerializer<Research10xLimits> {

    /**
     * The order of the addElement calls defines indices 0 to 4. deserialize, serialize and the
     * mask bits all rely on those indices, so reordering one without the others mismatches fields.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.YouSubscriptionResponse.Research10xLimits", this, 5)
            .apply {
            addElement("used_calls", true)
            addElement("max_calls", true)
            addElement("policy_identifier", true)
            addElement("refresh_interval", true)
            addElement("time_until_refresh", true)
        }

    /**
     * Must list the serializers in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): Research10xLimits {
        val reader = decoder.beginStructure(descriptor)
        var mask = 0
        var usedCalls = 0
        // Starts at 0, not -1, but the constructor replaces it with -1 whenever bit 0x2 is clear,
        // so an absent max_calls still ends up as -1.
        var maxCalls = 0
        var policyIdentifier: String? = null
        var refreshInterval: String? = null
        var timeUntilRefresh: String? = null

        var active = true

        while (active) {
            val index = reader.decodeElementIndex(descriptor)
            when {
                index == -1 -> active = false
                index == 0 -> {
                    usedCalls = reader.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                index == 1 -> {
                    maxCalls = reader.decodeIntElement(descriptor, 1)
                    mask = mask or 0x2
                }
                index == 2 -> {
                    // An explicit null in the input stays null but still sets bit 0x4; the
                    // resulting field equals the default either way.
                    policyIdentifier = reader.decodeNullableSerializableElement(descriptor, 2, String.serializer(), policyIdentifier)
                    mask = mask or 0x4
                }
                index == 3 -> {
                    refreshInterval = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), refreshInterval)
                    mask = mask or 0x8
                }
                index == 4 -> {
                    timeUntilRefresh = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), timeUntilRefresh)
                    mask = mask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // For example, input {"used_calls": 3, "time_until_refresh": "1h"} yields mask 0x11 and
        // Research10xLimits(3, -1, null, null, "1h").
        return Research10xLimits(mask, usedCalls, maxCalls, policyIdentifier, refreshInterval, timeUntilRefresh)
    }

    override fun serialize(encoder: Encoder, value: Research10xLimits) {
        val r = value
        val output = encoder.beginStructure(descriptor)

        // Each check writes an element when the encoder requests defaults or the value differs
        // from the data class default, so decoding the output restores the same values.
        if (output.shouldEncodeElementDefault(descriptor, 0) || r.usedCalls != 0) {
            output.encodeIntElement(descriptor, 0, r.usedCalls)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || r.maxCalls != -1) {
            output.encodeIntElement(descriptor, 1, r.maxCalls)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || r.policyIdentifier != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), r.policyIdentifier)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || r.refreshInterval != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), r.refreshInterval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || r.timeUntilRefresh != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), r.timeUntilRefresh)
        }

        output.endStructure(descriptor)
    }
}
