/*
 * Checkout-start analytics event named initiate_checkout, passing only the user's email.
 */
package analytics.events

data class CheckoutInitiated(
    val email: String
) : AnalyticsEvent {

    override val name: String
        get() = "initiate_checkout"

    override val params: Map<String, String> =
        mapOf("email" to email)
}
