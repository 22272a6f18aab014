/*
 * Holds the parsed reply of a biometrics start call.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required; the registration id uses the same biometric_registration_id key as
 * the biometric requests.
 */
@JsonClass(generateAdapter = true)
@Keep
data class BiometricsStartResponse(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    @Json(name = "biometric_registration_id") val biometricRegistrationId: String,
    val challenge: String,
)
