package com.quavivan.chat.ui.view

import billing.BillingRepository
import billing.SubscriptionService
import subscriptions.refresh

/**
 * Subscription refresh.
 *
 * Triggers a reload of subscription data from the billing service.
 */

/**
 * Refreshes the subscription status, then waits on the repository's next result.
 */
internal suspend fun refreshSubscriptions(subs: SubscriptionService) {
    // The label identifies the caller. The cast throws ClassCastException for any service that is
    // not a BillingRepository.
    subs.refresh("DebugScreen.onClick")
    (subs as BillingRepository).newResultDeferred().q()
}
