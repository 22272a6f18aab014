/*
 * Builds the success-redirect event after checkout, with no screen or chat data. The amount and
 * currency strings go unchanged into the payment data, alongside the plan id.
 */
package analytics.events

import app.subscriptions.PlanType

data class CheckoutSuccessful(
  val subscription: PlanType,
  val subscriptionAmount: String,
  val subscriptionCurrency: String,
) : WorkflowAction {
  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.YouProSuccessRedirect,
      eventSource = CheckoutSuccessfulEvent.INSTANCE,
      paymentData = AnalyticsPaymentData(
        eventRevenue = subscriptionAmount,
        eventRevenueCurrency = subscriptionCurrency,
        plan = subscription.id
      )
    )
  }
}
