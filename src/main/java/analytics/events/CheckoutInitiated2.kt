/*
 * Builds the plans-modal event for starting checkout, wrapping the chosen plan in a
 * CheckoutInitiatedScreen source and sending no chat data.
 */
package analytics.events

import app.subscriptions.PlanType

data class CheckoutInitiated2(
  val subscription: PlanType
) : WorkflowAction {
  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = CheckoutInitiatedScreen(subscription),
      screen = AnalyticsScreen.PlansModal
    )
  }

  /**
   * Prints as CheckoutInitiated rather than the data-class default CheckoutInitiated2 name.
   */
  override fun toString(): String = "CheckoutInitiated(subscription=$subscription)"
}
