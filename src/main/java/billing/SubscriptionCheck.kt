/*
 * Describes one subscription-check request: where it came from, its retry allowances, whether it
 * is silent or forced, and the deferred that receives the result.
 */
package billing

import app.subscriptions.SubscriptionInfo

import kotlinx.coroutines.CompletableDeferred

data class SubscriptionCheck(
    val location: String,
    val allowedPollingRetries: Int,
    val allowedFailureRetries: Int,
    val isSilent: Boolean,
    val forceCheck: Boolean,
    val result: CompletableDeferred<SubscriptionInfo?>,
)
