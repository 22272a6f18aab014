/*
 * Holds one OIDC connection as read from JSON: its organization, id, status, display name, issuer,
 * client credentials and endpoint URLs.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All twelve fields are required non-null strings, so a reply missing any of them, such as
 * jwks_url, fails to parse; userInfoUrl is read from the userinfo_url key.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OIDCConnection(
    @Json(name = "organization_id") val organizationId: String,
    @Json(name = "connection_id") val connectionId: String,
    val status: String,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "redirect_url") val redirectUrl: String,
    val issuer: String,
    @Json(name = "client_id") val clientId: String,
    @Json(name = "client_secret") val clientSecret: String,
    @Json(name = "authorization_url") val authorizationUrl: String,
    @Json(name = "token_url") val tokenUrl: String,
    @Json(name = "userinfo_url") val userInfoUrl: String,
    @Json(name = "jwks_url") val jwksUrl: String,
)
