package analytics.events

import app.subscriptions.PlanType

data class CheckoutSuccessful(
  val subscription: PlanType,
  val subscriptionAmount: String,
  val subscriptionCurrency: String,
) : WorkflowAction {
  override suspend fun execute(): AbstractLogger {
    // No screen is set here. Amount and currency are passed on as the given strings, and the plan
    // goes only as its key.
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.YouProSuccessRedirect,
      eventAction = CheckoutSuccessfulEvent,
      paymentData = AnalyticsPaymentData(
        subscriptionAmount = subscriptionAmount,
        subscriptionCurrency = subscriptionCurrency,
        subscription = subscription.key
      )
    )
  }
}
