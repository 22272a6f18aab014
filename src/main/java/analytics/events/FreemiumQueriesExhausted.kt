/*
 * Event free_use_exhausted; a null email is sent as an empty string via orEmpty.
 */
package analytics.events

data class FreemiumQueriesExhausted(
    val email: String?
) : AnalyticsEvent {

    override val name: String
        get() = "free_use_exhausted"

    override val params: Map<String, String> =
        mapOf("email" to (email.orEmpty()))
}
