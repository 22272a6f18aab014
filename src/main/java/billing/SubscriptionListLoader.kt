package billing

import app.helpers.AppUtils

import kotlinx.coroutines.CompletableDeferred

import runnables.InterfaceRunnable

private class SubscriptionListLoader(
    private val service: BillingRepository,
    private val result: CompletableDeferred<List<ProductDetails>?>,
) {
    suspend fun load() {
        val products: List<ProductDetails> = service.payments.loadProducts()
        if (products.size > 1) {
            AppUtils.logError(
                logger = getLogger(),
                message = InterfaceRunnable(products.size, 4, products),
            )
        }
        // The shared state is updated before result completes, so anyone resuming on the deferred
        // already sees the new list.
        val current = service.productsState
        current.value = products
        result.complete(products)
    }
}
