/*
 * Subscription purchase event named subscription_conversion, sending the email, amount as value,
 * currency code, and the plan's planType as plan_type.
 */
package analytics.events

data class SubscriptionPurchased(
    val email: String,
    val amount: String,
    val currencyCode: String,
    val plan: SubscriptionPlan
) : AnalyticsEvent {

    override val name: String
        get() = "subscription_conversion"

    override val params: Map<String, String> = mapOf(
        "email" to email,
        "value" to amount,
        "currency" to currencyCode,
        "plan_type" to plan.planType
    )
}
