/*
 * Holds a parsed reply: an intermediate session token, an email address and the discovered
 * organizations.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so an absent or null key fails the parse.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DiscoveryAuthenticateResponseData(
    @Json(name = "intermediate_session_token") val intermediateSessionToken: String,
    @Json(name = "email_address") val emailAddress: String,
    @Json(name = "discovered_organizations") val discoveredOrganizations: List<DiscoveredOrganization>,
)
