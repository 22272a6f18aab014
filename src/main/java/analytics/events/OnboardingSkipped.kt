/*
 * Records an onboarding skip as a click outside an app, passing the skipped tile's title through
 * as the banner name.
 */
package analytics.events

data class OnboardingSkipped(val tileTitle: String): WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.UserClickInNonApp,
            eventSource = SkipEvent.INSTANCE,
            screen = AnalyticsScreen.Onboarding,
            bannerName = tileTitle
        )
    }
}
