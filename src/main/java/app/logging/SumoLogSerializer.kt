/*
 * Converts SumoLog to and from a structure of 28 named elements, each addressed by its descriptor
 * index. Deserialization reads elements in whatever order the decoder yields them into locals and
 * sets bit 1 shl index in seen for each one. It then passes that mask and every local to the
 * SumoLog constructor, with no missing-field check made here. Serialization walks the indexes in
 * order: it always writes the non-optional strings and booleans plus schemaVersion, and skips
 * nullable values that are null and an extras map that is empty. The descriptor, the when
 * branches, the encode calls and childSerializers must all agree on each field's index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logging

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SumoLogSerializer : GeneratedSerializer<SumoLog> {
    /**
     * The second argument of addElement marks an element as optional. The nine marked false are
     * exactly the elements that serialize always writes, apart from schemaVersion. The element
     * names are the keys formats see, so renaming one changes the output.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.logging.SumoLog", this, 28).apply {
        addElement("logID", true)
        addElement("tag", true)
        addElement("msg", false)
        addElement("file", true)
        addElement("class", true)
        addElement("lineNumber", true)
        addElement("method", true)
        addElement("platform", false)
        addElement("device", false)
        addElement("osVersion", false)
        addElement("versionString", false)
        addElement("buildCode", false)
        addElement("hasSessionToken", false)
        addElement("hasRefreshToken", false)
        addElement("hasValidSessionToken", true)
        addElement("hasValidRefreshToken", true)
        addElement("userID", true)
        addElement("sdkUserID", true)
        addElement("guestID", true)
        addElement("threadDescription", false)
        addElement("error", true)
        addElement("stackTrace", true)
        addElement("traceId", true)
        addElement("metricName", true)
        addElement("metricType", true)
        addElement("metricValue", true)
        addElement("extras", true)
        // Element 27 carries the int schemaVersion under this name, both when decoding and when
        // encoding.
        addElement("isMobile", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SumoLog {
        val reader = decoder.beginStructure(descriptor)
        // Only index 26 takes its serializer from this table; every other element uses a built-in
        // primitive serializer.
        val fieldSerializers = SumoLog.fieldSerializers
        var id: String? = null
        var tag: String? = null
        var message: String? = null
        var file: String? = null
        var className: String? = null
        var lineNumber: Int? = null
        var method: String? = null
        var platform: String? = null
        var device: String? = null
        var osVersion: String? = null
        var versionString: String? = null
        var buildCode: String? = null
        // Non-null locals start as placeholders (false, or 0 for schemaVersion). If their element
        // never arrives, the placeholder reaches the constructor unchanged, and only seen records
        // that it was not decoded.
        var hasSessionToken = false
        var hasRefreshToken = false
        var hasValidSessionToken: Boolean? = null
        var hasValidRefreshToken: Boolean? = null
        var userId: String? = null
        var sdkUserId: String? = null
        var guestId: String? = null
        var threadDescription: String? = null
        var error: String? = null
        var stackTrace: String? = null
        var traceId: String? = null
        var metricName: String? = null
        var metricType: String? = null
        var metricValue: Long? = null
        var extras: Map<*, *>? = null
        var schemaVersion = 0
        // Each bit of seen marks a decoded field index
        var seen = 0
        var reading = true
        while (reading) {
            // Each branch decodes one element and sets bit 1 shl index. For example, index 5 sets
            // 32 and index 27 sets 134217728, so all 28 bits fit in an Int.
            when (val index = reader.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    reading = false
                }
                0 -> {
                    // Nullable elements pass the current local as the previous value. An explicit
                    // null still sets the bit: tag given as null leaves tag null with bit 2 set,
                    // while an absent tag leaves bit 2 clear.
                    id = reader.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seen = seen or 1
                }
                1 -> {
                    tag = reader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), tag)
                    seen = seen or 2
                }
                2 -> {
                    // Non-optional strings use decodeStringElement, so the element must decode as
                    // a non-null string.
                    message = reader.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    file = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), file)
                    seen = seen or 8
                }
                4 -> {
                    className = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), className)
                    seen = seen or 16
                }
                5 -> {
                    lineNumber = reader.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), lineNumber)
                    seen = seen or 32
                }
                6 -> {
                    method = reader.decodeNullableSerializableElement(descriptor, 6, String.serializer(), method)
                    seen = seen or 64
                }
                7 -> {
                    platform = reader.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    device = reader.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    osVersion = reader.decodeStringElement(descriptor, 9)
                    seen = seen or 512
                }
                10 -> {
                    versionString = reader.decodeStringElement(descriptor, 10)
                    seen = seen or 1024
                }
                11 -> {
                    buildCode = reader.decodeStringElement(descriptor, 11)
                    seen = seen or 2048
                }
                12 -> {
                    hasSessionToken = reader.decodeBooleanElement(descriptor, 12)
                    seen = seen or 4096
                }
                13 -> {
                    hasRefreshToken = reader.decodeBooleanElement(descriptor, 13)
                    seen = seen or 8192
                }
                14 -> {
                    // Unlike the presence flags at indexes 12 and 13, the validity flags are
                    // nullable. Both null and absence leave this local null, and only seen tells
                    // the two cases apart.
                    hasValidSessionToken = reader.decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), hasValidSessionToken)
                    seen = seen or 16384
                }
                15 -> {
                    hasValidRefreshToken = reader.decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), hasValidRefreshToken)
                    seen = seen or 32768
                }
                16 -> {
                    userId = reader.decodeNullableSerializableElement(descriptor, 16, String.serializer(), userId)
                    seen = seen or 65536
                }
                17 -> {
                    sdkUserId = reader.decodeNullableSerializableElement(descriptor, 17, String.serializer(), sdkUserId)
                    seen = seen or 131072
                }
                18 -> {
                    guestId = reader.decodeNullableSerializableElement(descriptor, 18, String.serializer(), guestId)
                    seen = seen or 262144
                }
                19 -> {
                    threadDescription = reader.decodeStringElement(descriptor, 19)
                    seen = seen or 524288
                }
                20 -> {
                    error = reader.decodeNullableSerializableElement(descriptor, 20, String.serializer(), error)
                    seen = seen or 1048576
                }
                21 -> {
                    stackTrace = reader.decodeNullableSerializableElement(descriptor, 21, String.serializer(), stackTrace)
                    seen = seen or 2097152
                }
                22 -> {
                    traceId = reader.decodeNullableSerializableElement(descriptor, 22, String.serializer(), traceId)
                    seen = seen or 4194304
                }
                23 -> {
                    metricName = reader.decodeNullableSerializableElement(descriptor, 23, String.serializer(), metricName)
                    seen = seen or 8388608
                }
                24 -> {
                    metricType = reader.decodeNullableSerializableElement(descriptor, 24, String.serializer(), metricType)
                    seen = seen or 16777216
                }
                25 -> {
                    metricValue = reader.decodeNullableSerializableElement(descriptor, 25, Long.serializer(), metricValue)
                    seen = seen or 33554432
                }
                26 -> {
                    // Extras are decoded through SumoLog.fieldSerializers[26] with an unchecked
                    // cast to a map serializer. The local passed as the previous value is non-null
                    // only if the element appears twice.
                    extras = reader.decodeSerializableElement(descriptor, 26, fieldSerializers[26] as KSerializer<Map<*, *>>, extras)
                    seen = seen or 67108864
                }
                27 -> {
                    // Element 27 is read as an int into schemaVersion, which stays 0 when the
                    // element is absent.
                    schemaVersion = reader.decodeIntElement(descriptor, 27)
                    seen = seen or 134217728
                }
                else -> {
                    // Any index outside 0 to 27 that the decoder reports aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure once DECODE_DONE arrives, before the
        // object is built.
        reader.endStructure(descriptor)
        // The mask comes first, so the constructor receives which of the 28 elements were present
        // alongside their values, in descriptor index order.
        return SumoLog(seen, id, tag, message, file, className, lineNumber, method, platform, device, osVersion, versionString, buildCode, hasSessionToken, hasRefreshToken, hasValidSessionToken, hasValidRefreshToken, userId, sdkUserId, guestId, threadDescription, error, stackTrace, traceId, metricName, metricType, metricValue, extras, schemaVersion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SumoLog) {
        val writer = encoder.beginStructure(descriptor)
        val id = value.id
        // Nullable elements are written only when non-null, so a null field is left out of the
        // output rather than written as null. Decoding that output leaves the field's bit in seen
        // clear.
        if (id != null) {
            writer.encodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
        }
        val tag = value.tag
        if (tag != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, String.serializer(), tag)
        }
        // msg is non-optional and always written, as are indexes 7 to 13 and 19 below.
        writer.encodeStringElement(descriptor, 2, value.msg)
        val file = value.file
        if (file != null) {
            writer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), file)
        }
        val className = value.clazz
        if (className != null) {
            writer.encodeNullableSerializableElement(descriptor, 4, String.serializer(), className)
        }
        val lineNumber = value.lineNumber
        if (lineNumber != null) {
            writer.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), lineNumber)
        }
        val method = value.method
        if (method != null) {
            writer.encodeNullableSerializableElement(descriptor, 6, String.serializer(), method)
        }
        writer.encodeStringElement(descriptor, 7, value.platform)
        writer.encodeStringElement(descriptor, 8, value.device)
        writer.encodeStringElement(descriptor, 9, value.osVersion)
        writer.encodeStringElement(descriptor, 10, value.versionString)
        writer.encodeStringElement(descriptor, 11, value.buildCode)
        writer.encodeBooleanElement(descriptor, 12, value.hasSessionToken)
        writer.encodeBooleanElement(descriptor, 13, value.hasRefreshToken)
        val hasValidSessionToken = value.hasValidSessionToken
        if (hasValidSessionToken != null) {
            writer.encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), hasValidSessionToken)
        }
        val hasValidRefreshToken = value.hasValidRefreshToken
        if (hasValidRefreshToken != null) {
            writer.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), hasValidRefreshToken)
        }
        val userId = value.userID
        if (userId != null) {
            writer.encodeNullableSerializableElement(descriptor, 16, String.serializer(), userId)
        }
        val sdkUserId = value.sdkUserID
        if (sdkUserId != null) {
            writer.encodeNullableSerializableElement(descriptor, 17, String.serializer(), sdkUserId)
        }
        val guestId = value.guestID
        if (guestId != null) {
            writer.encodeNullableSerializableElement(descriptor, 18, String.serializer(), guestId)
        }
        writer.encodeStringElement(descriptor, 19, value.threadDescription)
        val error = value.error
        if (error != null) {
            writer.encodeNullableSerializableElement(descriptor, 20, String.serializer(), error)
        }
        val stackTrace = value.stackTrace
        if (stackTrace != null) {
            writer.encodeNullableSerializableElement(descriptor, 21, String.serializer(), stackTrace)
        }
        val traceId = value.traceId
        if (traceId != null) {
            writer.encodeNullableSerializableElement(descriptor, 22, String.serializer(), traceId)
        }
        val metricName = value.metricName
        if (metricName != null) {
            writer.encodeNullableSerializableElement(descriptor, 23, String.serializer(), metricName)
        }
        val metricType = value.metricType
        if (metricType != null) {
            writer.encodeNullableSerializableElement(descriptor, 24, String.serializer(), metricType)
        }
        val metricValue = value.metricValue
        if (metricValue != null) {
            writer.encodeNullableSerializableElement(descriptor, 25, Long.serializer(), metricValue)
        }
        val emptyExtras = emptyMap<Any, Any>()
        val extras = value.extras
        // Extras are skipped when they equal an empty map, whatever their declared types. There is
        // no default-encoding check here, so an empty map is never written under any format
        // setting.
        if (extras != emptyExtras) {
            // The cast to KSerializer<Any> lets the map go to the serializer stored in
            // fieldSerializers without naming its element types.
            writer.encodeSerializableElement(descriptor, 26, SumoLog.fieldSerializers[26] as KSerializer<Any>, extras)
        }
        // schemaVersion is written unconditionally, even when it is 0.
        writer.encodeIntElement(descriptor, 27, value.schemaVersion)
        writer.endStructure(descriptor)
    }

    /**
     * SumoLog has no type parameters, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns one serializer per descriptor index, wrapped in nullable exactly where that element
     * can hold null. The descriptor was built with this serializer and takes its element
     * descriptors from this list, so the order must match the addElement calls. Index 26 also
     * needs SumoLog.fieldSerializers[26] to be non-null, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val intSerializer = Int.serializer()
        val booleanSerializer = Boolean.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            booleanSerializer,
            booleanSerializer,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Long.serializer().nullable,
            SumoLog.fieldSerializers[26]!!,
            intSerializer
        )
    }
}
