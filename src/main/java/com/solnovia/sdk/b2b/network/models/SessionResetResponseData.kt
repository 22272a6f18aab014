/*
 * Holds a parsed session reset response: status, request and member ids, the member session, the
 * member and the organization, all required. It is parcelable and maps its fields to snake_case
 * JSON keys.
 */
package com.solnovia.sdk.b2b.network.models

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
public data class SessionResetResponseData(
    @Json(name = "status_code")
    val statusCode: Int,
    @Json(name = "request_id")
    val requestId: String,
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "member_session")
    val memberSession: B2BSessionData,
    val member: MemberData,
    val organization: OrganizationData,
) : Parcelable
