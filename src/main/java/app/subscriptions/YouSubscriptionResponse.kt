package app.subscriptions

import kotlinx.serialization.Serializable

/**
 * freemium has no default, so a payload without it fails to decode. The lists default to empty.
 */
@Serializable
internal data class YouSubscriptionResponse(
    val subscriptions: List<YouIndividualSubscription> = emptyList(),
    val teamSubscriptions: List<YouTeamSubscription> = emptyList(),
    val freemium: FreemiumLimits,
    val research10x: Research10xLimits? = null,
    val raw: String? = null
)
