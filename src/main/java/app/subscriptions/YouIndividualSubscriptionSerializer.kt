/*
 * Maps YouIndividualSubscription onto eight serial elements; subscription_id feeds the id
 * property, and provider is the only required element. deserialize puts each decoded element into
 * a nullable local and sets a matching bit, from 0x1 to 0x80, in a mask. It passes both to the
 * secondary constructor, which throws if provider (0x8) is missing and applies defaults for the
 * rest. start_date uses the serializer stored in slot 4 of the companion childSerializers array in
 * both directions. serialize always writes provider; it writes the other elements only when they
 * differ from their defaults or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.subscriptions

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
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

public object YouIndividualSubscriptionSerializer : GeneratedSerializer<YouIndividualSubscription> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.YouSubscriptionResponse.YouIndividualSubscription", this, 8)
            .apply {
            // The serial name differs from the property name id; deserialize and serialize both
            // use index 0 for this element.
            addElement("subscription_id", true)
            addElement("service", true)
            addElement("tier", true)
            // false marks provider as required, which is the element throwMissingFieldException
            // reports when it is absent.
            addElement("provider", false)
            addElement("start_date", true)
            addElement("interval", true)
            addElement("status", true)
            addElement("is_active", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 4 of this array must stay non-null, or the !! below throws when childSerializers()
        // is called.
        val serializers = YouIndividualSubscription.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            serializers[4]!!,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): YouIndividualSubscription {
        val reader = decoder.beginStructure(descriptor)
        val serializers = YouIndividualSubscription.childSerializers

        var mask = 0
        var subscriptionId: String? = null
        var service: String? = null
        var tier: String? = null
        var provider: String? = null
        var startDate: Instant? = null
        var interval: String? = null
        var status: String? = null
        var active = true
        // This is distinct from active on the line above, which only controls the loop; isActive
        // receives is_active.
        var isActive: Boolean? = null

        while (active) {
            val index = reader.decodeElementIndex(descriptor)
            when {
                index == -1 -> active = false
                index == 0 -> {
                    // subscription_id, and provider at index 3, are read as non-null strings,
                    // which matches the !! applied to them in the constructor.
                    subscriptionId = reader.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
                index == 1 -> {
                    service = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), service)
                    mask = mask or 0x2
                }
                index == 2 -> {
                    tier = reader.decodeNullableSerializableElement(descriptor, 2, String.serializer(), tier)
                    mask = mask or 0x4
                }
                index == 3 -> {
                    provider = reader.decodeStringElement(descriptor, 3)
                    mask = mask or 0x8
                }
                index == 4 -> {
                    // The previous startDate is passed as the prior value. Bit 0x10 tells the
                    // constructor to keep this result instead of Clock.System.now().
                    startDate = reader.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<Instant>, startDate)
                    mask = mask or 0x10
                }
                index == 5 -> {
                    interval = reader.decodeNullableSerializableElement(descriptor, 5, String.serializer(), interval)
                    mask = mask or 0x20
                }
                index == 6 -> {
                    status = reader.decodeNullableSerializableElement(descriptor, 6, String.serializer(), status)
                    mask = mask or 0x40
                }
                index == 7 -> {
                    isActive = reader.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), isActive)
                    mask = mask or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // For example, {"provider": "p", "status": "ok"} yields mask 0x48. The constructor keeps
        // provider and status, sets id to "" and sets startDate to the current time.
        return YouIndividualSubscription(mask, subscriptionId, service, tier, provider, startDate, interval, status, isActive)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: YouIndividualSubscription) {
        val l = value

        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || l.id != "") {
            output.encodeStringElement(descriptor, 0, l.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || l.service != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), l.service)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || l.tier != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), l.tier)
        }
        // Written unconditionally because the descriptor marks provider as required and the
        // property is non-nullable.
        output.encodeStringElement(descriptor, 3, l.provider)
        if (output.shouldEncodeElementDefault(descriptor, 4) || l.startDate != Clock.System.now()) {
            // Uses the same slot 4 serializer as deserialize, so start_date is written and read
            // with one serializer.
            output.encodeSerializableElement(descriptor, 4, YouIndividualSubscription.Companion.childSerializers[4] as KSerializer<Instant>, l.startDate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || l.interval != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), l.interval)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || l.status != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), l.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || l.isActive != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), l.isActive)
        }

        output.endStructure(descriptor)
    }
}
