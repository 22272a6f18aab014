package analytics.events

/** The billing interval of a purchased plan, sent as plan_type. */
enum class SubscriptionPlan(val planType: String) {
    Annual("annual"),
    Monthly("monthly")
}
