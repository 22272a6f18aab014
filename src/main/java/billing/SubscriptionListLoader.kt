/*
 * Fetches the subscription plans, publishes them to productsState and completes the deferred with
 * the same list. More than one plan is logged at error level, but the list is still published. An
 * exception from the fetch leaves the deferred uncompleted.
 */
package billing

import app.helpers.AppUtils
import app.subscriptions.ProductImpl

import kotlinx.coroutines.CompletableDeferred

import runnables.InterfaceRunnable

private class SubscriptionListLoader(
    private val service: BillingRepository,
    private val result: CompletableDeferred<List<ProductImpl>?>,
) {
    suspend fun load() {
        val products: List<ProductImpl> = service.api.getSubscriptionPlans()
        if (products.size > 1) {
            AppUtils.logError(
                logger = AppUtils.logger(),
                message = InterfaceRunnable(products.size, 4, products),
            )
        }
        val current = service.productsState
        current.value = products
        result.complete(products)
    }
}
