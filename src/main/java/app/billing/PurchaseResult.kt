package app.billing

import app.subscriptions.Price

/** How a purchase flow ended. */
enum class PurchaseStatus {
    Success,
    Pending,
    Cancelled,
    AlreadyPurchased,
    UnableToConnect,
    Failure,
    Unspecified,
}

/**
 * The end of one purchase flow: the [details] (price) of the bought plan on success, and the
 * [reference] to run once the server confirmed the subscription.
 */
data class PurchaseResult(val status: PurchaseStatus, val details: Price?, val reference: (() -> Unit)?) {
    val amount: String? get() = details?.numericString
    val currencyCode: String? get() = details?.currencyCode

    fun onSuccess() {
        reference?.invoke()
    }
}
