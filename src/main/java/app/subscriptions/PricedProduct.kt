/*
 * Pairs a plan with a price and is serializable under a fixed serial name. Offer, base plan and
 * plan id are exposed through the PremiumPlan properties. Equality compares the plan by its id
 * instead of by the whole PlanType value. The companion holds two USD prices and three lazily
 * built sample products.
 */
package app.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.subscriptions.PricedProduct")
data class PricedProduct(
    val subscription: PlanType,
    val androidBasePlanId: String,
    val offerId: String? = null,
    val price: Price
) : PremiumPlan {
    /**
     * These map the offer, base plan and plan id onto PremiumPlan, so title is null when no offer
     * is set.
     */
    override val title: String? get() = offerId
    override val displayName: String get() = androidBasePlanId
    override val summary: String get() = subscription.id

    /**
     * This matches only other PricedProduct instances and also requires equal prices, unlike
     * ProductImpl.equals, which accepts any PremiumPlan.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PricedProduct) return false

        // Subscriptions are compared by their id.
        if (subscription.id != other.subscription.id) return false
        if (androidBasePlanId != other.androidBasePlanId) return false
        if (offerId != other.offerId) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subscription.hashCode()
        result = 31 * result + androidBasePlanId.hashCode()
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "PricedProduct(subscription=$subscription, androidBasePlanId=$androidBasePlanId, offerId=$offerId, price=$price)"
    }

    companion object {
        /**
         * lowPrice backs the monthly sample below and highPrice backs the two yearly ones.
         */
        val lowPrice: Price = Price(
            "$19.99",
            "19.99",
            "USD"
        )
        val highPrice: Price = Price(
            "$179.99",
            "179.99",
            "USD"
        )
        /**
         * LazyThreadSafetyMode.NONE initializes without locking, so concurrent first reads from
         * several threads may each build an instance.
         */
        val lazyFirst: Lazy<PricedProduct?> = lazy(LazyThreadSafetyMode.NONE) {
            PricedProduct(
                subscription = PlanType.SubProYearly,
                androidBasePlanId = "pro-yearly",
                price = highPrice
            )
        }
        val lazySecond: Lazy<PricedProduct?> = lazy(LazyThreadSafetyMode.NONE) {
            PricedProduct(
                subscription = PlanType.CopyProYearly,
                androidBasePlanId = "co-pro-yearly",
                price = highPrice
            )
        }
        val lazyThird: Lazy<PricedProduct?> = lazy(LazyThreadSafetyMode.NONE) {
            PricedProduct(
                subscription = PlanType.CopyProMonthly,
                androidBasePlanId = "co-pro-monthly",
                price = lowPrice
            )
        }
    }
}
