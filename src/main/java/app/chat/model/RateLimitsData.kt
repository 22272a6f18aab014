/*
 * One rate-limit entry read from snake_case keys such as max_calls and refresh_interval. Every
 * field is optional and becomes null when its key is missing.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class RateLimitsData(
    val name: String? = null,
    @kotlinx.serialization.SerialName("max_calls")
    val maxCalls: Int? = null,
    @kotlinx.serialization.SerialName("used_calls")
    val usedCalls: Int? = null,
    @kotlinx.serialization.SerialName("policy_identifier")
    val policyIdentifier: String? = null,
    @kotlinx.serialization.SerialName("refresh_interval")
    val refreshInterval: String? = null
)
