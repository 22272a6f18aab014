/*
 * Event source whose logger name is checkout_ plus the plan id, such as checkout_pro for id pro.
 */
package analytics.events

import app.subscriptions.PlanType

data class CheckoutInitiatedScreen(
  val subscription: PlanType
) : AbstractLogger("checkout_${subscription.id}") {
  override fun toString(): String = "CheckoutInitiated(subscription=$subscription)"
}
