/*
 * Converts a YouTeamSubscription to and from a structure of eleven elements keyed by snake_case
 * names. Only tenant_id and payment_provider are required; the other elements are optional and
 * take the class defaults when absent. deserialize reads elements in whatever order the decoder
 * yields them and sets bit n of seenMask for element n. It then checks the required bits and
 * builds the object. serialize always writes the required elements and writes an optional one only
 * if it differs from its default or the format asks for defaults. start_date goes through the
 * entry at index 4 of YouTeamSubscription.childSerializers in both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscriptions

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object YouTeamSubscriptionSerializer : GeneratedSerializer<YouTeamSubscription> {
    override val descriptor: SerialDescriptor
    init {
        // The order of the addElement calls fixes the indices 0 to 10 used below. The flag is true
        // for the elements that have a default in YouTeamSubscription.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.subscriptions.YouSubscriptionResponse.YouTeamSubscription", this, 11)
        serialDescriptor.addElement("subscription_id", true)
        serialDescriptor.addElement("tenant_id", false)
        serialDescriptor.addElement("service", true)
        serialDescriptor.addElement("payment_provider", false)
        serialDescriptor.addElement("start_date", true)
        serialDescriptor.addElement("interval", true)
        serialDescriptor.addElement("quantity", true)
        serialDescriptor.addElement("used_quantity", true)
        serialDescriptor.addElement("tier", true)
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("is_active", true)
        descriptor = serialDescriptor
    }
    /**
     * The array follows element order. Nullable properties get nullable wrappers. The !! needs
     * index 4 of YouTeamSubscription.childSerializers to be non-null, because that entry serves
     * start_date.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = YouTeamSubscription.childSerializers
        return arrayOf<KSerializer<*>>(
StringSerializer,
StringSerializer,
StringSerializer.nullable,
StringSerializer,
kSerializerArr[4]!!,
StringSerializer.nullable,
IntSerializer.nullable,
IntSerializer.nullable,
StringSerializer.nullable,
StringSerializer.nullable,
BooleanSerializer.nullable)
    }
    override fun deserialize(decoder: Decoder): YouTeamSubscription {
        val decoder2 = decoder.beginStructure(descriptor)
        val kSerializerArr = YouTeamSubscription.childSerializers
        var seenMask = 0
        // field0 starts as "", the same as the id default, so a missing subscription_id leaves the
        // id empty. The other fields stay null until their element arrives.
        var field0 = ""
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: Instant? = null
        var field5: String? = null
        var field6: Int? = null
        var field7: Int? = null
        var field8: String? = null
        var field9: String? = null
        var field10: Boolean? = null
        var shouldContinue = true
        // The loop ends when decodeElementIndex returns -1. An index with no branch throws
        // UnknownFieldException, and a repeated element overwrites the earlier value.
        while (shouldContinue) {
            when (
val idx = decoder2.decodeElementIndex(descriptor)
            ) {
                -1 -> shouldContinue = false
                0 -> {
                    field0 = decoder2.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    field1 = decoder2.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // An explicit null in the input stores null but still sets bit 4, so a present
                    // null and an absent element decode to the same value.
                    field2 = decoder2.decodeNullableSerializableElement(
descriptor, 2,
StringSerializer, field2) as String?
                    seenMask = seenMask or 4
                }
                3 -> {
                    field3 = decoder2.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // The earlier field4 is passed as the previous value, and the result is cast
                    // to Instant.
                    field4 = decoder2.decodeSerializableElement(
descriptor, 4, kSerializerArr[4]!!, field4) as Instant
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    field5 = decoder2.decodeNullableSerializableElement(
descriptor, 5,
StringSerializer, field5) as String?
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    field6 = decoder2.decodeNullableSerializableElement(
descriptor, 6,
IntSerializer, field6) as Int?
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    field7 = decoder2.decodeNullableSerializableElement(
descriptor, 7,
IntSerializer, field7) as Int?
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    field8 = decoder2.decodeNullableSerializableElement(
descriptor, 8,
StringSerializer, field8) as String?
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    field9 = decoder2.decodeNullableSerializableElement(
descriptor, 9,
StringSerializer, field9) as String?
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    field10 = decoder2.decodeNullableSerializableElement(
descriptor, 10,
BooleanSerializer, field10) as Boolean?
                    seenMask = seenMask or 0x400
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before the required-field check.
        decoder2.endStructure(descriptor)
        // tenant_id and payment_provider are required
        if ((seenMask and 10) != 10) {
            // 10 is 2 (tenant_id) plus 8 (payment_provider). Example: seenMask 0x13 gives 0x13 and
            // 10 = 2, which is not 10, so payment_provider is reported missing.
            throwMissingFieldException(seenMask, 10, descriptor)
        }
        // field1 and field3 are non-null after the mask check. A missing start_date becomes the
        // current time, the same as the constructor default. The other optional fields pass null
        // when absent, which matches their defaults.
        return YouTeamSubscription(
            field0,
            field1!!,
            field2,
            field3!!,
            field4 ?: Clock.System.now(),
            field5,
            field6,
            field7,
            field8,
            field9,
            field10)
    }
    override fun serialize(encoder: Encoder, value: YouTeamSubscription) {
        val compositeEncoder = encoder.beginStructure(
                    descriptor)
        val kSerializerArr = YouTeamSubscription.childSerializers
        // The id is omitted only if it equals the "" default and the format does not encode
        // defaults. Decoding that output sets the id to "" again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            compositeEncoder.encodeStringElement(
descriptor, 0, value.id)
        }
        // tenant_id and payment_provider are written without any condition because deserialize
        // requires them.
        compositeEncoder.encodeStringElement(
descriptor, 1, value.tenantId)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.service != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 2,
StringSerializer, value.service)
        }
        // payment_provider is element 3 and is always written, matching the required bit 8.
        compositeEncoder.encodeStringElement(
descriptor, 3, value.provider)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4)
                || value.startDate != Clock.System.now()
        ) {
            // The child serializer at index 4 is cast to KSerializer<Instant> so it can write
            // startDate.
            @Suppress("UNCHECKED_CAST")
            compositeEncoder.encodeSerializableElement(
descriptor, 4, kSerializerArr[4] as KSerializer<Instant>, value.startDate)
        }
        // Each of the remaining nullable elements is left out when null unless defaults are
        // encoded. On decoding, its absence gives null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.interval != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 5,
StringSerializer, value.interval)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.seats != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 6,
IntSerializer, value.seats)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.usedSeats != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 7,
IntSerializer, value.usedSeats)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.tier != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 8,
StringSerializer, value.tier)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.status != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 9,
StringSerializer, value.status)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.isActive != null) {
            compositeEncoder.encodeNullableSerializableElement(
descriptor, 10,
BooleanSerializer, value.isActive)
        }
        // The structure is closed only after all optional elements have been considered.
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * YouTeamSubscription has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
