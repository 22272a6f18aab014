/*
 * Namespace class for the nested Moshi model of OAuth provider tokens.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class OAuthData {
    /**
     * Every key must be present, since no field is nullable or has a default.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class OAuthProviderValues(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "refresh_token") val refreshToken: String,
        @Json(name = "id_token") val idToken: String,
        val scopes: List<String>,
    )
}
