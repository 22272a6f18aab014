/*
 * Logs the given login event under Authentication and leaves every other field to the builder
 * defaults.
 */
package analytics.events

public data class Authenticate(val loginType: AuthEvent) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.Authentication, loginType)
}
