/*
 * Holds one SSO registration read from JSON.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three ids are required; sso_attributes may be absent or null, and its values stay untyped as
 * Moshi reads them, so numbers arrive as Double.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SSORegistration(
    @Json(name = "connection_id") val connectionId: String,
    @Json(name = "external_id") val externalId: String,
    @Json(name = "registration_id") val registrationId: String,
    @Json(name = "sso_attributes") val ssoAttributes: Map<String, Any>?,
)
