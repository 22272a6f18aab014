/*
 * Serves one SubscriptionCheck. It first waits for a login state and consumes the pending refresh
 * flag. It then either loads purchase info or completes the request from the cached
 * productIdsState value.
 */
package billing

import app.helpers.AppUtils
import app.observers.ObserverFactory
import app.subscriptions.DisconnectedState
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

private class SubscriptionRenewer(
    private val service: BillingRepository,
) {
    suspend fun renew(request: SubscriptionCheck) {
        if (!service.isStale) {
            // This suspends until loginState emits a non-null value. isStale is set only
            // afterwards, so the wait is repeated until one call gets past it.
            service.auth.loginState.first { it != null }
            service.isStale = true
        }
        val counter = service.refreshCounter
        // Consume the pending refresh flag; a pending or forced refresh resets the last refresh time.
        while (true) {
            val forceRefresh = counter.value
            if (forceRefresh || request.forceCheck) {
                service.lastRefreshMillis = 0L
            }
            // If another coroutine changes the flag between the read and compareAndSet, the loop
            // reads it again. This lets a concurrent refresh request still reset
            // lastRefreshMillis.
            if (counter.compareAndSet(forceRefresh, false)) break
        }
        val cachedProducts = service.productIdsState.value
        if (cachedProducts == null || service.shouldRefresh()) {
            AppUtils.logDebug(
                logger = AppUtils.logger(),
                message = ObserverFactory(21),
            )
            // Silent requests leave connectionState untouched; others show DisconnectedState while
            // the load runs.
            val connectionUpdate = if (request.isSilent) {
                null
            } else {
                service.connectionState
            }
            connectionUpdate?.value = DisconnectedState
            val purchaseInfo = service.loadPurchaseInfo(
                location = request.location,
                pollingRetries = request.allowedPollingRetries,
                failureRetries = request.allowedFailureRetries,
                pollingRetryBudget = request.allowedPollingRetries,
                failureRetryBudget = request.allowedFailureRetries,
            )
            // lastRefreshMillis moves forward only when info comes back. A null result still
            // completes the request with null.
            if (purchaseInfo != null) {
                val instant = Clock.System.now()
                val epochMillis = instant.toEpochMilliseconds()
                service.lastRefreshMillis = epochMillis
            }
            val deferred = request.result
            deferred.complete(purchaseInfo)
        } else {
            AppUtils.logDebug(
                logger = AppUtils.logger(),
                message = ObserverFactory(22),
            )
            val deferred = request.result
            val cached = service.productIdsState.value
            deferred.complete(cached)
        }
    }
}
