/*
 * Holds one membership entry read from JSON.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only type is required; a missing details or member key yields null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Membership(
    val type: String,
    val details: MembershipDetails?,
    val member: MemberData?,
)
