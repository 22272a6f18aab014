package analytics.events

/** The app whose results an event carries (EventData.appName). */
enum class AnalyticsInjectionData(val value: String) {
    YouChat("youchat")
}
