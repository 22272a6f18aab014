/*
 * Holds the parsed reply of authenticating an existing session.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * It has the same seven fields as SMSAuthenticateResponseData, all required, so a reply without
 * member_session fails to parse.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SessionsAuthenticateResponseData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    @Json(name = "member_session") val memberSession: B2BSessionData,
    @Json(name = "session_jwt") val sessionJwt: String,
    @Json(name = "session_token") val sessionToken: String,
    val member: MemberData,
    val organization: OrganizationData,
)
