// Stand-in for the Descope Android SDK, which no served repository provides: only the members the
// app calls.
package com.descope.internal.http

import org.json.JSONObject

/** The session (and refresh) JWT of a sign-in answer; the refresh JWT may come as a DSR cookie. */
class JwtServerResponse(val sessionJwt: String, val refreshJwt: String?) {
    companion object {
        fun fromJson(json: String, cookies: List<String>): JwtServerResponse {
            val body = JSONObject(json)
            val refreshCookie = cookies.firstOrNull { it.startsWith("DSR=") }?.substringAfter("DSR=")?.substringBefore(';')
            return JwtServerResponse(
                body.getString("sessionJwt"),
                body.optString("refreshJwt").ifEmpty { null } ?: refreshCookie,
            )
        }
    }
}

/** The provider URL an OAuth sign-in starts at. */
class OAuthServerResponse(val url: String) {
    companion object {
        fun fromJson(json: String, cookies: List<String>): OAuthServerResponse =
            OAuthServerResponse(JSONObject(json).getString("url"))
    }
}

/** The SSO URL a SAML sign-in starts at. */
class SsoServerResponse(val url: String) {
    companion object {
        fun fromJson(json: String, cookies: List<String>): SsoServerResponse =
            SsoServerResponse(JSONObject(json).getString("url"))
    }
}

/** Where a one-time code was sent, masked. */
class MaskedAddressServerResponse(val maskedEmail: String?, val maskedPhone: String?) {
    companion object {
        fun fromJson(json: String, cookies: List<String>): MaskedAddressServerResponse {
            val body = JSONObject(json)
            return MaskedAddressServerResponse(
                body.optString("maskedEmail").ifEmpty { null },
                body.optString("maskedPhone").ifEmpty { null },
            )
        }
    }
}
