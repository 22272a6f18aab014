package app.subscriptions

import kotlinx.serialization.Serializable

/**
 * Research 10x usage limits.
 */
@Serializable(with = Research10xLimitsSerializer::class)
data class Research10xLimits(
    val usedCalls: Int = 0,
    val maxCalls: Int = -1,
    val policyIdentifier: String? = null,
    val refreshInterval: String? = null,
    val timeUntilRefresh: String? = null
) {

    // Used by the deserializer: fields whose bit is not set in `seen` take their defaults
    constructor(
        seen: Int,
        usedCalls: Int,
        maxCalls: Int,
        policyIdentifier: String?,
        refreshInterval: String?,
        timeUntilRefresh: String?
    ) : this(
        if ((seen and 0x1) == 0) 0 else usedCalls,
        if ((seen and 0x2) == 0) -1 else maxCalls,
        if ((seen and 0x4) == 0) null else policyIdentifier,
        if ((seen and 0x8) == 0) null else refreshInterval,
        if ((seen and 0x10) == 0) null else timeUntilRefresh
    )
}
