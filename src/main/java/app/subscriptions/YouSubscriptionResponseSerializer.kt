/*
 * Encodes and decodes the whole subscription response: lists of individual and team subscriptions,
 * the required freemium limits, optional research limits and an optional raw string. Nested
 * objects go to FreemiumLimitsSerializer and Research10xLimitsSerializer, and the two lists go to
 * the serializers in slots 0 and 1 of YouSubscriptionResponse.serializers. deserialize gathers the
 * elements and a presence mask, from 0x1 to 0x10, and hands both to a YouSubscriptionResponse
 * constructor. serialize skips empty lists and null optionals unless the encoder asks for
 * defaults, but always writes freemium.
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

internal object YouSubscriptionResponseSerializer : GeneratedSerializer<YouSubscriptionResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.YouSubscriptionResponse", this, 5)
            .apply {
            addElement("subscriptions", true)
            addElement("org_subscriptions", true)
            // freemium is the only element marked as required.
            addElement("freemium", false)
            addElement("research_10x", true)
            addElement("raw", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 and 1 are read here, in deserialize and in serialize. The element at index 1 is
        // org_subscriptions, which the model exposes as teamSubscriptions.
        val serializers = YouSubscriptionResponse.serializers
        return arrayOf<KSerializer<*>>(
            serializers[0],
            serializers[1],
            FreemiumLimitsSerializer,
            Research10xLimitsSerializer.nullable,
            String.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouSubscriptionResponse {
        val reader = decoder.beginStructure(descriptor)
        val serializers = YouSubscriptionResponse.serializers

        var mask = 0
        var subscriptions: List<YouIndividualSubscription>? = null
        var orgSubscriptions: List<YouTeamSubscription>? = null
        var freemium: FreemiumLimits? = null
        var research10x: Research10xLimits? = null
        var raw: String? = null

        var active = true

        while (active) {
            val index = reader.decodeElementIndex(descriptor)
            when {
                index == -1 -> active = false
                index == 0 -> {
                    // The list serializer is cast to KSerializer<Any?> and the result is cast back
                    // to the list type. Slot 0 must therefore hold a serializer for a list of
                    // YouIndividualSubscription, and slot 1 likewise for YouTeamSubscription.
                    subscriptions = reader.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, subscriptions) as List<YouIndividualSubscription>?
                    mask = mask or 0x1
                }
                index == 1 -> {
                    orgSubscriptions = reader.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, orgSubscriptions) as List<YouTeamSubscription>?
                    mask = mask or 0x2
                }
                index == 2 -> {
                    freemium = reader.decodeSerializableElement(descriptor, 2, FreemiumLimitsSerializer, freemium)
                    mask = mask or 0x4
                }
                index == 3 -> {
                    // research_10x may be an explicit null, which still sets bit 0x8.
                    research10x = reader.decodeNullableSerializableElement(descriptor, 3, Research10xLimitsSerializer, research10x)
                    mask = mask or 0x8
                }
                index == 4 -> {
                    raw = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), raw)
                    mask = mask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // The loop accepts any subset of keys; whether a clear 0x4 bit, meaning no freemium, is
        // rejected is left to this constructor.
        return YouSubscriptionResponse(mask, subscriptions, orgSubscriptions, freemium, research10x, raw)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouSubscriptionResponse) {
        val p = value
        val output = encoder.beginStructure(descriptor)
        val serializers = YouSubscriptionResponse.serializers

        // List equality compares contents, so any empty list counts as the default and is left
        // out, while a list with one entry is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || p.subscriptions != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<Any?>, p.subscriptions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || p.teamSubscriptions != emptyList<Any>()) {
            output.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<Any?>, p.teamSubscriptions)
        }
        // There is no default check here: freemium is required, so it is written even when its own
        // fields all hold their defaults.
        output.encodeSerializableElement(descriptor, 2, FreemiumLimitsSerializer, p.freemium)
        if (output.shouldEncodeElementDefault(descriptor, 3) || p.research10x != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Research10xLimitsSerializer, p.research10x)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || p.raw != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), p.raw)
        }

        output.endStructure(descriptor)
    }
}
