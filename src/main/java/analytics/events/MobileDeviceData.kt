/*
 * A device and app snapshot of twelve strings, serialized by MobileDeviceDataSerializer. platform
 * defaults to Android, but the serializer still requires every key when decoding.
 */
package analytics.events

import kotlinx.serialization.Serializable

@Serializable(with = MobileDeviceDataSerializer::class)
data class MobileDeviceData(
    val userAgent: String,
    val appVersion: String,
    val appId: String,
    val platform: String = "Android",
    val osVersion: String,
    val arch: String,
    val model: String,
    val manufacturer: String,
    val availableMemory: String,
    val totalMemory: String,
    val availableStorage: String,
    val totalStorage: String
)
