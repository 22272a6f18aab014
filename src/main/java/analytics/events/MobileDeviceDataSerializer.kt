/*
 * A hand-written serializer mapping MobileDeviceData's twelve string properties to snake_case keys
 * in a fixed order. deserialize stores each decoded string in a twelve-slot array by element index
 * and records its arrival as one bit in a mask. After the structure ends, the mask must equal 4095
 * (the low twelve bits set) or a missing-field exception is thrown, which is what makes the later
 * non-null assertions hold. serialize writes all twelve elements in index order, platform included
 * even when it holds its default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MobileDeviceDataSerializer : GeneratedSerializer<MobileDeviceData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quavivan.chat.data.model.analytics.EventDTO.MobileDeviceData",
        this,
        12
    ).apply {
        // Every element, platform included, is non-optional, so a payload lacking any key fails to
        // decode despite the Kotlin default.
        addElement("user_agent", isOptional = false)
        addElement("app_version", isOptional = false)
        addElement("app_id", isOptional = false)
        addElement("platform", isOptional = false)
        addElement("os_version", isOptional = false)
        addElement("arch", isOptional = false)
        addElement("model", isOptional = false)
        addElement("manufacturer", isOptional = false)
        addElement("available_memory", isOptional = false)
        addElement("total_memory", isOptional = false)
        addElement("available_storage", isOptional = false)
        addElement("total_storage", isOptional = false)
    }

    /**
     * Twelve plain String serializers, one per descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = Array<KSerializer<*>>(12) { String.serializer() }

    override fun deserialize(decoder: Decoder): MobileDeviceData {
        val flagStore: SerialDescriptor = descriptor
        val enumSerializerFactory: CompositeDecoder = decoder.beginStructure(flagStore)
        var seenFields = 0
        var nullableStringArr = arrayOfNulls<String?>(12)
        var decoding: Boolean = true
        while (decoding) {
            val fieldCount: Int = enumSerializerFactory.decodeElementIndex(flagStore)
            if (fieldCount != -1) {
                // Guards the array write below, since an index outside 0..11 would fall outside
                // the twelve-slot array.
                if (fieldCount !in 0..11) {
                    throw UnknownFieldException(fieldCount)
                }
                nullableStringArr[fieldCount] = enumSerializerFactory.decodeStringElement(flagStore, fieldCount)
                // Sets the bit for this index; for example, decoding only user_agent (0) and arch
                // (5) gives 1 or 32 = 33.
                seenFields = seenFields or (1 shl fieldCount)
            } else {
                decoding = false
            }
        }
        enumSerializerFactory.endStructure(flagStore)
        // All twelve elements are required.
        if (4095 != (seenFields and 0xfff)) {
            // Passing the seen mask with the expected 4095 lets the exception identify which keys
            // were absent.
            throwMissingFieldException(seenFields, 4095, flagStore)
        }
        // Each !! is backed by the mask check above. Arguments follow MobileDeviceData's
        // declaration order, so reordering its properties would silently swap values.
        return MobileDeviceData(nullableStringArr[0]!!, nullableStringArr[1]!!, nullableStringArr[2]!!, nullableStringArr[3]!!, nullableStringArr[4]!!, nullableStringArr[5]!!, nullableStringArr[6]!!, nullableStringArr[7]!!, nullableStringArr[8]!!, nullableStringArr[9]!!, nullableStringArr[10]!!, nullableStringArr[11]!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: MobileDeviceData) {
        val flagStore: SerialDescriptor = descriptor
        val hidden: CompositeEncoder = encoder.beginStructure(flagStore)
        // These indices must match the descriptor order, because deserialize fills its slots by
        // the same positions.
        hidden.encodeStringElement(flagStore, 0, value.userAgent)
        hidden.encodeStringElement(flagStore, 1, value.appVersion)
        hidden.encodeStringElement(flagStore, 2, value.appId)
        hidden.encodeStringElement(flagStore, 3, value.platform)
        hidden.encodeStringElement(flagStore, 4, value.osVersion)
        hidden.encodeStringElement(flagStore, 5, value.arch)
        hidden.encodeStringElement(flagStore, 6, value.model)
        hidden.encodeStringElement(flagStore, 7, value.manufacturer)
        hidden.encodeStringElement(flagStore, 8, value.availableMemory)
        hidden.encodeStringElement(flagStore, 9, value.totalMemory)
        hidden.encodeStringElement(flagStore, 10, value.availableStorage)
        hidden.encodeStringElement(flagStore, 11, value.totalStorage)
        hidden.endStructure(flagStore)
    }
}
