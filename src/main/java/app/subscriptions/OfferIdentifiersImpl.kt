package app.subscriptions

/** Simple holder for offer identifiers. */
data class OfferIdentifiersImpl(
        override val productId: String,
        override val androidBasePlanId: String,
        override val offerId: String?
) : OfferIdentifiers
