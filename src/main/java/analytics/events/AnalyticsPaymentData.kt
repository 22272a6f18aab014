/*
 * Revenue, its currency and the plan for a payment event, all required strings.
 */
package analytics.events

data class AnalyticsPaymentData(
    val eventRevenue: String,
    val eventRevenueCurrency: String,
    val plan: String,
)
