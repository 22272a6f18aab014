/*
 * Holds one TOTP entry read from JSON.
 */
package com.solnovia.sdk.common.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both keys are required; totp_id fills id.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TOTP(
    @Json(name = "totp_id") val id: String,
    val verified: Boolean,
)
