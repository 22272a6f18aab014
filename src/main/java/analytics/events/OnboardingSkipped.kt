package analytics.events

data class OnboardingSkipped(val tileTitle: String): WorkflowAction {
    /**
     * Only tileTitle is passed in from the action. Category, name and screen are fixed for every
     * onboarding skip.
     */
    override suspend fun execute(): EventData {
        return AnalyticsEventBuilder.buildEventWithDefaults(
            category = EventCategory.UserClickInNonApp,
            name = SkipEvent,
            screen = AnalyticsScreen.Onboarding,
            tileTitle = tileTitle
        )
    }
}
