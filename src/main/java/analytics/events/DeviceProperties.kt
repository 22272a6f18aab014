/*
 * Holds screen and viewport dimensions as strings, serialized through DevicePropertiesSerializer.
 * The secondary constructor is the decoding path, and it rejects incomplete input before building
 * the object.
 */
@file:OptIn(InternalSerializationApi::class)

package analytics.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = DevicePropertiesSerializer::class)
data class DeviceProperties(
    val screenWidth: String,
    val screenHeight: String,
    val viewportWidth: String,
    val viewportHeight: String,
) {
    /** Decoding constructor; all four fields are required. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, screenWidth: String?, screenHeight: String?, viewportWidth: String?, viewportHeight: String?) : this(
        kotlin.run {
            // Bits 0 to 3 of seen mark the four fields. Unless all four are set (mask 15), a
            // missing-field exception is thrown.
            if ((seen and 15) != 15) throwMissingFieldException(seen, 15, DevicePropertiesSerializer.descriptor)
            screenWidth!!
        },
        screenHeight!!,
        viewportWidth!!,
        viewportHeight!!
    )
}
