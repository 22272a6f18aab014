/*
 * Builds ProductImpl values through create and keeps three lazily built sample products, each with
 * a fixed plan type, base plan and offer.
 */
package app.subscriptions


object ProductFactory {
    /**
     * Arguments pass straight through, and a null offerId leaves the product's title null.
     */
    fun create(
        subscription: PlanType,
        androidBasePlanId: String,
        offerId: String?
    ): ProductImpl = ProductImpl(subscription, androidBasePlanId, offerId)

    val lazyFirst: Lazy<ProductImpl?> = lazy(LazyThreadSafetyMode.NONE) {
        ProductFactory.create(
            PlanType.SubProYearly,
            "pro-yearly",
            "yearly"
        )
    }
    val lazySecond: Lazy<ProductImpl?> = lazy(LazyThreadSafetyMode.NONE) {
        ProductFactory.create(
            PlanType.SubProYearly,
            "pro-monthly",
            "monthly"
        )
    }
    val lazyThird: Lazy<ProductImpl?> = lazy(LazyThreadSafetyMode.NONE) {
        ProductFactory.create(
            PlanType.CopyProYearly,
            "co-pro-yearly",
            "yearly"
        )
    }
}
