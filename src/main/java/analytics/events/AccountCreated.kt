/*
 * Account-creation analytics event named accountcreated, carrying the email as its sole parameter.
 */
package analytics.events

data class AccountCreated(
    val email: String
) : AnalyticsEvent {

    override val name: String
        get() = "accountcreated"

    override val params: Map<String, String> =
        mapOf("email" to email)
}
