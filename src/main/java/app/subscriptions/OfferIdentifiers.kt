package app.subscriptions

/** Identifies one store offer: product, base plan and, if any, offer. */
interface OfferIdentifiers {
    val productId: String
    val androidBasePlanId: String
    val offerId: String?
}
