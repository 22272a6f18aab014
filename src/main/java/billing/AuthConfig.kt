package billing

import app.subscriptions.SubscriptionInfo

/** The account's subscription and freemium state, kept by BillingRepository. */
interface AuthConfig {
    /** Refreshes the session, at most once every 15 seconds; true when it refreshed. */
    suspend fun requestQuote(productId: String?, quantity: Int, count: Int, customQuote: Boolean, force: Boolean): Boolean

    /** Fetches and stores the account's subscription; null without a signed-in user or subscription. */
    suspend fun loadPurchaseInfo(location: String?, pollingRetries: Int, failureRetries: Int, pollingRetryBudget: Int, failureRetryBudget: Int): SubscriptionInfo?

    /** Rate limits of the ARI mode reported by the stream: used calls and their limit. */
    fun updateCounters(purchases: Int, subscriptions: Int)

    /** Freemium limits reported by the stream: used calls and their limit. */
    fun updateStatus(purchases: Int, subscriptions: Int)

    fun resetState()
}
