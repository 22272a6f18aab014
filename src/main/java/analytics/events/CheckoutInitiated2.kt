package analytics.events

import app.subscriptions.PlanType

data class CheckoutInitiated2(
  val subscription: PlanType
) : WorkflowAction {
  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = CheckoutInitiatedScreen(subscription),
      eventScreen = AnalyticsScreen.PlansModal
    )
  }

  /**
   * Leaves out the 2, so the log reads the same as CheckoutInitiatedScreen's
   * CheckoutInitiated(...) text.
   */
  override fun toString(): String = "CheckoutInitiated(subscription=$subscription)"
}
