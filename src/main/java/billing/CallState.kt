package billing

import kotlinx.coroutines.CompletableDeferred

/** One refresh request handed to BillingRepository's single consumer; [result] receives the answer. */
class CallState(
    val productId: String?,
    val quantity: Int,
    val count: Int,
    val customQuote: Boolean,
    val force: Boolean,
    val result: CompletableDeferred<Boolean>,
)
