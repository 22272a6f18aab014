/*
 * Exposes a subscription as a labeled item whose label is the plan key, computed once at
 * construction.
 */
package analytics.events

import app.subscriptions.SubscriptionInfo

public data class YouPro(val subscription: SubscriptionInfo) : LabeledItem {
    public val planName: String = subscription.planKey()
    override fun getLabel(): String = planName
}
