/*
 * Moshi model of a finished WebAuthn registration: its status and request ID, the session with its
 * JWT and token, the user, and the registration ID.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebAuthnRegisterData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    val session: SessionData,
    @Json(name = "session_jwt") val sessionJwt: String,
    @Json(name = "session_token") val sessionToken: String,
    val user: UserData,
    @Json(name = "webauthn_registration_id") val webauthnRegistrationId: String,
)
