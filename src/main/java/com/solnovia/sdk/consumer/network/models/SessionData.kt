/*
 * Moshi model of one session: its identifiers, its timestamps kept as raw strings, its claims and
 * the authentication factors behind it.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solnovia.sdk.common.network.models.AuthenticationFactor

/**
 * customClaims is the only nullable field, so its key may be absent or null; every other key must
 * be present. Values in that map decode to Moshi's generic types, so a JSON number arrives as a
 * Double.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SessionData(
    val attributes: SessionData.AttributesData,
    @Json(name = "custom_claims") val customClaims: Map<String, Any>?,
    @Json(name = "expires_at") val expiresAt: String,
    @Json(name = "last_accessed_at") val lastAccessedAt: String,
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "started_at") val startedAt: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "authentication_factors") val authenticationFactors: List<AuthenticationFactor>,
) {
    /** The session attributes, passed through whole; no field of them is read here. */
    @Keep
    class AttributesData
}
