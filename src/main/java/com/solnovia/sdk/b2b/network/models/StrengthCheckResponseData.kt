/*
 * Nests the JSON model for password strength feedback inside an otherwise empty class.
 */
package com.solnovia.sdk.b2b.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class StrengthCheckResponseData {
    /**
     * Both keys are required; an empty suggestions list still parses.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ZXCVBNFeedback(
        val suggestions: List<String>,
        val warning: String,
    )
}
