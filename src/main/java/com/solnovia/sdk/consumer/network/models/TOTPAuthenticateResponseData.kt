/*
 * Moshi model of a successful TOTP check: the TOTP ID, the session with its JWT and token, and the
 * user.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TOTPAuthenticateResponseData(
    @Json(name = "totp_id") val totpId: String,
    val session: SessionData,
    @Json(name = "session_jwt") val sessionJwt: String,
    @Json(name = "session_token") val sessionToken: String,
    val user: UserData,
)
