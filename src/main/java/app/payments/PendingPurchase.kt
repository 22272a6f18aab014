package app.payments

import app.billing.PurchaseResult
import app.subscriptions.Price
import kotlinx.coroutines.CompletableDeferred

/**
 * A purchase flow waiting for the store's answer: [callback] completes with the result, [details]
 * is the plan's price and [reference] runs once the server confirmed the subscription.
 */
class PendingPurchase(
    val callback: CompletableDeferred<PurchaseResult>,
    val details: Price?,
    val reference: (() -> Unit)?,
)
