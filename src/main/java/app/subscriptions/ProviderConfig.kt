package app.subscriptions

import kotlinx.datetime.Instant

/** A subscription as the server reports it, individual or team. */
sealed interface ProviderConfig {
    val service: String?

    val tier: String?

    /** The store or payment provider, by SubscriptionPlatform name. */
    val provider: String

    val startDate: Instant

    val interval: String?

    /**
     * Boxed Boolean, so a null result is possible; unbox with care.
     */
    val isActive: Boolean?

    val status: String?
}
