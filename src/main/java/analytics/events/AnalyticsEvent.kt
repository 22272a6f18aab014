package analytics.events

/** A named event with string parameters, logged as a custom event. */
interface AnalyticsEvent {
    val name: String
    val params: Map<String, String>
}
