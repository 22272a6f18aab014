/*
 * Workflow action that records a click on Next in onboarding, with the tile's title sent as the
 * banner name.
 */
package analytics.events

data class OnboardingNext(val tileTitle: String): WorkflowAction {
    override suspend fun execute() =
        AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.UserClickInNonApp,
            eventSource = NextEvent.next,
            screen = AnalyticsScreen.Onboarding,
            bannerName = tileTitle
        )
}
