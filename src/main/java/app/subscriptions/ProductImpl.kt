/*
 * A serializable plan keyed by plan type, base plan and optional offer, with productId taken from
 * the plan type's id. Equality reads only the PremiumPlan properties, so from this side it can
 * equal another PremiumPlan, such as a PricedProduct, whose summary, displayName and title match.
 */
package app.subscriptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavivan.chat.data.model.subscriptions.Product.ProductImpl")
data class ProductImpl(
    val subscription: PlanType,
    val androidBasePlanId: String,
    val offerId: String?
) : PremiumPlan {
    /**
     * Computed once from subscription.id at construction, so it always agrees with subscription,
     * and copy() recomputes it.
     */
    val productId: String = subscription.id

    override val title: String? get() = offerId
    override val displayName: String get() = androidBasePlanId
    override val summary: String get() = productId

    // Equal to any plan with the same product, base plan and offer.
    override fun equals(other: Any?): Boolean {
        if (other !is PremiumPlan) return false

        if (summary != other.summary) return false
        if (displayName != other.displayName) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Mixes the plan, base plan, offer (null counts as 0) and productId using the usual multiplier
     * of 31.
     */
    override fun hashCode(): Int {
        var result = subscription.hashCode()
        result = 31 * result + androidBasePlanId.hashCode()
        result = 31 * result + (offerId?.hashCode() ?: 0)
        result = 31 * result + productId.hashCode()
        return result
    }

    companion object;


}
