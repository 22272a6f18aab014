package app.payments.flow

/** Log messages of the purchase flow's outcomes, chosen by [kind] (3-8: onPurchasesUpdated). */
class PurchaseFlow(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> "Purchase succeeded"
        4 -> "Purchase cancelled by the user"
        5 -> "Unable to connect to the billing service"
        6 -> "Payment failed"
        7 -> "Item already owned"
        else -> "Item unavailable"
    }
}
