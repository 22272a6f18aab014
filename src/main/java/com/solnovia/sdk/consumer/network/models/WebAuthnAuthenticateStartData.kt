/*
 * Moshi model of the WebAuthn authentication start step.
 */
package com.solnovia.sdk.consumer.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The options are typed as a plain string, so Moshi does not parse inside it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class WebAuthnAuthenticateStartData(
    @Json(name = "public_key_credential_request_options") val publicKeyCredentialRequestOptions: String,
)
