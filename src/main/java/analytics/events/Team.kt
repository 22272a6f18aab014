/*
 * Presents a subscription as a labeled item labeled with its plan key.
 */
package analytics.events

import app.subscriptions.SubscriptionInfo

data class Team(val subscription: SubscriptionInfo) : LabeledItem {
    override fun getLabel(): String = subscription.planKey()
}
