package analytics.events

import app.subscriptions.PlanType

/**
 * The action id is built from the plan key, so key pro gives checkout_pro.
 */
data class CheckoutInitiatedScreen(
  val subscription: PlanType
) : AbstractLogger(actionId = "checkout_${subscription.key}") {
  override fun toString(): String = "CheckoutInitiated(subscription=$subscription)"
}
