package analytics.events

data class OnboardingNext(val tileTitle: String): TrackableAction {
    /**
     * Records a click on onboarding Next, tagged with the given tile title.
     */
    override suspend fun execute() {
        EventFactory.buildEvent(
            eventType = EventType.UserClickInNonApp,
            name = NextEvent.next,
            screenName = EventScreen.Onboarding,
            onboardingTileTitle= tileTitle
        )
    }
}
