package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object CommonRequests {
    object Events {
        /** The event payload, passed through whole; no field of it is read here. */
        @Keep
        class EventEvent

        /** The event telemetry, passed through whole; no field of it is read here. */
        @Keep
        class EventTelemetry

        @JsonClass(generateAdapter = true)
        @Keep
        data class DeviceIdentifier(
            val model: String? = null,
            @Json(name = "screen_size") val screenSize: String? = null,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class Event(
            val telemetry: EventTelemetry,
            val event: EventEvent,
        )

        @JsonClass(generateAdapter = true)
        @Keep
        data class VersionIdentifier(
            val identifier: String,
            val version: String? = null,
        )
    }

    object Sessions {
        @JsonClass(generateAdapter = true)
        @Keep
        data class AuthenticateRequest(
            @Json(name = "session_duration_minutes") val sessionDurationMinutes: Int?,
        )
    }
}
