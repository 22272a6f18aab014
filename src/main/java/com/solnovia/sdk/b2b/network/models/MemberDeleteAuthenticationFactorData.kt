/*
 * Holds the parsed reply of deleting a member's authentication factor: status, request id and the
 * member.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three keys are required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MemberDeleteAuthenticationFactorData(
    @Json(name = "status_code") val statusCode: Int,
    @Json(name = "request_id") val requestId: String,
    val member: MemberData,
)
