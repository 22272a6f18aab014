package analytics.events

import kotlinx.serialization.Serializable

/**
 * All four dimensions are Strings and are serialized as given, without numeric checks.
 */
@Serializable
data class DeviceProperties(
    val screenWidth: String,
    val screenHeight: String,
    val viewportWidth: String,
    val viewportHeight: String,
)
