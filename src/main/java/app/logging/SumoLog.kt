/*
 * Holds one log record: message, source location, app and device details, token and user state,
 * thread, error and metric fields, plus free-form JSON extras, and is encoded by
 * SumoLogSerializer. The secondary constructor builds a record from decoded values plus a bitmask,
 * seen, marking which field indices were read. It first checks that every required field's bit is
 * set, then unwraps those fields and substitutes an empty map when extras was not read. The
 * companion's fieldSerializers array supplies per-index serializers, and only the extras slot is
 * filled.
 */
package app.logging

import app.threading.ThreadInfo
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/**
 * Field indices follow declaration order, from id at 0 to schemaVersion at 27, skipping the
 * transient level and threadInfo; since the decoding constructor does not take those two, a
 * decoded record always gets DEBUG and a thread named Unknown.
 */
@Serializable(with = SumoLogSerializer::class)
data class SumoLog(
    val id: String? = null,
    val tag: String? = null,
    val msg: String,
    val file: String? = null,
    val clazz: String? = null,
    val lineNumber: Int? = null,
    val method: String? = null,
    val platform: String,
    val device: String,
    val osVersion: String,
    val versionString: String,
    val buildCode: String,
    val hasSessionToken: Boolean,
    val hasRefreshToken: Boolean,
    val hasValidSessionToken: Boolean? = null,
    val hasValidRefreshToken: Boolean? = null,
    val userID: String? = null,
    val sdkUserID: String? = null,
    val guestID: String? = null,
    @Transient val level: LayoutSettings = LayoutSettings.DEBUG,
    @Transient val threadInfo: ThreadInfo = ThreadInfo(name = "Unknown", id = null),
    val threadDescription: String,
    val error: String? = null,
    val stackTrace: String? = null,
    val traceId: String? = null,
    val metricName: String? = null,
    val metricType: String? = null,
    val metricValue: Long? = null,
    val extras: Map<String, JsonElement> = emptyMap()
) {
    // Serialized with the record but not part of equality or toString
    val schemaVersion: Int = 1

    /** Decoding constructor; unset bits of [seen] leave the defaults, the required fields must be set. */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, id: String?, tag: String?, msg: String?, file: String?, clazz: String?, lineNumber: Int?, method: String?,
        platform: String?, device: String?, osVersion: String?, versionString: String?, buildCode: String?,
        hasSessionToken: Boolean, hasRefreshToken: Boolean, hasValidSessionToken: Boolean?, hasValidRefreshToken: Boolean?,
        userID: String?, sdkUserID: String?, guestID: String?, threadDescription: String?, error: String?, stackTrace: String?,
        traceId: String?, metricName: String?, metricType: String?, metricValue: Long?, extras: Map<*, *>?, schemaVersion: Int
    ) : this(
        id = id, tag = tag,
        msg = kotlin.run {
            // Mask 540548 is the bits of msg, platform, device, osVersion, versionString, buildCode,
            // hasSessionToken, hasRefreshToken and threadDescription.
            if ((seen and 540548) != 540548) throwMissingFieldException(seen, 540548, SumoLogSerializer.descriptor)
            // The mask check runs before this and every later required unwrap, so a missing field
            // raises the missing-field exception instead of a NullPointerException; for example, a
            // seen value without the device bit 256 fails here.
            msg!!
        },
        file = file, clazz = clazz, lineNumber = lineNumber, method = method, platform = platform!!, device = device!!,
        osVersion = osVersion!!, versionString = versionString!!, buildCode = buildCode!!, hasSessionToken = hasSessionToken,
        hasRefreshToken = hasRefreshToken, hasValidSessionToken = hasValidSessionToken, hasValidRefreshToken = hasValidRefreshToken,
        userID = userID, sdkUserID = sdkUserID, guestID = guestID, threadDescription = threadDescription!!, error = error,
        stackTrace = stackTrace, traceId = traceId, metricName = metricName, metricType = metricType, metricValue = metricValue,
        extras = if ((seen and 67108864) == 0) emptyMap() else extras as Map<String, JsonElement>
    )

    /**
     * The array size of 28 matches the field indices 0 through 27.
     */
    companion object {
        // Serializers by field index; null where the field uses a primitive encoding
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOfNulls<KSerializer<*>>(28).also {
            // Index 26 is extras, the same bit 67108864 (1 shl 26) the decoding constructor tests;
            // when that bit is unset extras becomes an empty map, otherwise the decoded map is
            // cast unchecked.
            it[26] = MapSerializer(String.serializer(), JsonElement.serializer())
        }
    }
}
